/*
 * Fills one row of the saved-cars delete-style sheet from a CommonCar: the plate becomes the title
 * and the user ID the subtitle. The select and delete callbacks are bound to the owning fragment,
 * so a click on the row reaches that fragment's view model.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.frament;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.bank.account.CommonCar;

import com.dorviria.ui.bottomsheet.DeleteStyleBottomSheet;

import kotlin.Unit;

public final class CommonCarItemBuilder extends Lambda<Unit> implements Function1<DeleteStyleBottomSheet.Item, Unit> {
    public final CommonCar $car;
    /**
     * Zero-based position of this car in the list that showCommonCarSheet walks.
     */
    public final int $index;
    public final ETagPage1Fragment fragment;

    public CommonCarItemBuilder(CommonCar car, int index, ETagPage1Fragment fragment) {
        super(1);
        this.$car = car;
        this.$index = index;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(DeleteStyleBottomSheet.Item item) {
        buildItem(item);
        return Unit.INSTANCE;
    }

    public final void buildItem(DeleteStyleBottomSheet.Item item) {
        Intrinsics.checkNotNullParameter(item, "$this$addItem");
        item.setTitle(this.$car.getCarPlate());
        item.setSubTitle(this.$car.getUserId());
        item.setOnItemClick(new ItemSelectAction(this.fragment));
        item.setOnDelete(new ItemDeleteAction(this.fragment));
        // The row is checked when its position equals the view model's selected index, read once
        // when the row is built; for example, with three cars and selectedIndex 1, only the second
        // row is checked.
        item.setChecked(this.$index == ETagPage1Fragment.viewModelOf(this.fragment).getSelectedIndex());
    }
}
