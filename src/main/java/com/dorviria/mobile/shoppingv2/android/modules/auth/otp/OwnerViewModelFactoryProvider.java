/*
 * Picks the factory for view models scoped to a lazily resolved owner: the owner's own default
 * factory when it has one, otherwise the fragment's default factory.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.otp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_viewModels;
    public final Lazy $ownerLazy;

    public OwnerViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_viewModels = fragment;
        this.$ownerLazy = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelStoreOwner ownerOf = ((ViewModelStoreOwner) this.$ownerLazy.getValue());
        // Owners without a default factory are treated as null, so both cases reach the fragment
        // fallback.
        if (!(ownerOf instanceof HasDefaultViewModelProviderFactory)) {
            ownerOf = null;
        }
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory2 = (HasDefaultViewModelProviderFactory) ownerOf;
        // A non-null owner factory wins, and a null return from the owner also falls through.
        if (hasDefaultViewModelProviderFactory2 != null && (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory2.getDefaultViewModelProviderFactory()) != null) {
            return defaultViewModelProviderFactory;
        }
        // In OtpFragment the owner is the fragment itself, and an androidx Fragment implements
        // HasDefaultViewModelProviderFactory, so the first path is the one taken there.
        ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.$this_viewModels.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory2;
    }
}
