package com.renvivel.perfectlib;

/**
 * Shared stateless instance that passes each EffectId to observeMappedEffectId; other types fail the
 * cast.
 */
public final class PhotoMakeupEffectFunction implements io.reactivex.functions.Function {
    public static final PhotoMakeupEffectFunction instance = new PhotoMakeupEffectFunction();

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return PhotoMakeupInternal.observeMappedEffectId((EffectId) obj);
    }
}
