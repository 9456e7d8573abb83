/*
 * Lets a Kotlin one-argument function serve as a LiveData Observer: each value delivered to
 * onChanged is passed straight to the wrapped function. Equality and hashing follow the wrapped
 * function, so two wrappers around the same function compare equal.
 */
package app.search.presenter;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer, FunctionAdapter
{
    /**
     * Its result is ignored; only the side effect of handling the value matters.
     */
    public final Function1 function;
    
    public LiveDataObserver(final Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }
    
    @Override
    public final void onChanged(final Object value) {
        this.function.invoke(value);
    }
    
    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // The other object must be both an Observer and a FunctionAdapter, and its delegate must
        // equal this one.
        return o instanceof Observer && o instanceof FunctionAdapter && Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)o).getFunctionDelegate());
    }
    
    @Override
    public final int hashCode() {
        // Kept consistent with equals by hashing the same delegate.
        return this.getFunctionDelegate().hashCode();
    }
}
