/*
 * Shared stateless RxJava Function that maps each EffectItem to its toString(); a null item throws
 * NullPointerException.
 */
package com.renvivel.perfectlib;

import effect.EffectItem;

import io.reactivex.functions.Function;

public final class ToStringFunction implements Function<EffectItem, String> {

    public static final ToStringFunction INSTANCE = new ToStringFunction();

    public static Function<EffectItem, String> getInstance() {
        return INSTANCE;
    }


    @Override
    public String apply(EffectItem item) {
        return item.toString();
    }
}
