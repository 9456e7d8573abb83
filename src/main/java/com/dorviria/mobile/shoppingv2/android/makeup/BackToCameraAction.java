/*
 * Turns a no-argument action into a one-argument function of a Context. makeupPhotoScreen wraps
 * showPurchaseDialog in it and puts it in the event's onGoShoppingCart slot.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackToCameraAction extends Lambda implements Function1 {

    public final Function0 action;

    public BackToCameraAction(Function0 function0) {
        super(1);
        this.action = function0;
    }

    @Override
    public Object invoke(Object obj) {
        invokeBackToCamera((Context) obj);
        return Unit.INSTANCE;
    }

    public final void invokeBackToCamera(Context context) {
        // The context is only null-checked and then dropped. A null argument throws before the
        // wrapped action runs.
        Intrinsics.checkNotNullParameter(context, "it");
        this.action.invoke();
    }
}
