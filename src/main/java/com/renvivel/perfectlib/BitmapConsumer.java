package com.renvivel.perfectlib;

import android.graphics.Bitmap;
import io.reactivex.functions.Consumer;

public final class BitmapConsumer implements Consumer {

    public final VtoApplier.ApplyCallback callback;

    public BitmapConsumer(VtoApplier.ApplyCallback callback) {
        this.callback = callback;
    }

    public static Consumer create(VtoApplier.ApplyCallback callback) {
        return new BitmapConsumer(callback);
    }

    @Override
    public void accept(Object bitmap) {
        // Each produced Bitmap is handed to onSkuApplied with the callback bound at construction.
        PhotoMakeupInternal.onSkuApplied(this.callback, (Bitmap)bitmap);
    }
}
