package com.renvivel.perfectlib;

import java.lang.reflect.InvocationTargetException;

/**
 * Stateless singleton action. The reflection exceptions declared by run() propagate uncaught.
 */
public final class PerfectLibInitTask2 implements RxFunctions.Action {
    public static final PerfectLibInitTask2 instance;

    static {
        instance = new PerfectLibInitTask2();
    }

    public static RxFunctions.Action instance() {
        return PerfectLibInitTask2.instance;
    }

    @Override
    public void run() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PerfectLib.releaseSkuHandler();
    }
}
