package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

/**
 * Success counterpart of DownloadAndApplyErrorConsumer. Passes the resulting Bitmap, with the
 * effect ID it was requested for, to PhotoMakeupInternal.onLookApplied.
 */
public final class DownloadAndApplyBitmapConsumer implements Consumer {
    public final String effectId;
    public final VtoApplier.DownloadAndApplyCallback callback;

    public DownloadAndApplyBitmapConsumer(String effectId, VtoApplier.DownloadAndApplyCallback callback) {
        this.effectId = effectId;
        this.callback = callback;
    }

    public static Consumer create(String effectId, VtoApplier.DownloadAndApplyCallback callback) {
        return new DownloadAndApplyBitmapConsumer(effectId, callback);
    }

    @Override
    public void accept(Object obj) {
        Bitmap b = (Bitmap) obj;
        PhotoMakeupInternal.onLookApplied(effectId, callback, b);
    }
}
