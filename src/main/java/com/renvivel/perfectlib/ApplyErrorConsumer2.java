/*
 * RxJava error consumer that holds the requested effect IDs and the apply callback, and passes
 * each Throwable it receives, together with both, to PhotoMakeupInternal.onSettingsMappingError.
 */
package com.renvivel.perfectlib;

import com.google.common.collect.ImmutableList;
import io.reactivex.functions.Consumer;

public final class ApplyErrorConsumer2 implements Consumer {
    public final ImmutableList effectIds;
    public final VtoApplier.ApplyCallback callback;

    public ApplyErrorConsumer2(ImmutableList effectIds, VtoApplier.ApplyCallback applyCallback) {
        this.effectIds = effectIds;
        this.callback = applyCallback;
    }

    public static Consumer create(ImmutableList immutableList, VtoApplier.ApplyCallback applyCallback) {
        return new ApplyErrorConsumer2(immutableList, applyCallback);
    }

    @Override
    public void accept(Object o) {
        // The stream must deliver a Throwable here; any other type fails at this cast with
        // ClassCastException.
        Throwable throwable = (Throwable) o;
        PhotoMakeupInternal.onSettingsMappingError(effectIds, callback, throwable);
    }
}
