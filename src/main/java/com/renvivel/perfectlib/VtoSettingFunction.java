/*
 * Adapter that lets PhotoMakeupInternal.mapSettingToProduct serve as an RxJava map step: one
 * VtoSetting in, its mapped result out.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

/**
 * Stateless shared mapper that converts each VtoSetting through PhotoMakeupInternal.mapSettingToProduct.
 */
public final class VtoSettingFunction implements Function {
    /**
     * Holds no fields, so this single instance can be reused by any number of streams.
     */
    public static final VtoSettingFunction INSTANCE = new VtoSettingFunction();

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        VtoSetting vtoSetting = (VtoSetting) obj;
        return PhotoMakeupInternal.mapSettingToProduct(vtoSetting);
    }
}
