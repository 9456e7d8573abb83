package com.renvivel.perfectlib;

public final class EffectIdMapper implements FunctionalTypes.Function {
    /**
     * Stateless and shared.
     */
    public static final EffectIdMapper instance = new EffectIdMapper();

    public static FunctionalTypes.Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // Input must be an EffectId or the cast throws.
        return PhotoMakeupInternal.classifyEffectId((EffectId) obj);
    }
}
