/*
 * Stateless Function that maps each SkuRecords.Group.Entry through SkuHandler.mapEntry.
 */
package com.renvivel.perfectlib;

public final class SkuMapFunction implements io.reactivex.functions.Function {
    public static final SkuMapFunction INSTANCE = new SkuMapFunction();

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Input that is not an Entry fails the cast.
        return SkuHandler.mapEntry((SkuRecords.Group.Entry) obj);
    }
}
