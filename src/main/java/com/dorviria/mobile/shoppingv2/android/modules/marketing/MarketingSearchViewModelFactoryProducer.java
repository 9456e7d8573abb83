/*
 * Supplies the factory that builds the activity's view model, namely the activity's default
 * ViewModelProvider factory, fetched on each call. ViewModelLazy in MarketingSearchActivity calls
 * it when the view model is first needed, and the null check throws at once if the activity gives
 * no factory.
 */
package com.dorviria.mobile.shoppingv2.android.modules.marketing;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarketingSearchViewModelFactoryProducer extends Lambda implements Function0 {
    final ComponentActivity $this_viewModels;

    public MarketingSearchViewModelFactoryProducer(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
