/*
 * Adapts the savePhoto callback into a one-argument function of a Bitmap. The typed invoke
 * forwards the bitmap unchanged, and the generic invoke first casts its argument to Bitmap, then
 * returns v_2.a.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import android.graphics.Bitmap;

import bb0.l_2;
import cb0.r_2;
import oa0.v_2;

public final class MakeupCaptureNavigationKt$makeupCaptureScreen$1$makeupCaptureEvent$1$1 extends r_2 implements l_2 {
    public final l_2 savePhoto;

    public MakeupCaptureNavigationKt$makeupCaptureScreen$1$makeupCaptureEvent$1$1(l_2 savePhoto) {
        super(1);
        this.savePhoto = savePhoto;
    }

    public final void invoke(Bitmap bitmap) {
        savePhoto.invoke(bitmap);
    }

    @Override
    public Object invoke(Object bitmap) {
        invoke((Bitmap) bitmap);
        return v_2.a;
    }
}
