/*
 * Shared stateless Function that casts each item to a raw List and returns SkuHandler.isNonEmpty's
 * result for it.
 */
package com.renvivel.perfectlib;

import java.util.List;

public final class SkuListFunction implements io.reactivex.functions.Function {
    public static final SkuListFunction instance = new SkuListFunction();

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return SkuHandler.isNonEmpty((List) obj);
    }
}
