/*
 * Binds MakeupViewModel.setBeforeAfterSwitch to the view model given at construction, as the
 * callback MakeupCameraScreenLambda puts in the setBeforeAfterSwitch slot.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SetBeforeAfterSwitchRef extends FunctionReferenceImpl implements Function1 {
    public SetBeforeAfterSwitchRef(Object receiver) {
        super(1, receiver, MakeupViewModel.class, "setBeforeAfterSwitch", "setBeforeAfterSwitch(Z)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // Unboxes the Boolean; a null argument throws before the view model is reached.
        invoke(((Boolean) p1).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean p0) {
        ((MakeupViewModel) this.receiver).setBeforeAfterSwitch(p0);
    }
}
