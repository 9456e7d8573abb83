/*
 * Hands ViewModelLazy the captured activity's ViewModelStore when the view model is first read, so
 * view models live in that activity's store. The store is fetched at call time, so that read must
 * happen after the activity is attached, as it does in onCreate.
 */
package com.dorviria.mobile.shoppingv2.android.modules.brandcollection.v2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore it = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(it, "viewModelStore");
        return it;
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
