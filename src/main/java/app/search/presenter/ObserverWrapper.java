package app.search.presenter;

import androidx.lifecycle.h0_2;

import cb0.q_2;

/**
 * Forwards values to function. Equality and hash come from the wrapped function, so two wrappers
 * around equal functions compare equal.
 */
public final class ObserverWrapper implements h0_2, cb0.k_2 {
   public final bb0.l_2 function;

   public ObserverWrapper(bb0.l_2 function) {
      super();
      q_2.h(function, "function");
      this.function = function;
   }

   @Override
   public final void a(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final oa0.b_2 c() {
      return this.function;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // Equal only to objects that implement both interfaces and wrap an equal function.
      if (other instanceof h0_2 && other instanceof cb0.k_2) {
         result = q_2.c(this.c(), ((cb0.k_2)other).c());
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.c().hashCode();
   }
}
