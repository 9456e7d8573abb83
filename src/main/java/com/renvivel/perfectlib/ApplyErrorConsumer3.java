package com.renvivel.perfectlib;

import java.util.List;

/**
 * The list is held by reference, so onSkusDownloadError sees its contents at failure time, not at
 * creation time.
 */
public final class ApplyErrorConsumer3 implements io.reactivex.functions.Consumer {
    public final List list;
    public final VtoApplier.ApplyCallback callback;

    public static io.reactivex.functions.Consumer create(List list, VtoApplier.ApplyCallback applyCallback) {
        return new ApplyErrorConsumer3(list, applyCallback);
    }

    public ApplyErrorConsumer3(List list, VtoApplier.ApplyCallback applyCallback) {
        this.list = list;
        this.callback = applyCallback;
    }

    @Override
    public void accept(Object obj) {
        PhotoMakeupInternal.onSkusDownloadError(this.list, this.callback, (Throwable) obj);
    }
}
