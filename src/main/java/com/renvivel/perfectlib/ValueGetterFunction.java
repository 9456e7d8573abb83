/*
 * Stateless shared Function that casts each item to Holders.Holder and returns its getValue().
 */
package com.renvivel.perfectlib;

public final class ValueGetterFunction implements io.reactivex.functions.Function {
    public static final ValueGetterFunction instance = new ValueGetterFunction();

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return ((Holders.Holder) obj).getValue();
    }
}
