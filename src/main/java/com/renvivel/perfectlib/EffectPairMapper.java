package com.renvivel.perfectlib;

import android.util.Pair;

/**
 * Implements CommonTypes.Function, not io.reactivex.functions.Function, so it fits only places expecting that
 * type.
 */
public final class EffectPairMapper implements CommonTypes.Function {
    public final EffectConfig config;

    public EffectPairMapper(final EffectConfig config) {
        this.config = config;
    }

    public static CommonTypes.Function create(final EffectConfig effectConfig) {
        return new EffectPairMapper(effectConfig);
    }

    @Override
    public Object apply(final Object o) {
        return PhotoMakeupInternal.toEffectPair(this.config, (Pair)o);
    }
}
