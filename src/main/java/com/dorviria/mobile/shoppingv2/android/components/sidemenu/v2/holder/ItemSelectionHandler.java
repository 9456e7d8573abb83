/*
 * Callback that takes a position and the tapped category, moves the adapter's selection to that
 * position, then forwards both to the wrapped listener's fill. The selection is updated before
 * forwarding, so the adapter shows the tap even if the caller's fill throws.
 */
package com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.holder;

import com.dorviria.mobile.domain.data.model.goods.category.ChildCategoriesInfoResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import settings.PairAccessors;

import sidemenu.CategoryAdapter;

public final class ItemSelectionHandler extends Lambda<Unit> implements Function2<Integer, ChildCategoriesInfoResult, Unit> {
    public final CategoryAdapter $adapter;
    public final PairAccessors $listener;

    public ItemSelectionHandler(CategoryAdapter categoryAdapter, PairAccessors pairAccessors) {
        super(2);
        this.$adapter = categoryAdapter;
        this.$listener = pairAccessors;
    }

    public final void invoke(int i, ChildCategoriesInfoResult childCategoriesInfoResult) {
        Intrinsics.checkNotNullParameter(childCategoriesInfoResult, "infoResult");
        this.$adapter.updateSelection(i);
        // Reads fill from the wrapped listener on each call instead of caching it, so it uses
        // whatever that listener returns at tap time.
        this.$listener.getFill().invoke(Integer.valueOf(i), childCategoriesInfoResult);
    }

    @Override
    public Unit invoke(Integer position, ChildCategoriesInfoResult childCategoriesInfoResult) {
        invoke(position.intValue(), childCategoriesInfoResult);
        return Unit.INSTANCE;
    }
}
