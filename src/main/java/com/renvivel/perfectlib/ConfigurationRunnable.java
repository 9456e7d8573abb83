package com.renvivel.perfectlib;

import io.reactivex.functions.Action;
import java.lang.reflect.InvocationTargetException;

public final class ConfigurationRunnable implements Action {

    public final Configuration configuration;

    public ConfigurationRunnable(Configuration configuration) {
        this.configuration = configuration;
    }

    public static Action create(Configuration configuration) {
        return new ConfigurationRunnable(configuration);
    }

    /**
     * Declared throws let the reflection exceptions from checkFunStickerQuality reach the caller
     * instead of being caught here.
     */
    @Override
    public void run() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PerfectLib.checkFunStickerQuality(this.configuration);
    }
}
