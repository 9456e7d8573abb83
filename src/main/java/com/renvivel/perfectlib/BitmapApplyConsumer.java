/*
 * Adapts an RxJava success path for reshaped photos. `create` binds an apply callback, and each
 * Bitmap the stream emits is passed with that callback to PhotoMakeupInternal.onReshapeSuccess.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

public final class BitmapApplyConsumer implements Consumer {
    public final VtoApplier.ApplyCallback callback;

    /**
     * Returns a new consumer on every call, so no instance is shared between callbacks.
     */
    public static Consumer create(VtoApplier.ApplyCallback callback) {
        return new BitmapApplyConsumer(callback);
    }

    public BitmapApplyConsumer(VtoApplier.ApplyCallback callback) {
        this.callback = callback;
    }

    /**
     * Delivers each received Bitmap to the bound apply callback through
     * PhotoMakeupInternal.onReshapeSuccess.
     */
    @Override
    public void accept(Object o) {
        PhotoMakeupInternal.onReshapeSuccess(this.callback, (Bitmap) o);
    }
}
