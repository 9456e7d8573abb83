/*
 * Bridges an RxJava map step to the static PhotoMakeupInternal.buildConfigFromResult, supplying
 * the instance captured at creation along with each effect group.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

public final class PhotoMakeupMapper implements Function {
    public final PhotoMakeupInternal internal;

    public static Function create(PhotoMakeupInternal internal) {
        return new PhotoMakeupMapper(internal);
    }

    public PhotoMakeupMapper(PhotoMakeupInternal internal) {
        this.internal = internal;
    }

    /**
     * Maps each effect group through PhotoMakeupInternal.buildConfigFromResult using the bound instance.
     */
    @Override
    public Object apply(Object o) {
        // An item that is not an EffectGroups.EffectGroup throws ClassCastException.
        return PhotoMakeupInternal.buildConfigFromResult(this.internal, (EffectGroups.EffectGroup) o);
    }
}
