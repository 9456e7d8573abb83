package com.renvivel.perfectlib;

/**
 * Unwraps an Optionals.Optional; get() decides what happens when it is empty.
 */
public final class ResultValueFunction2 implements Functions.Function {
    public static final ResultValueFunction2 instance = new ResultValueFunction2();

    public static Functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return ((Optionals.Optional) obj).get();
    }
}
