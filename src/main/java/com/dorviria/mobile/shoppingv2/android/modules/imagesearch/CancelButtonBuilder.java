/*
 * Sets up the cancel button of the image-search bottom sheet. It gives the button a bordered
 * cancel style and a padding of 15 dp left and right and 10 dp top and bottom, and it attaches the
 * shared listener that cancels the dialog on tap.
 */
package com.dorviria.mobile.shoppingv2.android.modules.imagesearch;

import android.graphics.Rect;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet;

import util.ViewUtils;

public final class CancelButtonBuilder extends Lambda implements Function1 {
    /**
     * The builder keeps no state, so one shared instance serves every sheet.
     */
    public static final CancelButtonBuilder INSTANCE = new CancelButtonBuilder();

    public CancelButtonBuilder() {
        super(1);
    }

    /**
     * This is the generic Function1 entry. It casts its argument to a bottom button, configures
     * it, and returns Unit as a Kotlin lambda must.
     */
    @Override
    public Object invoke(Object arg) {
        build((BasicBottomSheet.BottomButton) arg);
        return kotlin.Unit.INSTANCE;
    }

    public final void build(BasicBottomSheet.BottomButton bottomButton) {
        Intrinsics.checkNotNullParameter(bottomButton, "$this$cancelButton");
        bottomButton.setType(BasicBottomSheet.ButtonType.CANCEL_BORDER);
        bottomButton.setPadding(new Rect(ViewUtils.dp(15), ViewUtils.dp(10), ViewUtils.dp(15), ViewUtils.dp(10)));
        bottomButton.setListener(CancelButtonListener.INSTANCE);
    }
}
