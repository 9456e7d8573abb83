/*
 * Stateless RxJava Action shared through one static instance; running it calls
 * PerfectLib.releaseSkuHandler.
 */
package com.renvivel.perfectlib;

import java.lang.reflect.InvocationTargetException;

public final class PerfectLibInitTask2 implements io.reactivex.functions.Action {
    public static final PerfectLibInitTask2 instance;

    static {
        instance = new PerfectLibInitTask2();
    }

    public static io.reactivex.functions.Action instance() {
        return PerfectLibInitTask2.instance;
    }

    @Override
    public void run() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PerfectLib.releaseSkuHandler();
    }
}
