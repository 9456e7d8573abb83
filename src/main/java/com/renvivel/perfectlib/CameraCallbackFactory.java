package com.renvivel.perfectlib;

/**
 * Runs each task it is given on the camera view's render thread.
 */
public final class CameraCallbackFactory implements io.reactivex.functions.Consumer {
    public final CameraView cameraView;

    public CameraCallbackFactory(CameraView cameraView) {
        this.cameraView = cameraView;
    }

    public static io.reactivex.functions.Consumer create(CameraView cameraView) {
        return new CameraCallbackFactory(cameraView);
    }

    @Override
    public void accept(Object task) {
        this.cameraView.queueEvent((Runnable) task);
    }
}
