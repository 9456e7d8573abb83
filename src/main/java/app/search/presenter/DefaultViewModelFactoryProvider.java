/*
 * Chooses the ViewModelProvider.Factory used to build the fragment's view model. It first tries
 * the lazily resolved owner's default factory, when the owner provides one and it is non-null.
 * Otherwise it falls back to the fragment's own default factory. A missing fallback is reported as
 * an exception instead of returning null.
 */
package app.search.presenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0
{
    /**
     * Fallback source, used when the owner has no usable default factory.
     */
    public final Fragment fragment;
    /**
     * Shared with the extras and store providers, so all three resolve the same owner instance.
     */
    public final Lazy owner;
    
    public DefaultViewModelFactoryProvider(final Fragment fragment, final Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }
    
    @Override
    public final ViewModelProvider.Factory invoke() {
        final ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
        final HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory)storeOwner : null;
        ViewModelProvider.Factory factory;
        if (hasDefaultViewModelProviderFactory != null) {
            factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
            // A null factory from the owner is treated like an owner without one and falls through
            // to the fragment.
            if (factory != null) {
                return factory;
            }
        }
        factory = this.fragment.getDefaultViewModelProviderFactory();
        // Throws if the fragment yields null, so a null factory never reaches the view-model
        // machinery.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
