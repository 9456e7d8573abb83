/*
 * RxJava mapping step that feeds each emitted Bitmap, with the PhotoMakeupInternal fixed at
 * construction, to PhotoMakeupInternal.renderFinalBitmap and emits whatever that call returns; a
 * non-Bitmap input throws ClassCastException.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

public final class PhotoMakeupBitmapMapper implements io.reactivex.functions.Function {
    public final PhotoMakeupInternal maker;

    public PhotoMakeupBitmapMapper(final PhotoMakeupInternal maker) {
        this.maker = maker;
    }

    public static io.reactivex.functions.Function create(final PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupBitmapMapper(photoMakeupInternal);
    }

    @Override
    public Object apply(final Object o) {
        return PhotoMakeupInternal.renderFinalBitmap(this.maker, (Bitmap)o);
    }
}
