package com.renvivel.perfectlib;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * Transformer for the whole upstream Single, not single items; applyFaceOverlay wraps it on the
 * bound photoMakeup.
 */
public final class PhotoMakeupInterceptorFactory implements SingleTransformer {

    public final PhotoMakeupInternal photoMakeup;

    public PhotoMakeupInterceptorFactory(PhotoMakeupInternal photoMakeup) {
        this.photoMakeup = photoMakeup;
    }

    public static SingleTransformer create(PhotoMakeupInternal photoMakeup) {
        return new PhotoMakeupInterceptorFactory(photoMakeup);
    }

    @Override
    public SingleSource apply(Single upstream) {
        return PhotoMakeupInternal.applyFaceOverlay(this.photoMakeup, upstream);
    }
}
