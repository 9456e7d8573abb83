package com.renvivel.perfectlib;

import java.util.List;

/**
 * Stateless mapper, so the shared INSTANCE can map each product List.
 */
public final class ProductMappingFunction implements io.reactivex.functions.Function {
    public static final ProductMappingFunction INSTANCE = new ProductMappingFunction();

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ProductMappingUtility.mapEffectIds((List) obj);
    }
}
