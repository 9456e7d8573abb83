/*
 * Supplies the ViewModelStore of a lazily resolved owner, so the store that holds a view model is
 * looked up only when the view model is first requested.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider
extends Lambda
implements Function0 {
    public final Lazy ownerLazy;

    @Override
    public final ViewModelStore invoke() {
        // Forces the shared owner lazy. A null owner makes this call throw NullPointerException.
        return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }
}
