/*
 * RxJava error consumer that routes each Throwable, together with the VtoApplier.EffectIdCallback
 * fixed at construction, to PhotoMakeupInternal.onEffectIdsError; the callback goes first and the
 * error second in that call.
 */
package com.renvivel.perfectlib;

public final class PhotoMakeupErrorConsumer implements io.reactivex.functions.Consumer {
    public final com.renvivel.perfectlib.VtoApplier.EffectIdCallback callback;

    public PhotoMakeupErrorConsumer(final com.renvivel.perfectlib.VtoApplier.EffectIdCallback callback) {
        this.callback = callback;
    }

    public static io.reactivex.functions.Consumer create(final com.renvivel.perfectlib.VtoApplier.EffectIdCallback effectIdCallback) {
        return new PhotoMakeupErrorConsumer(effectIdCallback);
    }

    @Override
    public void accept(final Object o) {
        PhotoMakeupInternal.onEffectIdsError(this.callback, (Throwable)o);
    }
}
