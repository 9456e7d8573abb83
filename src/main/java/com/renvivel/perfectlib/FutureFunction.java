/*
 * Shared stateless RxJava Function that unwraps each Future into its result via
 * FutureUtils.getResult; getInstance always returns the same INSTANCE.
 */
package com.renvivel.perfectlib;

import app.future.FutureUtils;

import java.util.concurrent.Future;

import io.reactivex.functions.Function;

public final class FutureFunction implements Function<Future, Object> {

    public static final FutureFunction INSTANCE = new FutureFunction();

    public static Function<Future, Object> getInstance() {
        return INSTANCE;
    }


    @Override
    public Object apply(Future future) {
        return FutureUtils.getResult(future);
    }
}
