/*
 * Adapts a success callback into an RxJava Consumer of Bitmap, so a stream's result reaches
 * PhotoMakeupInternal without the stream holding the callback itself; create() only constructs.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

/**
 * Hands each produced bitmap to PhotoMakeupInternal.onClearAllSuccess together with the callback
 * captured at construction.
 */
public final class ApplyBitmapConsumer implements Consumer<Bitmap> {

    /**
     * Fixed for the instance's life, so every accepted bitmap goes out with this same callback.
     */
    public final VtoApplier.ApplyCallback callback;

    public ApplyBitmapConsumer(final VtoApplier.ApplyCallback callback) {
        this.callback = callback;
    }

    public static Consumer<Bitmap> create(final VtoApplier.ApplyCallback callback) {
        return new ApplyBitmapConsumer(callback);
    }


    @Override
    public void accept(Bitmap bitmap) {
        PhotoMakeupInternal.onClearAllSuccess(callback, bitmap);
    }
}
