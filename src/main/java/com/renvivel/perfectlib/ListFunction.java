/*
 * Implements Guava's Function rather than RxJava's, so it plugs into Guava transforms and its
 * apply cannot throw checked exceptions.
 */
package com.renvivel.perfectlib;

import java.util.List;

import com.google.common.base.Function;

/**
 * Shared stateless instance that forwards each list to PhotoMakeupInternal.mapEffectsToProducts.
 */
public final class ListFunction implements Function<List, Object> {

    public static final ListFunction INSTANCE = new ListFunction();

    public static Function<List, Object> getInstance() {
        return INSTANCE;
    }


    @Override
    public Object apply(List list) {
        return PhotoMakeupInternal.mapEffectsToProducts(list);
    }
}
