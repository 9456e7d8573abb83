package com.renvivel.perfectlib;

/**
 * Transformer that wraps an upstream Observable using the flag and int captured at creation; every
 * apply() reuses that same pair of values.
 */
public final class PhotoMakeupRequestFactory2 implements io.reactivex.ObservableTransformer {
    public final PhotoMakeupInternal photoMakeupInternal;
    public final boolean             flag;
    public final int                 value;

    public static io.reactivex.ObservableTransformer create(PhotoMakeupInternal photoMakeupInternal, boolean z, int i) {
        return new PhotoMakeupRequestFactory2(photoMakeupInternal, z, i);
    }

    @Override
    public io.reactivex.ObservableSource apply(io.reactivex.Observable observable) {
        return PhotoMakeupInternal.buildRequestObservable(this.photoMakeupInternal, this.flag, this.value, observable);
    }

    public PhotoMakeupRequestFactory2(PhotoMakeupInternal photoMakeupInternal, boolean z, int i) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.flag = z;
        this.value = i;
    }
}
