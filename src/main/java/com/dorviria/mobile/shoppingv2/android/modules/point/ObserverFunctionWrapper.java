package com.dorviria.mobile.shoppingv2.android.modules.point;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

/**
 * Lets a function act as a LiveData Observer.
 */
public final class ObserverFunctionWrapper implements Observer, FunctionAdapter {

  public final Function1 function;

  public ObserverFunctionWrapper(final Function1 function1) {
    this.function = function1;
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
   * Two wrappers count as equal when they wrap the same function, so a fresh wrapper around the
   * same function matches an existing observer.
   */
  @Override
  public final boolean equals(Object obj) {
    boolean z = false;
    if (obj instanceof Observer) {
      if ((obj instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate())) {
        z = true;
      }
    }
    return z;
  }

  @Override
  public final int hashCode() {
    // Hashes the wrapped function to stay consistent with equals.
    return getFunctionDelegate().hashCode();
  }
}
