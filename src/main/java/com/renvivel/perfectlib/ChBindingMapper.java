package com.renvivel.perfectlib;

/**
 * Holds one SkuSetRecord and passes it as the first argument, ahead of each emitted record.
 */
public final class ChBindingMapper implements io.reactivex.functions.Function {
    public final SkuSetStore.Records.SkuSetRecord binding;

    public ChBindingMapper(final SkuSetStore.Records.SkuSetRecord binding) {
        this.binding = binding;
    }

    public static io.reactivex.functions.Function create(final SkuSetStore.Records.SkuSetRecord skuSetRecord) {
        return new ChBindingMapper(skuSetRecord);
    }

    @Override
    public Object apply(final Object o) {
        return SkuCacheStrategyHelper.onSkuSetInserted(this.binding, (SkuSetStore.Records.SkuSetRecord)o);
    }
}
