/*
 * Function that always returns the fragment given at construction. It serves as the store owner
 * source, so view models built through it are scoped to that fragment.
 */
package com.dorviria.mobile.shoppingv2.android.modules.parking.v2.bindingdetail;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
