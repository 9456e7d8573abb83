package com.renvivel.perfectlib;

/**
 * Unwraps a guava Optional; get() decides what happens when it is empty.
 */
public final class ResultValueFunction2 implements io.reactivex.functions.Function {
    public static final ResultValueFunction2 instance = new ResultValueFunction2();

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return ((com.google.common.base.Optional) obj).get();
    }
}
