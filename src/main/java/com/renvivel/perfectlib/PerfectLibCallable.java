/*
 * Adapts PerfectLib.clearNailLooks to the Callable interface, so whoever invokes call() decides
 * when it runs and on which thread.
 */
package com.renvivel.perfectlib;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Callable;

/**
 * Shared stateless instance. Each call() returns PerfectLib.clearNailLooks(), deferred
 * until the call.
 */
public final class PerfectLibCallable implements Callable {
    public static final PerfectLibCallable INSTANCE = new PerfectLibCallable();

    public static Callable getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return PerfectLib.clearNailLooks();
    }
}
