/*
 * Adapts a zero-argument producer into one that returns a ViewModelStoreOwner; the fragment wraps
 * it in a lazy, so the owner is resolved only once.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.frament;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {


    public final Function0 ownerProducer;


    public StoreOwnerProvider(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // Throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
