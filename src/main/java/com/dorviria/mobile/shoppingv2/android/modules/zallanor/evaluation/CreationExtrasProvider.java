/*
 * Resolves the CreationExtras used when a view model is created. It tries, in order, an explicit
 * producer, then the owner's default extras, then an empty set. The owner comes from a lazy shared
 * with the other providers, so it is only resolved when extras are first needed.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider
extends Lambda
implements Function0 {
    /**
     * May be null, in which case only the owner is consulted.
     */
    public final Function0 extrasProducer;
    public final Lazy ownerLazy;

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 function0 = this.extrasProducer;
        // A producer that returns null falls through to the owner instead of being returned.
        if (function0 != null && (extras = (CreationExtras) function0.invoke()) != null) {
            return extras;
        }
        ViewModelStoreOwner viewModelStoreOwner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        // An owner without default-factory support offers no extras, so the code below returns
        // Empty.
        HasDefaultViewModelProviderFactory factoryOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }

    public CreationExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.extrasProducer = function0;
        this.ownerLazy = lazy;
    }
}
