package com.renvivel.perfectlib;

import java.util.Map;
import java.util.Queue;

import app.sku2.ProductMask;
import app.store.ProductRevisionResponse;

/** ProductMaskHelper's sync: keeps the server products that are missing locally or newer (needsQuery). */
public final class GuidCollector implements io.reactivex.functions.Predicate {
    public final Map<String, ProductMask> localProducts;
    public final Queue<String> queue;

    public GuidCollector(Map<String, ProductMask> localProducts, Queue<String> queue) {
        this.localProducts = localProducts;
        this.queue = queue;
    }

    public static io.reactivex.functions.Predicate create(Map<String, ProductMask> localProducts, Queue<String> queue) {
        return new GuidCollector(localProducts, queue);
    }

    @Override
    public boolean test(Object product) {
        return ProductMaskHelper.needsQuery(localProducts, queue, (ProductRevisionResponse.ProductRevision) product);
    }
}
