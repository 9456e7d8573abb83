package com.renvivel.perfectlib;

import java.util.List;

/**
 * internal and config are fixed per instance. observeEffectsWithConfig receives both with each List, so a
 * different config needs a new function.
 */
public final class PhotoMakeupEffectFunction2 implements io.reactivex.functions.Function {
    public final PhotoMakeupInternal internal;
    public final EffectConfig config;

    public static io.reactivex.functions.Function create(PhotoMakeupInternal photoMakeupInternal, EffectConfig effectConfig) {
        return new PhotoMakeupEffectFunction2(photoMakeupInternal, effectConfig);
    }

    public PhotoMakeupEffectFunction2(PhotoMakeupInternal photoMakeupInternal, EffectConfig effectConfig) {
        this.internal = photoMakeupInternal;
        this.config = effectConfig;
    }

    @Override
    public Object apply(Object obj) {
        return PhotoMakeupInternal.observeEffectsWithConfig(this.internal, this.config, (List) obj);
    }
}
