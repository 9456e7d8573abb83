/*
 * Stateless consumer that passes each emitted Boolean to SkuHandler.logSkuTreeNeedUpdate.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

public final class SkuFlagConsumer2 implements Consumer {
    public static final SkuFlagConsumer2 INSTANCE = new SkuFlagConsumer2();

    public static Consumer instance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        // A non-Boolean item throws ClassCastException.
        SkuHandler.logSkuTreeNeedUpdate((Boolean) o);
    }
}
