package app.livestream;

import androidx.lifecycle.Observer;

import cb0.k_2;

/**
 * Adapts a function to an Observer. Each change is passed straight to the function.
 */
public final class ObserverFunctionWrapper implements Observer, k_2 {
    public final bb0.l_2 function;

    public ObserverFunctionWrapper(bb0.l_2 function) {
        cb0.q_2.h(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final oa0.b_2 c() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal to any Observer that also implements k_2 and wraps an equal function; hashCode
        // follows the function.
        if ((other instanceof Observer) && (other instanceof k_2)) {
            return cb0.q_2.c(c(), ((k_2) other).c());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return c().hashCode();
    }
}
