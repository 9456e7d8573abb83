/*
 * RxJava consumer for the download-and-apply result: each emitted Guava Optional is forwarded,
 * with the holder, tag and callback fixed at construction, to
 * BaseNailVtoApplier.onDownloadAndApplyLookSuccess.
 */
package com.renvivel.perfectlib;

public final class NailDownloadConsumer implements io.reactivex.functions.Consumer {
    public final NailVtoApplier.DownloadAndApplyCallback callback;
    /**
     * Passed through unchanged to the success handler; this class never reads it.
     */
    public final String tag;
    /**
     * Applier instance the static success handler acts on, passed as its first argument.
     */
    public final BaseNailVtoApplier holder;

    public NailDownloadConsumer(final BaseNailVtoApplier holder, final String tag, final NailVtoApplier.DownloadAndApplyCallback callback) {
        this.holder = holder;
        this.tag = tag;
        this.callback = callback;
    }

    public static io.reactivex.functions.Consumer create(final BaseNailVtoApplier baseNailVtoApplier, final String tag, final NailVtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        return new NailDownloadConsumer(baseNailVtoApplier, tag, downloadAndApplyCallback);
    }

    @Override
    public void accept(final Object o) {
        // Input is cast to Optional. An empty Optional is forwarded as-is rather than
        // filtered here.
        BaseNailVtoApplier.onDownloadAndApplyLookSuccess(this.holder, this.tag, this.callback, (com.google.common.base.Optional)o);
    }
}
