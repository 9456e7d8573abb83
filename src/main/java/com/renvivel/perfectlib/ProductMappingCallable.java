package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * Looks up the product mapping for the stored name only when call() runs.
 */
public final class ProductMappingCallable implements Callable {
    public final String name;

    public ProductMappingCallable(final String name) {
        this.name = name;
    }

    public static Callable create(final String name) {
        return new ProductMappingCallable(name);
    }

    @Override
    public Object call() {
        return ContentPreloader.openAssetReader(this.name);
    }
}
