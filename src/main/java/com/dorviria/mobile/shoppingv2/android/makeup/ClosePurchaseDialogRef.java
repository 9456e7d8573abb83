package com.dorviria.mobile.shoppingv2.android.makeup;

import com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

/**
 * Bound reference to MakeupViewModel.setEnabledState (the photo state's closePurchaseDialog). Name and descriptor "(Z)V" must match
 * that method.
 */
public final class ClosePurchaseDialogRef extends FunctionReference implements Function1 {
    public ClosePurchaseDialogRef(Object obj) {
        super(1, obj, MakeupViewModel.class, "setEnabledState", "setEnabledState(Z)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument throws NullPointerException during unboxing, so the view model never
        // receives it.
        forwardClosePurchaseDialog(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void forwardClosePurchaseDialog(boolean z) {
        ((MakeupViewModel) this.receiver).setEnabledState(z);
    }
}
