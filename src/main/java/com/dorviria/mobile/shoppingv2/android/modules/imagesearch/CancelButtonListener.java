package com.dorviria.mobile.shoppingv2.android.modules.imagesearch;

import android.content.DialogInterface;

import bb0.l_2;

import cb0.q_2;
import cb0.r_2;

public final class CancelButtonListener extends r_2 implements l_2 {
    public static final CancelButtonListener INSTANCE = new CancelButtonListener();

    public CancelButtonListener() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        onClick((DialogInterface) arg);
        return oa0.v_2.a;
    }

    /**
     * Uses cancel rather than dismiss. On an Android Dialog, cancel runs the cancel listener and
     * then dismisses.
     */
    public final void onClick(DialogInterface dialogInterface) {
        q_2.h(dialogInterface, "dialog");
        dialogInterface.cancel();
    }
}
