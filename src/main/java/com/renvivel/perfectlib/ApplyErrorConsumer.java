/*
 * Binds the item list and callback into an RxJava error Consumer, so a failed stream reports
 * through PhotoMakeupInternal with the context it started from; create() is a plain factory.
 */
package com.renvivel.perfectlib;

import com.google.common.collect.ImmutableList;
import io.reactivex.functions.Consumer;

/**
 * Reports an apply failure through PhotoMakeupInternal.onSkuMappingError, along with the item list
 * and callback captured at construction.
 */
public final class ApplyErrorConsumer implements Consumer<Throwable> {

    /**
     * Raw ImmutableList held by reference and passed on as is with every error; nothing here reads
     * it.
     */
    public final ImmutableList items;
    public final VtoApplier.ApplyCallback callback;

    public ApplyErrorConsumer(final ImmutableList items, final VtoApplier.ApplyCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    public static Consumer<Throwable> create(final ImmutableList items, final VtoApplier.ApplyCallback callback) {
        return new ApplyErrorConsumer(items, callback);
    }


    @Override
    public void accept(Throwable throwable) {
        PhotoMakeupInternal.onSkuMappingError(items, callback, throwable);
    }
}
