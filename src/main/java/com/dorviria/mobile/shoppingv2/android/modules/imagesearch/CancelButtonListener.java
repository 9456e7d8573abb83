/*
 * Tap handler for the sheet's cancel button. It cancels the dialog it is given, so the dialog goes
 * through its cancel path rather than a plain dismiss.
 */
package com.dorviria.mobile.shoppingv2.android.modules.imagesearch;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelButtonListener extends Lambda implements Function1 {
    public static final CancelButtonListener INSTANCE = new CancelButtonListener();

    public CancelButtonListener() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        // The argument must be a DialogInterface; any other type throws ClassCastException here.
        onClick((DialogInterface) arg);
        return kotlin.Unit.INSTANCE;
    }

    public final void onClick(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.cancel();
    }
}
