/*
 * Shared one-argument callback that accepts a Context and does nothing else; MakeupCameraEvent
 * uses it when bit 4 of its default mask is set.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultOnGoShoppingCart extends Lambda implements Function1 {
    public static final DefaultOnGoShoppingCart INSTANCE = new DefaultOnGoShoppingCart();

    public DefaultOnGoShoppingCart() {
        super(1);
    }

    public final void invoke(Context context) {
        // A null Context throws here, so even this empty default rejects null.
        Intrinsics.checkNotNullParameter(context, "it");
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Context) p1);
        return Unit.INSTANCE;
    }
}
