package com.dorviria.mobile.shoppingv2.android.modules.auth.update;

import androidx.lifecycle.Observer;

import bb0.Function1;

import cb0.FunctionAdapter;
import cb0.Intrinsics;

import oa0.Function;

/**
 * Equality and hash follow the wrapped function, so two observers wrapping the same function
 * compare equal. hashCode stays consistent with equals.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    public FunctionObserver(Function1 function1) {
        Intrinsics.h(function1, "function");
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.c(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
