/*
 * Maps an error Throwable to the value returned by PerfectLib.onClearSkusError, through one shared
 * stateless instance usable as an RxJava mapping function.
 */
package com.renvivel.perfectlib;

public final class ClearSkusErrorFunction implements io.reactivex.functions.Function {
    public static final ClearSkusErrorFunction instance = new ClearSkusErrorFunction();

    public static io.reactivex.functions.Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return PerfectLib.onClearSkusError((Throwable) obj);
    }
}
