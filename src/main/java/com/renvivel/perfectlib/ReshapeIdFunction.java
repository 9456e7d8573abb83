package com.renvivel.perfectlib;

/**
 * Maps each ReshapeEffectId through buildReshapeEffect on the bound PhotoMakeupInternal. Other input
 * types fail the cast.
 */
public final class ReshapeIdFunction implements io.reactivex.functions.Function {
    public final PhotoMakeupInternal internal;

    public static io.reactivex.functions.Function create(PhotoMakeupInternal photoMakeupInternal) {
        return new ReshapeIdFunction(photoMakeupInternal);
    }

    public ReshapeIdFunction(PhotoMakeupInternal photoMakeupInternal) {
        this.internal = photoMakeupInternal;
    }

    @Override
    public Object apply(Object obj) {
        return PhotoMakeupInternal.buildReshapeEffect(this.internal, (ReshapeEffectId) obj);
    }
}
