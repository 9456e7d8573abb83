package com.renvivel.perfectlib;

/**
 * Transformer that wraps an upstream Single using the flag and int captured at creation; every
 * apply() reuses that same pair of values.
 */
public final class PhotoMakeupRequestFactory2 implements io.reactivex.SingleTransformer {
    public final PhotoMakeupInternal photoMakeupInternal;
    public final boolean             flag;
    public final int                 value;

    public static io.reactivex.SingleTransformer create(PhotoMakeupInternal photoMakeupInternal, boolean clearFaceBase, int applySn) {
        return new PhotoMakeupRequestFactory2(photoMakeupInternal, clearFaceBase, applySn);
    }

    @Override
    public io.reactivex.SingleSource apply(io.reactivex.Single observable) {
        return PhotoMakeupInternal.observeIntensityApply(this.photoMakeupInternal, this.flag, this.value, observable);
    }

    public PhotoMakeupRequestFactory2(PhotoMakeupInternal photoMakeupInternal, boolean clearFaceBase, int applySn) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.flag = clearFaceBase;
        this.value = applySn;
    }
}
