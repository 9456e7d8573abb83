/*
 * Shared stateless Action whose run() only calls ContentPreloader.logFunStickerDone; getInstance
 * always returns the one static instance.
 */
package com.renvivel.perfectlib;

public final class ContentPreloadRunnable2 implements io.reactivex.functions.Action {
    public static final ContentPreloadRunnable2 instance = new ContentPreloadRunnable2();

    public static io.reactivex.functions.Action getInstance() {
        return instance;
    }

    @Override
    public void run() {
        ContentPreloader.logFunStickerDone();
    }
}
