/*
 * Styles the bottom button of the multi-target sheet with a fixed literal label, grey text,
 * rounded corners and padding. A single shared INSTANCE is the function handed to the sheet
 * builder's cancelButton call. It sets no click listener itself; TargetItemClickListener attaches
 * one when a row is picked.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.graphics.Rect;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet;

import app.text.DimenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmButtonConfigurer extends Lambda implements Function1 {
    public static final ConfirmButtonConfigurer INSTANCE = new ConfirmButtonConfigurer();

    public ConfirmButtonConfigurer() {
        super(1);
    }

    public final void configureButton(BasicBottomSheet.BottomButton button) {
        Intrinsics.checkNotNullParameter(button, "$this$cancelButton");
        button.setText("確定");
        button.setTextColor(R.color.gray_888);
        button.setRounded(true);
        // Rect order is left, top, right, bottom: 15 dp on each side and 10 dp above and below,
        // converted to pixels for the screen density.
        button.setPadding(new Rect(DimenUtils.dpToPx(15), DimenUtils.dpToPx(10), DimenUtils.dpToPx(15), DimenUtils.dpToPx(10)));
    }

    @Override
    public Object invoke(Object o) {
        configureButton((BasicBottomSheet.BottomButton) o);
        return Unit.INSTANCE;
    }
}
