package com.dorviria.mobile.shoppingv2.android.modules.auth.update;

import androidx.fragment.app.Fragment;

import bb0.Function0;

import cb0.Lambda;

/**
 * Returns the same fragment, so the view model is scoped to this fragment.
 */
public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
