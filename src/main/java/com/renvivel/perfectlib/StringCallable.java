/*
 * Defers SkinCareRecommendationHandler.downloadFileSync for a fixed url and Cancelables until
 * call() runs, so the synchronous download happens on whichever thread invokes it, such as a
 * background scheduler.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.Cancelables;

import java.util.concurrent.Callable;

public final class StringCallable implements Callable<Object> {

    public final String url;
    public final Cancelables internal;

    public StringCallable(final String url, final Cancelables internal) {
        this.url = url;
        this.internal = internal;
    }

    public static Callable<Object> create(final String url, final Cancelables internal) {
        return new StringCallable(url, internal);
    }


    @Override
    public Object call() {
        return SkinCareRecommendationHandler.downloadFileSync(url, internal);
    }
}
