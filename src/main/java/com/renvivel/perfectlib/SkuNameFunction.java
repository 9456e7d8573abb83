package com.renvivel.perfectlib;

/**
 * Turns each sku name String into a pair through toSelfPair.
 */
public final class SkuNameFunction implements Functions.Function {
    public static final SkuNameFunction INSTANCE = new SkuNameFunction();

    public static Functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return SkuHandler.toSelfPair((String) obj);
    }
}
