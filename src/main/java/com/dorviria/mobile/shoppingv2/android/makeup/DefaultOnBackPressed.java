/*
 * Shared no-argument callback that does nothing and returns Unit; MakeupCameraEvent falls back to
 * it when bit 8 of its default mask is set.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultOnBackPressed extends Lambda implements Function0 {
    public static final DefaultOnBackPressed INSTANCE = new DefaultOnBackPressed();

    public DefaultOnBackPressed() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
