/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each value given to onChanged goes
 * straight to the wrapped function, and equality and hashing follow that function.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PointHistoryActivity$ObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public PointHistoryActivity$ObserverAdapter(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    /**
     * Any object that is both an Observer and a FunctionAdapter counts as equal when the two
     * delegates are equal, not only this class; hashCode uses the same delegate, so equal adapters
     * hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
