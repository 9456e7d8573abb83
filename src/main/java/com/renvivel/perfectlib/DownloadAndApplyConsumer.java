/*
 * Completes a download-then-apply step. `create` fixes the product ID and callback, and each
 * emitted ApplyEffectCtrl.Effect is passed with them to FenneRoInternal.applyDownloadedEffect.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.fennero.camera.ApplyEffectCtrl;

import io.reactivex.functions.Consumer;

public final class DownloadAndApplyConsumer implements Consumer {
    public final String productId;
    public final VtoApplier.DownloadAndApplyCallback callback;

    public static Consumer create(String productId, VtoApplier.DownloadAndApplyCallback callback) {
        return new DownloadAndApplyConsumer(productId, callback);
    }

    public DownloadAndApplyConsumer(String productId, VtoApplier.DownloadAndApplyCallback callback) {
        this.productId = productId;
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        // The emitted item must be an ApplyEffectCtrl.Effect, or the cast throws
        // ClassCastException; the product ID and callback stay the same for every item.
        FenneRoInternal.applyDownloadedEffect(this.productId, this.callback, (ApplyEffectCtrl.Effect) o);
    }
}
