package com.renvivel.perfectlib;

/**
 * Makes a FenneRo over the camera view when called, with the buffer-output flag bound at creation.
 */
public final class CameraSourceFactory implements java.util.concurrent.Callable {
    public final CameraView cameraView;
    public final boolean enableBufferOutput;

    public CameraSourceFactory(CameraView cameraView, boolean enableBufferOutput) {
        this.cameraView = cameraView;
        this.enableBufferOutput = enableBufferOutput;
    }

    public static java.util.concurrent.Callable create(CameraView cameraView, boolean enableBufferOutput) {
        return new CameraSourceFactory(cameraView, enableBufferOutput);
    }

    @Override
    public Object call() {
        return FenneRo.newInstance(this.cameraView, this.enableBufferOutput);
    }
}
