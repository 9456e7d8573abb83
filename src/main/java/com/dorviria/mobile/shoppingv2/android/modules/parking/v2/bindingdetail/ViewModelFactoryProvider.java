/*
 * Chooses a view model factory. It uses the store owner's default factory when the owner offers
 * one and that factory is non-null, and falls back to the fragment's own default factory
 * otherwise.
 */
package com.dorviria.mobile.shoppingv2.android.modules.parking.v2.bindingdetail;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy storeOwner;

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.storeOwner = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        // Reading the Lazy resolves the owner on first use. The binding detail fragment passes
        // this provider only when its factory holder is null.
        if (!(((ViewModelStoreOwner) this.storeOwner.getValue()) instanceof HasDefaultViewModelProviderFactory) || (factory = ((HasDefaultViewModelProviderFactory) ((ViewModelStoreOwner) this.storeOwner.getValue())).getDefaultViewModelProviderFactory()) == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        }
        return factory;
    }
}
