/*
 * Turns each emitted List into an effect list through FenneRoInternal.buildEffectList. The
 * instance, index and EffectConfig captured at construction are passed along with the list.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;
import java.util.List;

public final class EffectListFunction implements Function {

    public final FenneRoInternal camInternal;
    public final int index;
    /**
     * The config is held by reference, so the same EffectConfig object is used for every list this
     * function maps.
     */
    public final EffectConfig config;

    public EffectListFunction(FenneRoInternal camInternal, int index, EffectConfig config) {
        this.camInternal = camInternal;
        this.index = index;
        this.config = config;
    }

    public static Function create(FenneRoInternal camInternal, int index, EffectConfig config) {
        return new EffectListFunction(camInternal, index, config);
    }

    @Override
    public Object apply(Object list) {
        return FenneRoInternal.buildEffectList(this.camInternal, this.index, this.config, (List)list);
    }
}
