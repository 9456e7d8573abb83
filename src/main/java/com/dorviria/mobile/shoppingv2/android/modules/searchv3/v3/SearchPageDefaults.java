/*
 * Holds a shared SearchPageParameters built entirely from defaults. Also holds an adapter that
 * lets a Kotlin one-argument function serve as a LiveData Observer, where onChanged forwards each
 * value to the function.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

public abstract class SearchPageDefaults {
    // Every argument left at its default value.
    public static final SearchPageParameters DEFAULT = new SearchPageParameters(null, null, null, null, null, false, null,
            null, false, null, 1023, null);

    public static final class ObserverFunctionWrapper implements Observer, FunctionAdapter {
        /**
         * Never null, because the constructor checks it; hashCode relies on that.
         */
        public final Function1 function;

        public ObserverFunctionWrapper(Function1 function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final void onChanged(Object obj) {
            // Passes the emitted value straight through to the function, including null.
            this.function.invoke(obj);
        }

        @Override
        public final Function getFunctionDelegate() {
            return this.function;
        }

        /**
         * Equality and hashCode go by the wrapped function from getFunctionDelegate(). Two wrappers around the same
         * function therefore compare equal.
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
            // Hashes the delegate, consistent with equals, so wrappers around one function hash
            // alike.
            return getFunctionDelegate().hashCode();
        }
    }

    /**
     * Returns the one shared instance; its mask 1023 is 0x3FF, which sets all ten bits from 1 to
     * 0x200, so each null or false passed is swapped for a default before the non-null checks run.
     */
    public static final SearchPageParameters getDEFAULT() {
        return DEFAULT;
    }

}
