package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.Cancelables;

import io.reactivex.functions.Function;
import app.download3.NetworkTaskManager;

/**
 * For each incoming string, starts ApplyEffectUtility.useSkuOnDownloadScheduler with the string as the
 * last argument. Strategy, source, cancelables and the priority held in the callback field are
 * fixed at construction.
 */
public final class ImageSourceFunction implements Function<String, Object> {

    public final DownloadCacheStrategy strategy;
    public final Configuration.ImageSource source;
    public final Cancelables internal;
    public final NetworkTaskManager.Priority callback;

    public ImageSourceFunction(DownloadCacheStrategy strategy, Configuration.ImageSource source, Cancelables internal, NetworkTaskManager.Priority callback) {
        this.strategy = strategy;
        this.source = source;
        this.internal = internal;
        this.callback = callback;
    }

    public static Function<String, Object> create(final DownloadCacheStrategy strategy, final Configuration.ImageSource source, final Cancelables internal, final NetworkTaskManager.Priority callback) {
        return new ImageSourceFunction(strategy, source, internal, callback);
    }


    @Override
    public Object apply(String s) {
        return ApplyEffectUtility.useSkuOnDownloadScheduler(strategy, source, internal, callback, s);
    }
}
