/*
 * A ConstraintLayout that inflates the extra-categories menu into itself and fills it from an
 * ExtraChildCategoriesResult. setExtraData sets the toolbar title, sends navigation taps to the
 * listener's top action and debounced search taps to its bottom action. It then maps each child
 * category to a ChildCategoryPosition colored as selected or not, and submits the list. The
 * adapter and layout manager are lazy, so both are created on the first setExtraData call and
 * reused after that. The adapter's listener is wrapped, so an item tap moves the selection before
 * it reaches the caller's fill callback.
 */
package com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.holder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorviria.mobile.domain.data.model.goods.category.ChildCategoriesInfoResult;
import com.dorviria.mobile.domain.data.model.goods.category.ExtraChildCategoriesResult;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.CategoriesMenuExtraBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import settings.PairAccessors;

import sidemenu.CategoryAdapter;
import sidemenu.categories.ChildCategoryPosition;

public final class ExtraMoreLayout extends ConstraintLayout {
    public static final int $stable = 8;
    public final CategoriesMenuExtraBinding binding;
    public final Lazy adapter$delegate = LazyKt.lazy(ExtraAdapterFactory.INSTANCE);
    /**
     * Assigned in the three-argument constructor, because the factory needs the Context that only
     * the constructor receives.
     */
    public final Lazy layoutManager$delegate;

    private final CategoryAdapter getExtraAdapter() {
        return (CategoryAdapter) adapter$delegate.getValue();
    }

    private final LinearLayoutManager getExtraLayoutManager() {
        return (LinearLayoutManager) layoutManager$delegate.getValue();
    }

    public ExtraMoreLayout(Context context) {
        // The shorter constructors delegate with null attributes and a default style of 0, so all
        // setup happens in one place.
        this(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ExtraMoreLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ExtraMoreLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        layoutManager$delegate = LazyKt.lazy(new ExtraLayoutManagerFactory(context));
        // Passing true attaches the inflated views as children of this layout, so the binding's
        // root needs no further adding.
        CategoriesMenuExtraBinding inflate = CategoriesMenuExtraBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        binding = inflate;
    }

    public final void setExtraData(ExtraChildCategoriesResult extraChildCategoriesResult, PairAccessors pairAccessors, Pair<String, String> selectedCodeName) {
        Intrinsics.checkNotNullParameter(extraChildCategoriesResult, "result");
        Intrinsics.checkNotNullParameter(pairAccessors, "listener");
        Intrinsics.checkNotNullParameter(selectedCodeName, "selectedCodeName");
        CategoriesMenuExtraBinding categoriesMenuExtraBinding = binding;
        categoriesMenuExtraBinding.extraList.setAdapter(getExtraAdapter());
        categoriesMenuExtraBinding.extraList.setLayoutManager(getExtraLayoutManager());
        categoriesMenuExtraBinding.topBar.toolbar.setTitle(extraChildCategoriesResult.getCategoryTitle());
        categoriesMenuExtraBinding.topBar.toolbar.setNavigationOnClickListener(view -> onNavigationClicked(pairAccessors, view));
        // Each setExtraData call makes a new LongRef, which resets the debounce clock. After that,
        // search taps within 700 ms of the last accepted tap are dropped.
        categoriesMenuExtraBinding.topBar.btnTopSearch.setOnClickListener(new DebouncedClickListener(new Ref.LongRef(), 700L, pairAccessors));
        CategoryAdapter extraAdapter = getExtraAdapter();
        // The wrapper keeps the caller's top and bottom actions and routes item taps through the
        // adapter's selection update first.
        extraAdapter.setListener(new ExtraMoreListenerWrapper(extraAdapter, pairAccessors));
        List<ChildCategoriesInfoResult> childCategoriesInfo = extraChildCategoriesResult.getChildCategoriesInfo();
        // A null child list skips submitList, so the adapter keeps whatever list it showed before.
        if (childCategoriesInfo != null) {
            // The source list is a Collection, so its size is used as the initial capacity and the
            // default of 10 is not used.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(childCategoriesInfo, 10));
            for (ChildCategoriesInfoResult details : childCategoriesInfo) {
                // An item gets the selected color only when both its code and its name equal the
                // pair. For example, the pair ("A1", "Shoes") against an item with code A1 and
                // name "Boots" gets the normal text color.
                arrayList.add(new ChildCategoryPosition(details, !Intrinsics.areEqual(selectedCodeName.getFirst(), details.getChildCategoryCode()) || !Intrinsics.areEqual(selectedCodeName.getSecond(), details.getChildCategoryName()) ? R.color.categories_menu_tooth_text_color : R.color.categories_item_selected));
            }
            extraAdapter.submitList(arrayList);
        }
    }

    /**
     * Target of the toolbar's navigation tap; it ignores the view and runs the listener's top
     * action.
     */
    public static final void onNavigationClicked(PairAccessors pairAccessors, View view) {
        Intrinsics.checkNotNullParameter(pairAccessors, "$listener");
        pairAccessors.getTop().invoke();
    }
}
