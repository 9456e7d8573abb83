/*
 * Chooses the ViewModelProvider.Factory for a view model whose owner comes from a shared Lazy. The
 * owner's default factory is used when the owner has one; otherwise the given fragment's default
 * factory is used.
 */
package app.search.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryFromOwner extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy owner;

    public ViewModelFactoryFromOwner(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Forces the shared owner Lazy; in SearchLimitFragment that owner is the fragment itself,
        // so both branches reach the same fragment factory.
        ViewModelStoreOwner defaultViewModelCreationExtras = ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        if (defaultViewModelCreationExtras instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) defaultViewModelCreationExtras;
        }

        ViewModelProvider.Factory factory = null;
        if (hasDefaultViewModelProviderFactory != null) {
            factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }

        // Covers owners without a default factory, as well as a null factory result.
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }

        // Still throws if the fragment's own factory is also null.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
