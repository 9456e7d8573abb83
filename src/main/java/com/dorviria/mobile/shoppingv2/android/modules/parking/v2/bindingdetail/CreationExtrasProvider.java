/*
 * Picks the CreationExtras used when a view model is created. A non-null result from the optional
 * producer wins. Otherwise it uses the store owner's default extras if the owner offers a default
 * factory, and CreationExtras.Empty if not.
 */
package com.dorviria.mobile.shoppingv2.android.modules.parking.v2.bindingdetail;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 provider;
    public final Lazy storeOwner;

    public CreationExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.provider = function0;
        this.storeOwner = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras result;
        Function0 function0 = this.provider;
        // The binding detail fragment passes a null producer, so there the owner's defaults apply.
        // The Lazy owner is read here at call time, not in the constructor.
        return (function0 == null || (result = (CreationExtras) function0.invoke()) == null) ? ((ViewModelStoreOwner) this.storeOwner.getValue()) instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) ((ViewModelStoreOwner) this.storeOwner.getValue())).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE : result;
    }
}
