/*
 * Passes each Boolean from a stream to SkuHandler.onRefreshAsyncResult. The class holds no state,
 * so create returns one shared instance.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

public final class SkuFlagConsumer implements Consumer {

    public static final SkuFlagConsumer INSTANCE = new SkuFlagConsumer();

    public SkuFlagConsumer() {}

    public static Consumer create() {
        return INSTANCE;
    }

    @Override
    public void accept(Object flag) {
        // Items that are not Booleans fail the cast.
        SkuHandler.onRefreshAsyncResult((Boolean)flag);
    }
}
