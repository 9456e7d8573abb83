package com.renvivel.perfectlib;

/**
 * Takes a picture from the given NV21 buffer when called, with the flags and buffer bound at creation.
 */
public final class BufferCaptureCallable implements java.util.concurrent.Callable {
    public final FenneRo fenneRo;
    public final boolean isFrontCamera;
    public final boolean isFlip;
    public final boolean continueCapture;
    public final boolean needOriginal;
    public final byte[] nv21;
    public final int width;
    public final int height;

    public BufferCaptureCallable(FenneRo fenneRo, boolean isFrontCamera, boolean isFlip, boolean continueCapture, boolean needOriginal, byte[] nv21, int width, int height) {
        this.fenneRo = fenneRo;
        this.isFrontCamera = isFrontCamera;
        this.isFlip = isFlip;
        this.continueCapture = continueCapture;
        this.needOriginal = needOriginal;
        this.nv21 = nv21;
        this.width = width;
        this.height = height;
    }

    public static java.util.concurrent.Callable create(FenneRo fenneRo, boolean isFrontCamera, boolean isFlip, boolean continueCapture, boolean needOriginal, byte[] nv21, int width, int height) {
        return new BufferCaptureCallable(fenneRo, isFrontCamera, isFlip, continueCapture, needOriginal, nv21, width, height);
    }

    @Override
    public Object call() {
        return FenneRo.runCapturePictureFromBuffer(this.fenneRo, this.isFrontCamera, this.isFlip, this.continueCapture, this.needOriginal, this.nv21, this.width, this.height);
    }
}
