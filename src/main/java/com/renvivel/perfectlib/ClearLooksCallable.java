package com.renvivel.perfectlib;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Callable;

/**
 * Shared stateless instance. Its call() returns PerfectLib.clearLooks and passes on
 * that method's reflection exceptions.
 */
public final class ClearLooksCallable implements Callable<Object> {

    public static final ClearLooksCallable INSTANCE = new ClearLooksCallable();

    public static Callable<Object> getInstance() {
        return INSTANCE;
    }


    @Override
    public Object call() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return PerfectLib.clearLooks();
    }
}
