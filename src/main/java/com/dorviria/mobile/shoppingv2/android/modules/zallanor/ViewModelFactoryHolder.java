/*
 * Factory producer for RecyclingViewModel, reused through the single INSTANCE.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import recycling.RecyclingViewModelFactory;

import repository.RecyclingRepository;

public final class ViewModelFactoryHolder extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public static final ViewModelFactoryHolder INSTANCE;

    static {
        INSTANCE = new ViewModelFactoryHolder();
    }

    public ViewModelFactoryHolder() {
        super(0);
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Each call builds a new factory with a new RecyclingRepository. A view model already in
        // the store is returned as it is, so the factory is used only when none exists.
        return new RecyclingViewModelFactory(new RecyclingRepository());
    }
}
