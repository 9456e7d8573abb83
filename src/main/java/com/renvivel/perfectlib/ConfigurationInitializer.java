package com.renvivel.perfectlib;

import java.lang.reflect.InvocationTargetException;

import io.reactivex.functions.Function;

public final class ConfigurationInitializer implements Function {
    public final Configuration configuration;

    public static Function create(Configuration configuration) {
        return new ConfigurationInitializer(configuration);
    }

    public ConfigurationInitializer(Configuration configuration) {
        this.configuration = configuration;
    }

    /**
     * Passes the received Boolean and the bound configuration to PerfectLib.initHandlers. Its
     * reflection exceptions propagate to the caller unchanged.
     */
    @Override
    public Object apply(Object o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return PerfectLib.initHandlers(this.configuration, (Boolean) o);
    }
}
