package com.renvivel.perfectlib;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ReshapeEffectIdConsumer implements Consumer {
    public final VtoApplier.ReshapeEffectIdCallback callback;

    public static Consumer create(VtoApplier.ReshapeEffectIdCallback callback) {
        return new ReshapeEffectIdConsumer(callback);
    }

    public ReshapeEffectIdConsumer(VtoApplier.ReshapeEffectIdCallback callback) {
        this.callback = callback;
    }

    /**
     * Passes the received list to the bound callback through
     * FenneRoInternal.notifyReshapeEffectIds. A non-List item throws ClassCastException.
     */
    @Override
    public void accept(Object o) {
        FenneRoInternal.notifyReshapeEffectIds(this.callback, (List) o);
    }
}
