/*
 * Adapts a Kotlin one-argument function into a LiveData Observer that passes each new value to the
 * function. Equality and hashing follow the wrapped function, so two wrappers of equal functions
 * count as the same observer.
 */
package app.livestream;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverFunctionWrapper implements Observer, FunctionAdapter {
    public final kotlin.jvm.functions.Function1 function;

    public ObserverFunctionWrapper(kotlin.jvm.functions.Function1 function) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        // Whatever the function returns is discarded.
        function.invoke(obj);
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal to any Observer that also implements FunctionAdapter and wraps an equal function; hashCode
        // follows the function.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return kotlin.jvm.internal.Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, which compares the same delegate.
        return getFunctionDelegate().hashCode();
    }
}
