/*
 * Supplies the do-nothing default for MakeupPhotoEvent's closePurchaseDialog slot, chosen when bit
 * 8 of its defaults mask is set.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClosePurchaseDialogCallback extends Lambda implements Function1 {
    public static final ClosePurchaseDialogCallback INSTANCE = new ClosePurchaseDialogCallback();

    public final void onClosePurchaseDialog(boolean z) {
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxing makes a null or non-Boolean argument throw instead of being ignored.
        onClosePurchaseDialog(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public ClosePurchaseDialogCallback() {
        super(1);
    }
}
