package com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog;

import bb0.Function1;

import cb0.Intrinsics;
import cb0.Lambda;

import oa0.Unit;

/**
 * No-op default for onShipClick, shared through INSTANCE.
 */
public final class DefaultOnShipClick extends Lambda implements Function1 {

    public DefaultOnShipClick() {
        super(1);
    }

    public static final DefaultOnShipClick INSTANCE = new DefaultOnShipClick();

    public final void onShipClick(String str) {
        Intrinsics.h(str, "it");
    }



    @Override
    public Object invoke(Object p1) {
        // Any argument that is not a String fails at this cast.
        onShipClick((String) p1);
        return Unit.INSTANCE;
    }
}
