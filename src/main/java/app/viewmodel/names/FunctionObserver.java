/*
 * Adapts a Kotlin Function1 to an androidx Observer. onChanged forwards each value to the stored
 * function, and getFunctionDelegate exposes that function. Equality and hashing both follow the
 * delegate, so two adapters around equal functions compare equal, which lets an observer be
 * matched by the function it wraps.
 */
package app.viewmodel.names;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // Only objects implementing both Observer and FunctionAdapter can compare equal.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the delegate alone, consistent with equals, which compares delegates only.
        return this.getFunctionDelegate().hashCode();
    }
}
