/*
 * Converts each EffectGroup into an effect item through FenneRoInternal.toEffectItem. The instance
 * and the index are fixed at construction, so every group in a stream is converted with the same
 * pair.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

public final class EffectFunction implements Function {

    public final FenneRoInternal camInternal;
    public final int index;

    public EffectFunction(FenneRoInternal camInternal, int index) {
        this.camInternal = camInternal;
        this.index = index;
    }

    public static Function create(FenneRoInternal camInternal, int index) {
        return new EffectFunction(camInternal, index);
    }

    @Override
    public Object apply(Object group) {
        return FenneRoInternal.toEffectItem(this.camInternal, this.index, (FenneRoInternal.EffectGroup)group);
    }
}
