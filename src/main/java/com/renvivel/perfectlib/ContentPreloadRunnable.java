/*
 * Shared stateless RxJava Action whose run() calls ContentPreloader.logIdSystemDone; getInstance
 * always hands back the one INSTANCE.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Action;

public final class ContentPreloadRunnable implements Action {

    public static final ContentPreloadRunnable INSTANCE = new ContentPreloadRunnable();

    public static Action getInstance() {
        return INSTANCE;
    }


    @Override
    public void run() {
        ContentPreloader.logIdSystemDone();
    }
}
