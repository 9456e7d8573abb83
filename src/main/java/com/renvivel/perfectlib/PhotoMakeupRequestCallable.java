/*
 * Callable that defers PhotoMakeupInternal.loadRequest for the Request captured at creation, so
 * the load runs on whichever thread invokes call(), not where the callable was built.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

public final class PhotoMakeupRequestCallable implements Callable {
    public final Requests.Request request;

    public PhotoMakeupRequestCallable(Requests.Request request) {
        this.request = request;
    }

    public static Callable create(Requests.Request request) {
        return new PhotoMakeupRequestCallable(request);
    }

    @Override
    public Object call() {
        return PhotoMakeupInternal.loadRequest(this.request);
    }
}
