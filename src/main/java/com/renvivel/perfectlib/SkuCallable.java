/*
 * Shared stateless Callable; each call() runs SkuHandler.checkHairDyeOrEmpty again, on the
 * invoking thread, and returns its result.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

public final class SkuCallable implements Callable<Object> {

    public static final SkuCallable INSTANCE = new SkuCallable();

    public static Callable<Object> getInstance() {
        return INSTANCE;
    }


    @Override
    public Object call() {
        return SkuHandler.checkHairDyeOrEmpty();
    }
}
