/*
 * Adapts a caller's PairAccessors for the category adapter. Top and bottom pass straight through
 * to the caller, while fill is replaced by an ItemSelectionHandler that first updates the
 * adapter's selection and then calls the caller's fill. The handler is built once in the
 * constructor, and every getFill call returns that same instance.
 */
package com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.holder;

import com.dorviria.mobile.domain.data.model.goods.category.ChildCategoriesInfoResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import settings.PairAccessors;

import sidemenu.CategoryAdapter;

public final class ExtraMoreListenerWrapper implements PairAccessors {
    public final PairAccessors $listener;
    public final Function2<Integer, ChildCategoriesInfoResult, Unit> fill;

    public ExtraMoreListenerWrapper(CategoryAdapter categoryAdapter, PairAccessors pairAccessors) {
        this.$listener = pairAccessors;
        this.fill = new ItemSelectionHandler(categoryAdapter, pairAccessors);
    }

    @Override
    public Function0<Unit> getBottom() {
        return this.$listener.getBottom();
    }

    @Override
    public Function2<Integer, ChildCategoriesInfoResult, Unit> getFill() {
        return this.fill;
    }

    @Override
    public Function0<Unit> getTop() {
        return this.$listener.getTop();
    }
}
