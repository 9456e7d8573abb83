package com.renvivel.perfectlib;

/**
 * Reports a failed picture from a buffer to the picture callback.
 */
public final class BufferPictureErrorConsumer implements io.reactivex.functions.Consumer {
    public final FenneRo.PictureCallback callback;

    public BufferPictureErrorConsumer(FenneRo.PictureCallback callback) {
        this.callback = callback;
    }

    public static io.reactivex.functions.Consumer create(FenneRo.PictureCallback callback) {
        return new BufferPictureErrorConsumer(callback);
    }

    @Override
    public void accept(Object error) {
        FenneRo.notifyBufferPictureFailure(this.callback, (Throwable) error);
    }
}
