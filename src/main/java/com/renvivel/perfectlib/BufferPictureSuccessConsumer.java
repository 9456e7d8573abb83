package com.renvivel.perfectlib;

/**
 * Hands a picture taken from a buffer to the picture callback.
 */
public final class BufferPictureSuccessConsumer implements io.reactivex.functions.Consumer {
    public final FenneRo.PictureCallback callback;

    public BufferPictureSuccessConsumer(FenneRo.PictureCallback callback) {
        this.callback = callback;
    }

    public static io.reactivex.functions.Consumer create(FenneRo.PictureCallback callback) {
        return new BufferPictureSuccessConsumer(callback);
    }

    @Override
    public void accept(Object result) {
        FenneRo.notifyBufferPictureSuccess(this.callback, (com.renvivel.perfectlib.fennero.camera.CameraRenderer.PictureResult) result);
    }
}
