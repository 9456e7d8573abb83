/*
 * Closes whatever dialog it is given. The single shared INSTANCE is the listener of the
 * saved-target sheet's bottom button, so that button only closes the sheet and does not touch the
 * view model.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissButtonListener extends Lambda implements Function1 {
    public static final DismissButtonListener INSTANCE = new DismissButtonListener();

    public DismissButtonListener() {
        super(1);
    }

    public final void onDismiss(DialogInterface it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.dismiss();
    }

    @Override
    public Object invoke(Object o) {
        onDismiss((DialogInterface) o);
        return Unit.INSTANCE;
    }
}
