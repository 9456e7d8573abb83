package com.renvivel.perfectlib;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Transformer for the whole upstream Observable, not single items; composeSession wraps it on the
 * bound photoMakeup.
 */
public final class PhotoMakeupInterceptorFactory implements ObservableTransformer {

    public final PhotoMakeupInternal photoMakeup;

    public PhotoMakeupInterceptorFactory(PhotoMakeupInternal photoMakeup) {
        this.photoMakeup = photoMakeup;
    }

    public static ObservableTransformer create(PhotoMakeupInternal photoMakeup) {
        return new PhotoMakeupInterceptorFactory(photoMakeup);
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return PhotoMakeupInternal.composeSession(this.photoMakeup, upstream);
    }
}
