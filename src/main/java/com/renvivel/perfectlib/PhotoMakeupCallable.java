/*
 * Callable wrapping one PhotoMakeup: nothing runs at construction, and each call() invokes
 * PhotoMakeup.process on that same instance and returns its result.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

public final class PhotoMakeupCallable implements Callable {
    public final PhotoMakeup photoMakeup;

    public PhotoMakeupCallable(PhotoMakeup photoMakeup) {
        this.photoMakeup = photoMakeup;
    }

    public static Callable create(PhotoMakeup photoMakeup) {
        return new PhotoMakeupCallable(photoMakeup);
    }

    @Override
    public Object call() {
        return PhotoMakeup.process(this.photoMakeup);
    }
}
