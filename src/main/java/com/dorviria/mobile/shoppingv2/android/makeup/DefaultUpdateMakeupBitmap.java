/*
 * Shared callback that takes a Bitmap and ignores it; MakeupCameraEvent uses it when bit 16 of its
 * default mask is set.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultUpdateMakeupBitmap extends Lambda implements Function1 {
    public static final DefaultUpdateMakeupBitmap INSTANCE = new DefaultUpdateMakeupBitmap();

    public DefaultUpdateMakeupBitmap() {
        super(1);
    }

    public final void invoke(Bitmap bitmap) {
        // Null is rejected with an exception even though the bitmap is otherwise ignored.
        Intrinsics.checkNotNullParameter(bitmap, "it");
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Bitmap) p1);
        return Unit.INSTANCE;
    }
}
