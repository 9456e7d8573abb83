/*
 * Picks the ViewModelProvider.Factory for a lazily created view model: the owner's default factory
 * when the owner offers one and it is non-null, otherwise the default factory of the fragment that
 * declared the view model.
 */
package app.hotsale2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;
    public final Lazy owner;

    public ViewModelFactoryProvider(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Shares the owner Lazy with the store and extras providers, so all three use the same
        // resolved owner.
        ViewModelStoreOwner it = ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue());
        HasDefaultViewModelProviderFactory fragmentOwner =
                (HasDefaultViewModelProviderFactory) (it instanceof HasDefaultViewModelProviderFactory
                        ? it
                        : null);
        ViewModelProvider.Factory owner2 = null;
        if (fragmentOwner != null) {
            owner2 = fragmentOwner.getDefaultViewModelProviderFactory();
            if (owner2 != null) {
                return owner2;
            }
        }
        // Fallback when the owner does not implement HasDefaultViewModelProviderFactory or returns
        // null; the check throws if this fragment reports no factory.
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
