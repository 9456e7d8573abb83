package com.renvivel.perfectlib;

public final class EffectIdMapper implements io.reactivex.functions.Function {
    /**
     * Stateless and shared.
     */
    public static final EffectIdMapper instance = new EffectIdMapper();

    public static io.reactivex.functions.Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // Input must be an EffectId or the cast throws.
        return PhotoMakeupInternal.classifyEffectId((EffectId) obj);
    }
}
