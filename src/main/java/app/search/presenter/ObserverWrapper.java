/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing each changed value
 * straight to the function. Equality and hash code follow the wrapped function, so two wrappers
 * around the same function count as the same observer.
 */
package app.search.presenter;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, kotlin.jvm.internal.FunctionAdapter {
   public final kotlin.jvm.functions.Function1 function;

   public ObserverWrapper(kotlin.jvm.functions.Function1 function) {
      super();
      // A null function fails here at construction instead of on the first change.
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final kotlin.Function getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // Only another object that is both an Observer and a FunctionAdapter can be equal; the two
      // delegates are then compared with equals.
      if (other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter) {
         result = Intrinsics.areEqual(this.getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter)other).getFunctionDelegate());
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
