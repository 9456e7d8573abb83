/*
 * Builds a new BrandCollectionViewModel with a new BrandCollectionRepository on each invoke. The
 * activity's factory calls it only when its ViewModelStore holds no instance yet, so one shared
 * provider serves every activity.
 */
package com.dorviria.mobile.shoppingv2.android.modules.brandcollection.v2;

import ed.BrandCollectionRepository;

import fd.BrandCollectionViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BrandViewModelProvider extends Lambda<BrandCollectionViewModel> implements Function0<BrandCollectionViewModel> {
    public static final BrandViewModelProvider instance = new BrandViewModelProvider();

    public BrandViewModelProvider() {
        super(0);
    }

    @Override
    public final BrandCollectionViewModel invoke() {
        return new BrandCollectionViewModel(new BrandCollectionRepository());
    }
}
