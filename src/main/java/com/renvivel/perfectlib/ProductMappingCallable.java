package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * Opens the mapping file at the stored asset path only when call() runs.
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
