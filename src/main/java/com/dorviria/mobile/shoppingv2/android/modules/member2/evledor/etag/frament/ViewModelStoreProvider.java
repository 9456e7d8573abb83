/*
 * Returns the ViewModelStore of the owner held in a lazy. The owner is resolved on the first
 * invoke rather than at construction, so the fragment can build this in its constructor before it
 * is attached.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.frament;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {


    public final Lazy ownerLazy;


    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStoreOwner of = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        ViewModelStore p = of.getViewModelStore();
        return p;
    }
}
