/*
 * Delete callback for one saved-car row: given the row index and the sheet's dialog, it asks the
 * fragment's view model to remove the car at that index.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.frament;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ItemDeleteAction extends Lambda<Unit> implements Function2<Integer, DialogInterface, Unit> {

    public final ETagPage1Fragment fragment;


    public ItemDeleteAction(ETagPage1Fragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer i, DialogInterface dialogInterface) {
        onDelete(i.intValue(), dialogInterface);
        return Unit.INSTANCE;
    }

    public final void onDelete(int index, DialogInterface dialog) {
        // The dialog argument must be non-null even though the delete never uses it.
        Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 1>");

        // Unlike ItemSelectAction, the dialog is not dismissed here, so the sheet stays open after
        // a delete.
        ETagPage1Fragment.viewModelOf(this.fragment).removeCar(index);
    }
}
