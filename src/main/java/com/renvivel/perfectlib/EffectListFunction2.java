/*
 * Binds a FenneRoInternal instance, an int and an EffectConfig, so that
 * FenneRoInternal.applyEffectList runs on each emitted List with those three values fixed.
 */
package com.renvivel.perfectlib;

import java.util.List;

public final class EffectListFunction2 implements io.reactivex.functions.Function {
    public final FenneRoInternal owner;
    /**
     * Passed unchanged on every call; a different value requires a new instance.
     */
    public final int index;
    public final EffectConfig config;

    public static io.reactivex.functions.Function create(FenneRoInternal fenneRoInternal, int i, EffectConfig effectConfig) {
        return new EffectListFunction2(fenneRoInternal, i, effectConfig);
    }

    public EffectListFunction2(FenneRoInternal fenneRoInternal, int i, EffectConfig effectConfig) {
        this.owner = fenneRoInternal;
        this.index = i;
        this.config = effectConfig;
    }

    @Override
    public Object apply(Object obj) {
        // The List is cast without any check of its element type.
        return FenneRoInternal.applyEffectList(this.owner, this.index, this.config, (List) obj);
    }
}
