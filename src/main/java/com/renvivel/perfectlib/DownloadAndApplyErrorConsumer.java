/*
 * Error side of a download-and-apply subscription: it keeps the effect ID the request was made
 * for, so that PhotoMakeupInternal.onLookApplyError reports each failure against that ID through
 * the caller's DownloadAndApplyCallback.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

public final class DownloadAndApplyErrorConsumer implements Consumer {
    public final String effectId;
    public final VtoApplier.DownloadAndApplyCallback callback;

    public DownloadAndApplyErrorConsumer(String effectId, VtoApplier.DownloadAndApplyCallback callback) {
        this.effectId = effectId;
        this.callback = callback;
    }

    public static Consumer create(String effectId, VtoApplier.DownloadAndApplyCallback callback) {
        return new DownloadAndApplyErrorConsumer(effectId, callback);
    }

    @Override
    public void accept(Object obj) {
        // A value that is not a Throwable fails at this cast.
        Throwable th = (Throwable) obj;
        PhotoMakeupInternal.onLookApplyError(effectId, callback, th);
    }
}
