/*
 * Supplies the do-nothing default for MakeupPhotoEvent's showNoFaceDialog slot, chosen by bit 16
 * of its defaults mask.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowNoFaceDialogCallback extends Lambda implements Function1 {
    public static final ShowNoFaceDialogCallback INSTANCE = new ShowNoFaceDialogCallback();

    public final void onShowNoFaceDialog(boolean z) {
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxing makes a null argument throw, even though the body does nothing.
        onShowNoFaceDialog(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public ShowNoFaceDialogCallback() {
        super(1);
    }
}
