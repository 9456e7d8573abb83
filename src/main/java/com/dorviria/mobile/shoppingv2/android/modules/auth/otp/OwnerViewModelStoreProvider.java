/*
 * Returns the view model store of a lazily resolved owner, resolving the owner only when the store
 * is first needed.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.otp;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Lazy $ownerLazy;

    public OwnerViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$ownerLazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        // Reading the lazy resolves the owner once, and later calls reuse that owner.
        return ((ViewModelStoreOwner) this.$ownerLazy.getValue()).getViewModelStore();
    }
}
