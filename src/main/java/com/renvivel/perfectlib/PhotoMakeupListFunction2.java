/*
 * Mapping step that replaces each List with the result of
 * PhotoMakeupInternal.buildBackgroundEffects, so the stream carries that result onward instead of
 * the List.
 */
package com.renvivel.perfectlib;

import java.util.List;

/**
 * Binds one PhotoMakeupInternal so buildBackgroundEffects can run on each List it receives.
 */
public final class PhotoMakeupListFunction2 implements io.reactivex.functions.Function {
    /**
     * Passed as an explicit argument because buildBackgroundEffects is static.
     */
    public final PhotoMakeupInternal internal;

    public static io.reactivex.functions.Function create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupListFunction2(photoMakeupInternal);
    }

    public PhotoMakeupListFunction2(PhotoMakeupInternal photoMakeupInternal) {
        this.internal = photoMakeupInternal;
    }

    @Override
    public Object apply(Object obj) {
        return PhotoMakeupInternal.buildBackgroundEffects(this.internal, (List) obj);
    }
}
