/*
 * RxJava mapping step that pairs a SkuSetRecord fixed at construction with each emitted
 * SkuSetRecord; SkuCacheStrategyHelper.markSkuSetDownloadedAndGetPayload receives both, the bound
 * one first, and its return value becomes the mapped item.
 */
package com.renvivel.perfectlib;

import skusetapi.SkuSetApi;

public final class ChBindingMapper implements io.reactivex.functions.Function {
    public final SkuSetApi.SkuSetRecord binding;

    public ChBindingMapper(final SkuSetApi.SkuSetRecord binding) {
        this.binding = binding;
    }

    public static io.reactivex.functions.Function create(final SkuSetApi.SkuSetRecord skuSetRecord) {
        return new ChBindingMapper(skuSetRecord);
    }

    @Override
    public Object apply(final Object o) {
        return SkuCacheStrategyHelper.markSkuSetDownloadedAndGetPayload(this.binding, (SkuSetApi.SkuSetRecord)o);
    }
}
