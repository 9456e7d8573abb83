/*
 * Picks CreationExtras for a ViewModel scoped to a lazily resolved owner. The producer's extras
 * come first; next come the owner's default extras if the owner implements
 * HasDefaultViewModelProviderFactory; otherwise CreationExtras.Empty is used.
 * UpdateStateDialogFragment passes a null producer, so there the owner decides.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.update;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerCreationExtrasProvider extends Lambda implements Function0 {

    public final Function0 $extrasProducer;
    public final Lazy $owner$delegate;

    public OwnerCreationExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner$delegate = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras producedExtras;
        Function0 function0 = this.$extrasProducer;
        if (function0 != null && (producedExtras = (CreationExtras) function0.invoke()) != null) {
            return producedExtras;
        }
        // Reading the Lazy resolves the owner on first use. The same Lazy is shared with
        // OwnerStoreProvider and OwnerViewModelFactoryProvider, so all three work with one owner.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
