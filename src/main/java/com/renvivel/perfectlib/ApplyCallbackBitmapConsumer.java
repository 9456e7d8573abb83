package com.renvivel.perfectlib;

import android.graphics.Bitmap;

/**
 * Delivers a produced Bitmap with the captured callback to onApplyEffectsSuccess; input must be a
 * Bitmap, or the cast throws.
 */
public final class ApplyCallbackBitmapConsumer implements io.reactivex.functions.Consumer {
    public final VtoApplier.ApplyCallback callback;

    public ApplyCallbackBitmapConsumer(VtoApplier.ApplyCallback applyCallback) {
        this.callback = applyCallback;
    }

    public static io.reactivex.functions.Consumer create(VtoApplier.ApplyCallback applyCallback) {
        return new ApplyCallbackBitmapConsumer(applyCallback);
    }

    @Override
    public void accept(Object obj) {
        PhotoMakeupInternal.onApplyEffectsSuccess(this.callback, (Bitmap) obj);
    }
}
