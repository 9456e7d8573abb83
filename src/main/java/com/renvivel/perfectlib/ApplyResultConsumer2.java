/*
 * Adapts FenneRoInternal.onEffectApplied to an RxJava Consumer, pairing each emitted
 * ApplyEffectCtrl.Effect with one bound apply callback.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.fennero.camera.ApplyEffectCtrl;

public final class ApplyResultConsumer2 implements io.reactivex.functions.Consumer {
    public final VtoApplier.ApplyCallback callback;

    public static io.reactivex.functions.Consumer create(VtoApplier.ApplyCallback applyCallback) {
        return new ApplyResultConsumer2(applyCallback);
    }

    public ApplyResultConsumer2(VtoApplier.ApplyCallback applyCallback) {
        this.callback = applyCallback;
    }

    @Override
    public void accept(Object obj) {
        // The cast throws ClassCastException if the emitted item is not an ApplyEffectCtrl.Effect,
        // before the callback is reached.
        FenneRoInternal.onEffectApplied(this.callback, (ApplyEffectCtrl.Effect) obj);
    }
}
