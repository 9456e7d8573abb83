package com.renvivel.perfectlib;

import io.reactivex.functions.Function;
import imaging.Result;

public final class PhotoMakeupMapper implements Function {
    public final PhotoMakeupInternal internal;

    public static Function create(PhotoMakeupInternal internal) {
        return new PhotoMakeupMapper(internal);
    }

    public PhotoMakeupMapper(PhotoMakeupInternal internal) {
        this.internal = internal;
    }

    /**
     * Maps each imaging Result through PhotoMakeupInternal.mapResult using the bound instance.
     */
    @Override
    public Object apply(Object o) {
        return PhotoMakeupInternal.mapResult(this.internal, (Result) o);
    }
}
