package com.dorviria.mobile.shoppingv2.android.modules.imagesearch;

import android.content.DialogInterface;

import bb0.p_2;

import cb0.q_2;
import cb0.r_2;

public final class ScanItemClickListener extends r_2 implements p_2 {
    public final ImageSearchOptionsFragment fragment;

    public ScanItemClickListener(ImageSearchOptionsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    /**
     * The index is unused. The scanner flow starts before the sheet is dismissed, and dismissal
     * fires SheetDismissListener.
     */
    public final void onClick(int i, DialogInterface dialog) {
        q_2.h(dialog, "dialog");
        fragment.openScanner();
        dialog.dismiss();
    }

    @Override
    public Object invoke(Object index, Object dialog) {
        onClick(((Number) index).intValue(), (DialogInterface) dialog);
        return oa0.v_2.a;
    }
}
