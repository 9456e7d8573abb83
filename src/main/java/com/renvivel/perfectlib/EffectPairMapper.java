package com.renvivel.perfectlib;

import android.util.Pair;

/**
 * Implements guava's Function, not io.reactivex.functions.Function, so it fits only places expecting that
 * type.
 */
public final class EffectPairMapper implements com.google.common.base.Function {
    public final EffectConfig config;

    public EffectPairMapper(final EffectConfig config) {
        this.config = config;
    }

    public static com.google.common.base.Function create(final EffectConfig effectConfig) {
        return new EffectPairMapper(effectConfig);
    }

    @Override
    public Object apply(final Object o) {
        return PhotoMakeupInternal.pairToConfiguredEffect(this.config, (Pair)o);
    }
}
