/*
 * With guava's Optional, get() on an absent value throws IllegalStateException rather than
 * returning null, so apply throws for an empty Optional.
 */
package com.renvivel.perfectlib;

/**
 * Same as ResultValueFunction2: unwraps a guava Optional through get().
 */
public final class ValueOfResultFunction implements io.reactivex.functions.Function {
    public static final ValueOfResultFunction instance = new ValueOfResultFunction();

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return ((com.google.common.base.Optional) obj).get();
    }
}
