package com.dorviria.mobile.shoppingv2.android.modules.auth.update;

import androidx.lifecycle.ViewModelStoreOwner;

import bb0.Function0;

import cb0.Lambda;

/**
 * Casts whatever the provider returns. A provider returning something that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) ownerProvider.invoke();
    }

    public StoreOwnerProvider(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }


}
