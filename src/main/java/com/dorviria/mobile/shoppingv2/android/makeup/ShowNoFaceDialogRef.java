/*
 * Binds a view model so that the photo screen's no-face-dialog event calls its setShowPrice with
 * the given flag. makeupPhotoScreen puts one in that slot of the remembered event.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

/**
 * Bound reference to MakeupViewModel.setShowPrice (the photo state's showNoFaceDialog). The descriptor "(Z)V" means boolean in,
 * void out.
 */
public final class ShowNoFaceDialogRef extends FunctionReference implements Function1 {
    public ShowNoFaceDialogRef(Object receiver) {
        // Arity 1 matches the single boolean. The receiver stored here is cast to MakeupViewModel
        // only when the reference is invoked, so a receiver of the wrong type fails late.
        super(1, receiver, MakeupViewModel.class, "setShowPrice", "setShowPrice(Z)V", 0);
    }

    @Override
    public Object invoke(Object showPrice) {
        forwardShowNoFaceDialog(((Boolean) showPrice).booleanValue());
        return Unit.INSTANCE;
    }

    public final void forwardShowNoFaceDialog(boolean showPrice) {
        ((MakeupViewModel) this.receiver).setShowPrice(showPrice);
    }
}
