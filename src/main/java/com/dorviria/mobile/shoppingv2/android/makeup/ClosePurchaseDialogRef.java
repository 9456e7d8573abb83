/*
 * Binds a view model so that the photo screen's close-purchase-dialog event calls its
 * setEnabledState with the given flag. makeupPhotoScreen builds one of these for the remembered
 * event.
 */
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
    public ClosePurchaseDialogRef(Object receiver) {
        // Arity 1 matches the single boolean. The receiver stored here is later cast to
        // MakeupViewModel, so a receiver of another type fails only when the reference is invoked.
        super(1, receiver, MakeupViewModel.class, "setEnabledState", "setEnabledState(Z)V", 0);
    }

    @Override
    public Object invoke(Object enabled) {
        // Unboxing throws on a null argument, so callers must pass a real Boolean.
        forwardClosePurchaseDialog(((Boolean) enabled).booleanValue());
        return Unit.INSTANCE;
    }

    public final void forwardClosePurchaseDialog(boolean enabled) {
        ((MakeupViewModel) this.receiver).setEnabledState(enabled);
    }
}
