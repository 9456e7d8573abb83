/*
 * Lets a Kotlin one-argument function act as a LiveData Observer: each value passed to onChanged
 * goes to the wrapped function. Equality and hash code follow the wrapped function, not the
 * wrapper.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, FunctionAdapter {
  public final Function1 function;

  public ObserverWrapper(Function1 function) {
    this.function = function;
  }

  @Override
  public final void onChanged(Object p0) {
    this.function.invoke(p0);
  }

  @Override
  public final Function getFunctionDelegate() {
    return this.function;
  }

  @Override
  public final boolean equals(Object it) {
    // Any other object that is both an Observer and a FunctionAdapter compares by its delegate.
    // Everything else, null included, is unequal.
    return it instanceof Observer && it instanceof FunctionAdapter
        ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) it).getFunctionDelegate())
        : false;
  }

  @Override
  public final int hashCode() {
    return this.getFunctionDelegate().hashCode();
  }
}
