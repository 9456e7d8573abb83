/*
 * Adapts a Kotlin one-argument function into a LiveData Observer. It forwards each new value to
 * the function and identifies itself by that wrapped function.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver
implements Observer,
FunctionAdapter {
    public final Function1 function;

    public LiveDataObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object object) {
        // The function's return value is discarded.
        this.function.invoke(object);
    }

    @Override
    public final boolean equals(Object object) {
        // Two adapters are equal when they wrap equal functions. Lookups that rely on equals
        // therefore match any wrapper of the same function, not only this instance.
        return object instanceof Observer && object instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) object).getFunctionDelegate()) : false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        // Hashes the same delegate that equals compares, keeping hashCode consistent with equals.
        return this.getFunctionDelegate().hashCode();
    }
}
