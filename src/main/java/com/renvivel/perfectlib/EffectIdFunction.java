/*
 * Single shared Function that casts each item to EffectId and returns whatever
 * FenneRoInternal.resolveEffectId gives for it.
 */
package com.renvivel.perfectlib;

public final class EffectIdFunction implements io.reactivex.functions.Function {
    public static final EffectIdFunction instance = new EffectIdFunction();

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return FenneRoInternal.resolveEffectId((EffectId) obj);
    }
}
