/*
 * Stateless Function converting each HairDyeColor to the value returned by
 * PhotoMakeupInternal.toEffectId.
 */
package com.renvivel.perfectlib;

public final class EffectIdFunction2 implements io.reactivex.functions.Function {
    public static final EffectIdFunction2 INSTANCE = new EffectIdFunction2();

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Input that is not a HairDyeColor fails the cast.
        return PhotoMakeupInternal.toEffectId((MakeupModels.Hair.HairDyeColor) obj);
    }
}
