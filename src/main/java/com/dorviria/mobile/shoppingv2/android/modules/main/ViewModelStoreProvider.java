/*
 * Hands out the activity's ViewModelStore on demand. BodyContent uses it as the store source of
 * its ViewModelLazy, so MainViewModel lives in the activity's store.
 */
package com.dorviria.mobile.shoppingv2.android.modules.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = this.$activity.getViewModelStore();
        // A null store fails here rather than later inside the lazy.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
