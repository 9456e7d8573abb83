package com.dorviria.mobile.shoppingv2.android.modules.imagesearch;

import android.graphics.Rect;

import bb0.l_2;

import cb0.q_2;
import cb0.r_2;

import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet;

import dimen.DpUtils;

/**
 * Stateless, so one shared instance serves every sheet.
 */
public final class CancelButtonBuilder extends r_2 implements l_2 {
    public static final CancelButtonBuilder INSTANCE = new CancelButtonBuilder();

    public CancelButtonBuilder() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        build((BasicBottomSheet.BottomButton) arg);
        return oa0.v_2.a;
    }

    public final void build(BasicBottomSheet.BottomButton bottomButton) {
        q_2.h(bottomButton, "$this$cancelButton");
        bottomButton.setType(BasicBottomSheet.ButtonType.CANCEL_BORDER);
        // 15dp horizontal and 10dp vertical padding, converted to pixels for the current density.
        bottomButton.setPadding(new Rect(DpUtils.dp(15), DpUtils.dp(10), DpUtils.dp(15), DpUtils.dp(10)));
        bottomButton.setListener(CancelButtonListener.INSTANCE);
    }
}
