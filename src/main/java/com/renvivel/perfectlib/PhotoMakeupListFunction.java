package com.renvivel.perfectlib;

import java.util.List;

/**
 * Combines the group captured at creation with the List received by apply(); the group stays
 * fixed even when apply runs several times.
 */
public final class PhotoMakeupListFunction implements io.reactivex.functions.Function {
    public final PhotoMakeupInternal photoMakeupInternal;
    public final io.reactivex.observables.GroupedObservable result;

    public PhotoMakeupListFunction(PhotoMakeupInternal photoMakeupInternal, io.reactivex.observables.GroupedObservable result) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.result = result;
    }

    public static io.reactivex.functions.Function create(PhotoMakeupInternal photoMakeupInternal, io.reactivex.observables.GroupedObservable result) {
        return new PhotoMakeupListFunction(photoMakeupInternal, result);
    }

    @Override
    public Object apply(Object obj) {
        return PhotoMakeupInternal.buildEffectsFromType(this.photoMakeupInternal, this.result, (List) obj);
    }
}
