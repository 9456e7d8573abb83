/*
 * Reusable ObservableTransformer that hands an upstream Observable, together with a SkuHandler, a
 * flag and a shared AtomicReference, to SkuHandler.applyDownloadTransform, for use with compose.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.atomic.AtomicReference;

public final class SkuAtomicDispatcher implements io.reactivex.ObservableTransformer {
    public final SkuHandler handler;
    public final boolean enabled;
    /**
     * Shared by reference, so any value set through it is visible to every holder of the same
     * reference.
     */
    public final AtomicReference reference;

    public static io.reactivex.ObservableTransformer create(SkuHandler skuHandler, boolean flag, AtomicReference atomicReference) {
        return new SkuAtomicDispatcher(skuHandler, flag, atomicReference);
    }

    public SkuAtomicDispatcher(SkuHandler skuHandler, boolean flag, AtomicReference atomicReference) {
        this.handler = skuHandler;
        this.enabled = flag;
        this.reference = atomicReference;
    }

    @Override
    public io.reactivex.ObservableSource apply(io.reactivex.Observable stream) {
        // Runs at composition time, once per stream, not once per item.
        return SkuHandler.applyDownloadTransform(this.handler, this.enabled, this.reference, stream);
    }
}
