/*
 * Casts another function's result to ViewModelStoreOwner. It feeds the lazily resolved owner, and
 * a result that is not an owner fails with a ClassCastException on first use.
 */
package com.dorviria.mobile.shoppingv2.android.modules.parking.v2.bindingdetail;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public StoreOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
