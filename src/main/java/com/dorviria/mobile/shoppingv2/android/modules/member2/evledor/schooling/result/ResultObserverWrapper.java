/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing each emitted value
 * straight to the function. Equality and hash code follow the wrapped function, so two wrappers
 * around the same function compare equal.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.result;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ResultObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public ResultObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Both interfaces are required; a plain Observer, or an adapter that is not an Observer,
        // is never equal to this one.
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
