package com.dorviria.mobile.shoppingv2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.SearchDefaultDoubleItemBinding;
import app.binding.SearchDefaultSingleItemBinding;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.advance.AdvanceLayout;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.filter.FilterLayout;
import com.dorviria.module.base.ui.MoMoErrorView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of layout/search_main_v3 (the search result page): the filter bar, the advance panel, the result list,
 * the loading shimmer with its placeholder rows and the error view, in the MotionLayout that moves the filter bar.
 */
public final class SearchMainV3Binding implements ViewBinding {
    @NonNull
    private final MotionLayout rootView;
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final AdvanceLayout searchAdvanceLayout;
    @NonNull
    public final SearchDefaultDoubleItemBinding searchDefaultDoubleItem;
    @NonNull
    public final SearchDefaultSingleItemBinding searchDefaultSingleItem;
    @NonNull
    public final MoMoErrorView searchErrorLayout;
    @NonNull
    public final FilterLayout searchFilterLayout;
    @NonNull
    public final RecyclerView searchRv;
    @NonNull
    public final ShimmerFrameLayout shimmer;

    private SearchMainV3Binding(@NonNull MotionLayout rootView, @NonNull AdvanceLayout searchAdvanceLayout,
            @NonNull SearchDefaultDoubleItemBinding searchDefaultDoubleItem,
            @NonNull SearchDefaultSingleItemBinding searchDefaultSingleItem, @NonNull MoMoErrorView searchErrorLayout,
            @NonNull FilterLayout searchFilterLayout, @NonNull RecyclerView searchRv, @NonNull ShimmerFrameLayout shimmer) {
        this.rootView = rootView;
        this.motionLayout = rootView;
        this.searchAdvanceLayout = searchAdvanceLayout;
        this.searchDefaultDoubleItem = searchDefaultDoubleItem;
        this.searchDefaultSingleItem = searchDefaultSingleItem;
        this.searchErrorLayout = searchErrorLayout;
        this.searchFilterLayout = searchFilterLayout;
        this.searchRv = searchRv;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchMainV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_main_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchMainV3Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.search_advance_layout;
            AdvanceLayout searchAdvanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchAdvanceLayout == null) {
                break missingId;
            }
            id = R.id.search_default_double_item;
            View searchDefaultDoubleItem = ViewBindings.findChildViewById(rootView, id);
            if (searchDefaultDoubleItem == null) {
                break missingId;
            }
            id = R.id.search_default_single_item;
            View searchDefaultSingleItem = ViewBindings.findChildViewById(rootView, id);
            if (searchDefaultSingleItem == null) {
                break missingId;
            }
            id = R.id.search_error_layout;
            MoMoErrorView searchErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchErrorLayout == null) {
                break missingId;
            }
            id = R.id.search_filter_layout;
            FilterLayout searchFilterLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterLayout == null) {
                break missingId;
            }
            id = R.id.search_rv;
            RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
            if (searchRv == null) {
                break missingId;
            }
            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            return new SearchMainV3Binding((MotionLayout) rootView, searchAdvanceLayout,
                    SearchDefaultDoubleItemBinding.bind(searchDefaultDoubleItem),
                    SearchDefaultSingleItemBinding.bind(searchDefaultSingleItem), searchErrorLayout, searchFilterLayout,
                    searchRv, shimmer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
