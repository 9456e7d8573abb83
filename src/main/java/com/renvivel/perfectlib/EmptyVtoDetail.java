/*
 * Supplies a VtoDetail, built with a null argument, whose three list getters hand the callback to
 * the main thread rather than answering inline.
 */
package com.renvivel.perfectlib;

import java.util.Collections;

public final class EmptyVtoDetail extends VtoDetail {
    public EmptyVtoDetail() {
        super(null);
    }

    /**
     * Collections.emptyList() is immutable, so a callback that tries to add to the list gets
     * UnsupportedOperationException.
     */
    public static void respondEmptyList(VtoObject.Callback callback) {
        callback.onSuccess(Collections.emptyList());
    }

    public static void respondEmptyPalettes(VtoObject.Callback callback) {
        callback.onSuccess(Collections.emptyList());
    }

    public static void respondEmptyStyles(VtoObject.Callback callback) {
        callback.onSuccess(Collections.emptyList());
    }

    @Override
    public void getWearingStyles(VtoObject.Callback callback) {
        // The callback is wrapped and handed to runOnMainThread instead of being invoked here.
        app.AppContext.runOnMainThread(VtoCallbackRunnable.create(callback));
    }

    @Override
    public void getPatterns(VtoObject.Callback callback) {
        app.AppContext.runOnMainThread(PatternCallbackRunnable.create(callback));
    }

    @Override
    public void getPalettes(VtoObject.Callback callback) {
        app.AppContext.runOnMainThread(VtoObjectCallbackRunnable.create(callback));
    }
}
