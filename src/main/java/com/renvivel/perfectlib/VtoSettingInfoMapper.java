/*
 * Stateless mapper shared through one static instance; each emitted VtoSetting goes to
 * FenneRoInternal.getVtoSettingInfo, and that call's return value becomes the mapped item.
 */
package com.renvivel.perfectlib;

public final class VtoSettingInfoMapper implements io.reactivex.functions.Function {
    public static final VtoSettingInfoMapper instance;

    static {
        instance = new VtoSettingInfoMapper();
    }

    public static io.reactivex.functions.Function instance() {
        return VtoSettingInfoMapper.instance;
    }

    @Override
    public Object apply(final Object o) {
        return FenneRoInternal.getVtoSettingInfo((VtoSetting)o);
    }
}
