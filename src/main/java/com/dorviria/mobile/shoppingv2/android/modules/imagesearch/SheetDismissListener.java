package com.dorviria.mobile.shoppingv2.android.modules.imagesearch;

import android.content.DialogInterface;

import bb0.l_2;

import cb0.q_2;
import cb0.r_2;

/**
 * Ties the fragment's lifetime to the sheet: once the sheet is dismissed, the fragment is removed.
 */
public final class SheetDismissListener extends r_2 implements l_2 {
    public final ImageSearchOptionsFragment fragment;

    public SheetDismissListener(ImageSearchOptionsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void onDismiss(DialogInterface it) {
        q_2.h(it, "it");
        fragment.dismissSelf();
    }

    @Override
    public Object invoke(Object arg) {
        onDismiss((DialogInterface) arg);
        return oa0.v_2.a;
    }
}
