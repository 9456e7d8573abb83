package com.renvivel.perfectlib;

/**
 * Makes a FenneRo over an offscreen source when called, with the face-tracking flag bound at creation.
 */
public final class CaptureSourceFactory implements java.util.concurrent.Callable {
    public final boolean enableFaceTracking;

    public CaptureSourceFactory(boolean enableFaceTracking) {
        this.enableFaceTracking = enableFaceTracking;
    }

    public static java.util.concurrent.Callable create(boolean enableFaceTracking) {
        return new CaptureSourceFactory(enableFaceTracking);
    }

    @Override
    public Object call() {
        return FenneRo.createWithInternalSource(this.enableFaceTracking);
    }
}
