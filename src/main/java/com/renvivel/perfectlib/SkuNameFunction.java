/*
 * Stateless Function that turns each String into whatever SkuHandler.toSelfPair returns.
 */
package com.renvivel.perfectlib;

public final class SkuNameFunction implements io.reactivex.functions.Function {
    public static final SkuNameFunction INSTANCE = new SkuNameFunction();

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Input that is not a String fails the cast with ClassCastException.
        return SkuHandler.toSelfPair((String) obj);
    }
}
