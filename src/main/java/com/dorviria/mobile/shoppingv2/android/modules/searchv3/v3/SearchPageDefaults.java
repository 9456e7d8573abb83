package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3;

import androidx.lifecycle.Observer;

import bb0.l_2;

import cb0.k_2;
import cb0.q_2;

import oa0.b_2;

public abstract class SearchPageDefaults {
    // Every argument left at its default value.
    public static final SearchPageParameters DEFAULT = new SearchPageParameters(null, null, null, null, null, false, null,
            null, false, null, 1023, null);

    /**
     * Adapts a function to an Observer, so onChanged forwards each value to it.
     */
    public static final class ObserverFunctionWrapper implements Observer, k_2 {
        public final l_2 function;

        public ObserverFunctionWrapper(l_2 function) {
            q_2.h(function, "function");
            this.function = function;
        }

        @Override
        public final void onChanged(Object obj) {
            this.function.invoke(obj);
        }

        @Override
        public final b_2 c() {
            return this.function;
        }

        /**
         * Equality and hashCode go by the wrapped function from c(). Two wrappers around the same
         * function therefore compare equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if ((obj instanceof Observer) && (obj instanceof k_2)) {
                return q_2.c(c(), ((k_2) obj).c());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return c().hashCode();
        }
    }

    public static final SearchPageParameters getDEFAULT() {
        return DEFAULT;
    }

}
