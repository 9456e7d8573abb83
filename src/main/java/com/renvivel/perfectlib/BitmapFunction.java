package com.renvivel.perfectlib;

import android.graphics.Bitmap;

/**
 * Runs renderBitmap on each Bitmap with the bound PhotoMakeupInternal. Input that is not a Bitmap
 * fails the cast.
 */
public final class BitmapFunction implements io.reactivex.functions.Function {
    public final PhotoMakeupInternal internal;

    public static io.reactivex.functions.Function create(PhotoMakeupInternal photoMakeupInternal) {
        return new BitmapFunction(photoMakeupInternal);
    }

    public BitmapFunction(PhotoMakeupInternal photoMakeupInternal) {
        this.internal = photoMakeupInternal;
    }

    @Override
    public Object apply(Object obj) {
        return PhotoMakeupInternal.renderBitmap(this.internal, (Bitmap) obj);
    }
}
