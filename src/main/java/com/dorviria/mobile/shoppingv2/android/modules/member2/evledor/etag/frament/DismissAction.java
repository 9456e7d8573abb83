/*
 * Listener that closes whatever dialog it is given; CancelButtonBuilder attaches the shared
 * INSTANCE to the cancel button of the saved-cars sheet.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.frament;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DismissAction extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    public static final DismissAction INSTANCE = new DismissAction();

    public DismissAction() {
        super(1);
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface) {
        dismissDialog(dialogInterface);
        return Unit.INSTANCE;
    }

    public final void dismissDialog(DialogInterface dialog) {
        // A null dialog throws here, so dismiss is only reached with a real dialog.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
