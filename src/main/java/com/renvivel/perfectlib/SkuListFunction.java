package com.renvivel.perfectlib;

import java.util.List;

/**
 * Shared stateless function that forwards each List to isNonEmpty; input must be a List.
 */
public final class SkuListFunction implements Functions.Function {
    public static final SkuListFunction instance = new SkuListFunction();

    public static Functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return SkuHandler.isNonEmpty((List) obj);
    }
}
