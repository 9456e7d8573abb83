/*
 * Adapts PhotoMakeup.On4SplitScreenInfoInitListener so that the Bitmap given to onInit is stored
 * by PhotoMakeupInternal.storeDefaultBitmap on the PhotoMakeupInternal bound at creation.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

public final class SplitScreenInitAdapter implements PhotoMakeup.On4SplitScreenInfoInitListener {
    public final PhotoMakeupInternal photoMakeupInternal;

    public SplitScreenInitAdapter(PhotoMakeupInternal photoMakeupInternal) {
        this.photoMakeupInternal = photoMakeupInternal;
    }

    public static PhotoMakeup.On4SplitScreenInfoInitListener create(PhotoMakeupInternal photoMakeupInternal) {
        return new SplitScreenInitAdapter(photoMakeupInternal);
    }

    @Override
    public void onInit(Bitmap bitmap) {
        // Each onInit call passes its bitmap straight through, and the adapter keeps no copy.
        PhotoMakeupInternal.storeDefaultBitmap(this.photoMakeupInternal, bitmap);
    }
}
