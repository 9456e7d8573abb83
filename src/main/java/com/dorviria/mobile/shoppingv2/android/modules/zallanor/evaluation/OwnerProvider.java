/*
 * Turns a generic producer into one typed as ViewModelStoreOwner by casting whatever the producer
 * returns.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider
extends Lambda
implements Function0 {
    public final Function0 producer;

    public OwnerProvider(Function0 function0) {
        super(0);
        this.producer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // A value that is not a ViewModelStoreOwner throws ClassCastException here, while null
        // passes through unchanged.
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
