/*
 * Per-item mapping runs through FenneRoInternal.mapVtoSettingSku, which receives the engine,
 * setting, first and second captured at construction and the cast app.sku2.Sku last; a non-Sku
 * input throws ClassCastException.
 */
package com.renvivel.perfectlib;

/**
 * Fixes a VtoSetting and two ints, then maps each emitted Sku with them.
 */
public final class VtoSettingMapper implements io.reactivex.functions.Function {
    public final VtoSetting setting;
    public final int second;
    public final FenneRoInternal engine;
    public final int first;

    /**
     * first precedes second here, the reverse of their field order; both reach mapVtoSettingSku in
     * constructor order.
     */
    public VtoSettingMapper(final FenneRoInternal engine, final VtoSetting setting, final int first, final int second) {
        this.engine = engine;
        this.setting = setting;
        this.first = first;
        this.second = second;
    }

    public static io.reactivex.functions.Function create(final FenneRoInternal fenneRoInternal, final VtoSetting vtoSetting, final int first, final int second) {
        return new VtoSettingMapper(fenneRoInternal, vtoSetting, first, second);
    }

    @Override
    public Object apply(final Object o) {
        return FenneRoInternal.mapVtoSettingSku(this.engine, this.setting, this.first, this.second, (app.sku2.Sku)o);
    }
}
