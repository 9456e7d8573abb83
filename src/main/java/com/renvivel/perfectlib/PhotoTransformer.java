/*
 * Wraps an RxJava Single with PhotoMakeupInternal.applyLookAtIndex for one apply number and look
 * guid, so a chain can add the look step through compose().
 */
package com.renvivel.perfectlib;

public final class PhotoTransformer implements io.reactivex.SingleTransformer {
    public final PhotoMakeupInternal photoMakeupInternal;
    public final int index;
    public final String value;

    public static io.reactivex.SingleTransformer create(PhotoMakeupInternal photoMakeupInternal, int applySn, String lookGuid) {
        return new PhotoTransformer(photoMakeupInternal, applySn, lookGuid);
    }

    @Override
    public io.reactivex.SingleSource apply(io.reactivex.Single stream) {
        // The upstream Single is handed over whole, and whatever applyLookAtIndex returns replaces
        // it downstream.
        return PhotoMakeupInternal.applyLookAtIndex(this.photoMakeupInternal, this.index, this.value, stream);
    }

    public PhotoTransformer(PhotoMakeupInternal photoMakeupInternal, int applySn, String lookGuid) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.index = applySn;
        this.value = lookGuid;
    }
}
