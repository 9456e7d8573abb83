/*
 * Shared callback that takes a boolean, ignores it and returns Unit; MakeupCameraEvent uses it
 * when bit 128 of its default mask is set.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultShowErrorDialog extends Lambda implements Function1 {
    public static final DefaultShowErrorDialog INSTANCE = new DefaultShowErrorDialog();

    public DefaultShowErrorDialog() {
        super(1);
    }

    public final void invoke(boolean z) {
    }

    @Override
    public Object invoke(Object p1) {
        // A null argument fails on unboxing and a non-Boolean fails on the cast.
        invoke(((Boolean) p1).booleanValue());
        return Unit.INSTANCE;
    }
}
