/*
 * Function object that sets up a bottom sheet's cancel button: invoked on a BottomButton, it
 * installs DismissAction as the click listener, so pressing cancel only dismisses the dialog.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.frament;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet;

import kotlin.Unit;

public final class CancelButtonBuilder extends Lambda<Unit> implements Function1<BasicBottomSheet.BottomButton, Unit> {
    public static final CancelButtonBuilder INSTANCE = new CancelButtonBuilder();

    @Override
    public Unit invoke(BasicBottomSheet.BottomButton bottomButton) {
        buildCancelButton(bottomButton);
        return Unit.INSTANCE;
    }

    public CancelButtonBuilder() {
        // Arity 1 declares the single BottomButton argument that invoke receives.
        super(1);
    }

    public final void buildCancelButton(BasicBottomSheet.BottomButton bottomButton) {
        // The receiver is required; a null button throws here before any listener is set.
        Intrinsics.checkNotNullParameter(bottomButton, "$this$cancelButton");
        bottomButton.setListener(DismissAction.INSTANCE);
    }
}
