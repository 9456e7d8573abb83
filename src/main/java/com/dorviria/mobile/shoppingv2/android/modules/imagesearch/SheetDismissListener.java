/*
 * Sheet listener that removes the headless options fragment from its manager each time it is
 * invoked with the closed dialog.
 */
package com.dorviria.mobile.shoppingv2.android.modules.imagesearch;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SheetDismissListener extends Lambda implements Function1 {
    public final ImageSearchOptionsFragment fragment;

    public SheetDismissListener(ImageSearchOptionsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void onDismiss(DialogInterface it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Keeps the fragment from staying attached after its sheet closes, whichever item or
        // button closed it.
        fragment.dismissSelf();
    }

    @Override
    public Object invoke(Object arg) {
        onDismiss((DialogInterface) arg);
        return kotlin.Unit.INSTANCE;
    }
}
