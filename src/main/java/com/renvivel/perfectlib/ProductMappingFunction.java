package com.renvivel.perfectlib;

import java.util.List;

/**
 * Stateless mapper, so the shared INSTANCE can map each product List.
 */
public final class ProductMappingFunction implements Async.Mapper {
    public static final ProductMappingFunction INSTANCE = new ProductMappingFunction();

    public static Async.Mapper getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ProductMappingUtility.mapProducts((List) obj);
    }
}
