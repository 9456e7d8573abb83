package com.renvivel.perfectlib;

import android.graphics.Bitmap;

/**
 * Maps each Bitmap through toRenderedBitmap using the captured PhotoMakeupInternal; the return
 * value is whatever that method produces.
 */
public final class PhotoMakeupBitmapFunction implements io.reactivex.functions.Function {
    public final PhotoMakeupInternal photoMakeupInternal;

    public PhotoMakeupBitmapFunction(PhotoMakeupInternal photoMakeupInternal) {
        this.photoMakeupInternal = photoMakeupInternal;
    }

    public static io.reactivex.functions.Function create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupBitmapFunction(photoMakeupInternal);
    }

    @Override
    public Object apply(Object obj) {
        return PhotoMakeupInternal.toRenderedBitmap(this.photoMakeupInternal, (Bitmap) obj);
    }
}
