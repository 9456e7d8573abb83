package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

public abstract class PurchaseViewModelResolver implements na0.a_2 {
    public static String resolveViewModelName() {
        // The result is cast to String; any other type throws ClassCastException.
        return (String) e90.b_2.d(PurchaseViewModelKey.getViewModelName());
    }
}
