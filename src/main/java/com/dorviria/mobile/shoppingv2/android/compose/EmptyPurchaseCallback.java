package com.dorviria.mobile.shoppingv2.android.compose;

import bb0.Function1;
import cb0.Intrinsics;
import cb0.Lambda;
import f2.LayoutCoordinates;
import oa0.Unit;

/**
 * No-op purchase-position callback. Its single shared instance keeps default-built
 * MomoBottomBarUiPositions values equal.
 */
public final class EmptyPurchaseCallback extends Lambda implements Function1<LayoutCoordinates, Unit> {
    public static final EmptyPurchaseCallback INSTANCE = new EmptyPurchaseCallback();

    public EmptyPurchaseCallback() {
        super(1);
    }

    @Override
    public Unit invoke(LayoutCoordinates layoutCoordinates) {
        onPositioned(layoutCoordinates);
        return Unit.a;
    }

    public final void onPositioned(LayoutCoordinates it) {
        Intrinsics.h(it, "it");
    }
}
