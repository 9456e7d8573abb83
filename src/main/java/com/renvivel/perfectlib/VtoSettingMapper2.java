/*
 * RxJava Function that maps VtoSetting items through FenneRoInternal.convertSetting.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

public final class VtoSettingMapper2 implements Function {
    /**
     * A single instance is shared; in apply, an item that is not a VtoSetting throws
     * ClassCastException.
     */
    public static final VtoSettingMapper2 INSTANCE = new VtoSettingMapper2();

    public static Function instance() {
        return INSTANCE;
    }

    /**
     * Holds no state and converts one VtoSetting through FenneRoInternal.convertSetting.
     */
    @Override
    public Object apply(Object o) {
        return FenneRoInternal.convertSetting((VtoSetting) o);
    }
}
