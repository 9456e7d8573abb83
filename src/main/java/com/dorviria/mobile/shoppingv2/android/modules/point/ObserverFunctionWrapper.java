/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, forwarding each emitted value to
 * it.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

public final class ObserverFunctionWrapper implements Observer, FunctionAdapter {

  public final Function1 function;

  public ObserverFunctionWrapper(final Function1 function) {
    this.function = function;
  }

  @Override
  public final void onChanged(Object obj) {
    this.function.invoke(obj);
  }

  @Override
  public final Function getFunctionDelegate() {
    return this.function;
  }

  /**
   * Equality and hash code follow the wrapped function, so two wrappers around the same function
   * count as one observer. An object that is not both an Observer and a FunctionAdapter is never
   * equal.
   */
  @Override
  public final boolean equals(Object obj) {
    boolean isEqual = false;
    if (obj instanceof Observer) {
      if ((obj instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate())) {
        isEqual = true;
      }
    }
    return isEqual;
  }

  @Override
  public final int hashCode() {
    return getFunctionDelegate().hashCode();
  }
}
