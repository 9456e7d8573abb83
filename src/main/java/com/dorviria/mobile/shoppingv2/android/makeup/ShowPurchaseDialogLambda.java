/*
 * Adapts a no-argument purchase-dialog callback to the Context-taking onGoShoppingCart slot of
 * MakeupCameraEvent.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowPurchaseDialogLambda extends Lambda implements Function1 {
    public final Function0<Unit> showPurchaseDialog;

    public ShowPurchaseDialogLambda(Function0<Unit> showPurchaseDialog) {
        super(1);
        this.showPurchaseDialog = showPurchaseDialog;
    }

    public final void invoke(Context it) {
        // The Context must be non-null but is otherwise unused; showPurchaseDialog runs only after
        // this check passes.
        Intrinsics.checkNotNullParameter(it, "it");
        this.showPurchaseDialog.invoke();
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Context) p1);
        return Unit.INSTANCE;
    }
}
