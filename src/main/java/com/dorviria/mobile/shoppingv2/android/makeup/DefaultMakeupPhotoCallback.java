package com.dorviria.mobile.shoppingv2.android.makeup;

import android.graphics.Bitmap;

import bb0.p_2;
import cb0.q_2;
import cb0.r_2;
import oa0.v_2;

/**
 * Shared no-op for (uri, bitmap). The bitmap is never read, so a null one passes through.
 */
public final class DefaultMakeupPhotoCallback extends r_2 implements p_2 {
    public static final DefaultMakeupPhotoCallback INSTANCE = new DefaultMakeupPhotoCallback();

    public DefaultMakeupPhotoCallback() {
        super(2);
    }

    @Override
    public Object invoke(Object uri, Object bitmap) {
        invoke((String) uri, (Bitmap) bitmap);
        return v_2.a;
    }

    public final void invoke(String uri, Bitmap bitmap) {
        q_2.h(uri, "<anonymous parameter 0>");
    }
}
