/*
 * Handles a tap on the scan item. It starts the permission-guarded scanner flow on the fragment
 * and then dismisses the sheet.
 */
package com.dorviria.mobile.shoppingv2.android.modules.imagesearch;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanItemClickListener extends Lambda implements Function2 {
    public final ImageSearchOptionsFragment fragment;

    public ScanItemClickListener(ImageSearchOptionsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    public final void onClick(int i, DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // This only asks for the permission. The scanner opens later in the onGranted callback,
        // after this dialog is already dismissed.
        fragment.openScanner();
        dialog.dismiss();
    }

    @Override
    public Object invoke(Object index, Object dialog) {
        // The index arrives boxed, so it is unboxed through Number; a non-numeric value throws
        // ClassCastException.
        onClick(((Number) index).intValue(), (DialogInterface) dialog);
        return kotlin.Unit.INSTANCE;
    }
}
