/*
 * Supplies the activity's own ViewModelStore as the home of its view model, so the view model
 * outlives configuration changes and is cleared once the activity finishes for good.
 */
package com.dorviria.mobile.shoppingv2.android.modules.marketing;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarketingSearchViewModelStoreProducer extends Lambda implements Function0 {
    final ComponentActivity $this_viewModels;

    public MarketingSearchViewModelStoreProducer(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        // Throws at once if the activity returns no store.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
