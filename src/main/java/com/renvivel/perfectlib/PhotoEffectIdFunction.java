package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

public final class PhotoEffectIdFunction implements Function {

    public final PhotoMakeupInternal photoMakeup;

    public PhotoEffectIdFunction(PhotoMakeupInternal photoMakeup) {
        this.photoMakeup = photoMakeup;
    }

    public static Function create(PhotoMakeupInternal photoMakeup) {
        return new PhotoEffectIdFunction(photoMakeup);
    }

    @Override
    public Object apply(Object effectId) {
        // Each EffectId is applied through buildEffectResultFromId on the same photoMakeup instance bound
        // at construction.
        return PhotoMakeupInternal.buildEffectResultFromId(this.photoMakeup, (EffectId)effectId);
    }
}
