/*
 * Returns the ViewModelStore of the owner held in the shared Lazy, resolving the owner on the
 * first call. The store sets the ViewModel's lifetime, which is the fragment's in
 * UpdateStateDialogFragment, where the owner is the fragment itself.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.update;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreProvider extends Lambda implements Function0 {

    public final Lazy $owner$delegate;

    public OwnerStoreProvider(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
