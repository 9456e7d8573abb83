package com.renvivel.perfectlib;

/**
 * Reports a failed picture to the picture callback.
 */
public final class PictureErrorConsumer implements io.reactivex.functions.Consumer {
    public final FenneRo.PictureCallback callback;

    public PictureErrorConsumer(FenneRo.PictureCallback callback) {
        this.callback = callback;
    }

    public static io.reactivex.functions.Consumer create(FenneRo.PictureCallback callback) {
        return new PictureErrorConsumer(callback);
    }

    @Override
    public void accept(Object error) {
        FenneRo.onPictureTakenFailure(this.callback, (Throwable) error);
    }
}
