package app.viewmodel.names;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import cb0.k_2;
import cb0.q_2;

import oa0.b_2;

/**
 * Equality and hashCode rest on c(), the wrapped function, not on observer identity.
 */
public final class FunctionObserver implements Observer, k_2 {
    public final l_2 function;

    public FunctionObserver(l_2 function) {
        q_2.h(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final b_2 c() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // Only objects implementing both Observer and k_2 can compare equal.
        if (other instanceof Observer && other instanceof k_2) {
            return q_2.c(this.c(), ((k_2) other).c());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.c().hashCode();
    }
}
