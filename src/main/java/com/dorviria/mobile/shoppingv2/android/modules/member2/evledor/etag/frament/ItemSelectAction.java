/*
 * Click callback for one saved-car row: it passes the row index to the view model's editCar and
 * then closes the sheet that sent the click.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.frament;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ItemSelectAction extends Lambda<Unit> implements Function2<Integer, DialogInterface, Unit> {
    public final ETagPage1Fragment fragment;

    public ItemSelectAction(ETagPage1Fragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer num, DialogInterface dialogInterface) {
        onSelect(num.intValue(), dialogInterface);
        return Unit.INSTANCE;
    }

    public final void onSelect(int index, DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        ETagPage1Fragment.viewModelOf(this.fragment).editCar(index);
        // Dismissed only after editCar returns, so the view model is updated before the sheet
        // closes.
        dialog.dismiss();
    }
}
