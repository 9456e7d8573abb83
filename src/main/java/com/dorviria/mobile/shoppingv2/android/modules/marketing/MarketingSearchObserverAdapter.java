/*
 * Wraps a one-argument Kotlin function as a LiveData Observer that calls the function with each
 * delivered value. Equality and hash code follow the wrapped function, so two adapters around the
 * same function count as one observer when LiveData looks one up to add or remove it.
 */
package com.dorviria.mobile.shoppingv2.android.modules.marketing;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class MarketingSearchObserverAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    public MarketingSearchObserverAdapter(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another Observer that is also a FunctionAdapter and wraps an equal
        // function.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
