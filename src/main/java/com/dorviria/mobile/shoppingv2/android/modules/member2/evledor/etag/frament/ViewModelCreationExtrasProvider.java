/*
 * Chooses the CreationExtras used when the view model is first created. A non-null result from the
 * optional provider wins; otherwise the owner's default extras are used, and otherwise an empty
 * set. The owner comes from the same lazy that the store and factory providers use, so all three
 * agree on one owner.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.frament;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Lazy $owner$delegate;
    public final Function0 provider;

    public ViewModelCreationExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.provider = function0;
        this.$owner$delegate = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultExtras;
        Function0 function0 = this.provider;
        // ETagPage1Fragment passes null here, so its extras always come from the owner branch
        // below.
        if (function0 != null) {
            defaultExtras = (CreationExtras) function0.invoke();
            if (defaultExtras != null) {
                return defaultExtras;
            }
        }
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        // An owner without default-factory support, such as a plain ViewModelStoreOwner, gets
        // CreationExtras.Empty.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            defaultExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else {
            defaultExtras = CreationExtras.Empty.INSTANCE;
        }
        return defaultExtras;
    }
}
