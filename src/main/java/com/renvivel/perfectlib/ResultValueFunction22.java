/*
 * Behaves exactly like ResultValueFunction2: unwraps a guava Optional, and guava's get() throws
 * IllegalStateException when the Optional is absent.
 */
package com.renvivel.perfectlib;

public final class ResultValueFunction22 implements io.reactivex.functions.Function {
    public static final ResultValueFunction22 instance = new ResultValueFunction22();

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return ((com.google.common.base.Optional) obj).get();
    }
}
