package com.renvivel.perfectlib;

import java.util.HashMap;

import app.sku2.ProductMask;

/** Collector step of ProductMaskHelper's check: indexes each local mask by its product GUID (putProduct). */
public final class ProductMapCollector implements io.reactivex.functions.BiConsumer {
    public static final ProductMapCollector INSTANCE = new ProductMapCollector();

    public static io.reactivex.functions.BiConsumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object map, Object mask) {
        ProductMaskHelper.putProduct((HashMap<String, ProductMask>) map, (ProductMask) mask);
    }
}
