/*
 * Adapts a Kotlin one-argument function to a Play tasks OnSuccessListener, handing each success
 * result to that function unchanged; a null function is rejected at construction.
 */
package com.dorviria.mobile.shoppingv2.android.modules.update;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessListener implements OnSuccessListener {
    public final Function1 function;

    public SuccessListener(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.function.invoke(obj);
    }
}
