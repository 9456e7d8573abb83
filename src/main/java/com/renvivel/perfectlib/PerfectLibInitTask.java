package com.renvivel.perfectlib;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Callable;

/**
 * Defers PerfectLib.preload to a Callable. Reflection exceptions thrown during init propagate
 * to whoever runs it; a Future wraps them in an ExecutionException.
 */
public final class PerfectLibInitTask implements Callable {
    public final Configuration params;
    public final PerfectLib.InitialCallbackWrapper factory;

    public static Callable create(Configuration configuration, PerfectLib.InitialCallbackWrapper initialCallbackWrapper) {
        return new PerfectLibInitTask(configuration, initialCallbackWrapper);
    }

    public PerfectLibInitTask(Configuration configuration, PerfectLib.InitialCallbackWrapper initialCallbackWrapper) {
        this.params = configuration;
        this.factory = initialCallbackWrapper;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        return PerfectLib.preload(this.params, this.factory);
    }
}
