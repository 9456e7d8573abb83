package com.dorviria.mobile.shoppingv2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * View binding of layout/fragment_category_full_site_main (FullSiteSearchFragment): the "search only in the category"
 * row and its text above the container of the full-site main page.
 */
public final class FragmentCategoryFullSiteMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View changeToLimitArea;
    @NonNull
    public final TextView changeToLimitSearch;
    @NonNull
    public final FrameLayout container;

    private FragmentCategoryFullSiteMainBinding(@NonNull LinearLayout rootView, @NonNull View changeToLimitArea,
            @NonNull TextView changeToLimitSearch, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.changeToLimitArea = changeToLimitArea;
        this.changeToLimitSearch = changeToLimitSearch;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCategoryFullSiteMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_category_full_site_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCategoryFullSiteMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.change_to_limit_area;
            View changeToLimitArea = ViewBindings.findChildViewById(rootView, id);
            if (changeToLimitArea == null) {
                break missingId;
            }
            id = R.id.change_to_limit_search;
            TextView changeToLimitSearch = ViewBindings.findChildViewById(rootView, id);
            if (changeToLimitSearch == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            return new FragmentCategoryFullSiteMainBinding((LinearLayout) rootView, changeToLimitArea, changeToLimitSearch,
                    container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
