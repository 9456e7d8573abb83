package com.renvivel.perfectlib;

/**
 * Hands a taken picture to the picture callback.
 */
public final class PictureSuccessConsumer implements io.reactivex.functions.Consumer {
    public final FenneRo.PictureCallback callback;

    public PictureSuccessConsumer(FenneRo.PictureCallback callback) {
        this.callback = callback;
    }

    public static io.reactivex.functions.Consumer create(FenneRo.PictureCallback callback) {
        return new PictureSuccessConsumer(callback);
    }

    @Override
    public void accept(Object result) {
        FenneRo.onPictureTakenSuccess(this.callback, (com.renvivel.perfectlib.fennero.camera.CameraRenderer.PictureResult) result);
    }
}
