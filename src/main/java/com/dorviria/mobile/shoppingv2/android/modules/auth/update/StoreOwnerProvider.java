/*
 * Calls the owner producer and casts its result to ViewModelStoreOwner. UpdateStateDialogFragment
 * wraps this in an unsynchronized Lazy, so the producer runs once, on first access.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.update;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {

    public final Function0 $ownerProducer;

    public StoreOwnerProvider(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
