/*
 * Shared callback that takes a String and ignores it; MakeupCameraEvent uses it when bit 256 is
 * set, which is the mask MakeupCameraScreenLambda passes.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultUpdateThumbNail extends Lambda implements Function1 {
    public static final DefaultUpdateThumbNail INSTANCE = new DefaultUpdateThumbNail();

    public DefaultUpdateThumbNail() {
        super(1);
    }

    public final void invoke(String str) {
        // A null string throws here rather than being silently ignored.
        Intrinsics.checkNotNullParameter(str, "it");
    }

    @Override
    public Object invoke(Object p1) {
        invoke((String) p1);
        return Unit.INSTANCE;
    }
}
