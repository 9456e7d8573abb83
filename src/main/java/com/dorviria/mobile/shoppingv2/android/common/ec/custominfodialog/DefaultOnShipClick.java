/*
 * Supplies CustomInfoData's default onShipClick: one shared Function1 whose invoke casts its
 * argument to String, rejects null and returns Unit. The cast throws for any non-String input.
 */
package com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DefaultOnShipClick extends Lambda implements Function1 {

    public DefaultOnShipClick() {
        super(1);
    }

    public static final DefaultOnShipClick INSTANCE = new DefaultOnShipClick();

    public final void onShipClick(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
    }



    @Override
    public Object invoke(Object p1) {
        onShipClick((String) p1);
        return Unit.INSTANCE;
    }
}
