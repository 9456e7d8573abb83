/*
 * A two-argument callback, shared through INSTANCE, that takes a uri string and a bitmap and
 * ignores both once the uri has been checked for null.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DefaultMakeupPhotoCallback extends Lambda implements Function2 {
    public static final DefaultMakeupPhotoCallback INSTANCE = new DefaultMakeupPhotoCallback();

    public DefaultMakeupPhotoCallback() {
        super(2);
    }

    @Override
    public Object invoke(Object uri, Object bitmap) {
        // The casts throw unless the arguments are a String and a Bitmap; a null bitmap passes the
        // cast and is accepted.
        invoke((String) uri, (Bitmap) bitmap);
        return Unit.INSTANCE;
    }

    public final void invoke(String uri, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(uri, "<anonymous parameter 0>");
    }
}
