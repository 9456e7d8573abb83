/*
 * Stateless listener that forwards the bitmap from a four-way split-screen init event to
 * SplitScreenInfoHelper.init.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

public final class SplitScreenInitListener implements PhotoMakeup.On4SplitScreenInfoInitListener {
    /**
     * One instance is shared by all callers.
     */
    public static final SplitScreenInitListener INSTANCE = new SplitScreenInitListener();

    public static PhotoMakeup.On4SplitScreenInfoInitListener instance() {
        return INSTANCE;
    }

    @Override
    public void onInit(Bitmap bitmap) {
        SplitScreenInfoHelper.init(bitmap);
    }
}
