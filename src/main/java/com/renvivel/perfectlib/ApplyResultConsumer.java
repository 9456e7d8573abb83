/*
 * Wraps a callback as an RxJava Consumer of Bitmap so a stream's applied result is delivered
 * through PhotoMakeupInternal; create() only constructs.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

/**
 * Passes each resulting bitmap to PhotoMakeupInternal.onSkusApplied together with the callback
 * captured at construction.
 */
public final class ApplyResultConsumer implements Consumer<Bitmap> {

    public final VtoApplier.ApplyCallback callback;

    public ApplyResultConsumer(final VtoApplier.ApplyCallback callback) {
        this.callback = callback;
    }

    public static Consumer<Bitmap> create(final VtoApplier.ApplyCallback callback) {
        return new ApplyResultConsumer(callback);
    }


    @Override
    public void accept(Bitmap bitmap) {
        // Each emitted bitmap triggers one call, so a stream emitting twice reports twice with the
        // same callback.
        PhotoMakeupInternal.onSkusApplied(callback, bitmap);
    }
}
