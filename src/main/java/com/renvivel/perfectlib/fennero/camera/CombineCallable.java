/*
 * Captures the three arguments for ApplyEffectCtrl.combine so that the call runs later, on
 * whichever thread invokes call(). Its result becomes the Callable's value. The collections and
 * entry are held by reference, so changes made before call() are seen.
 */
package com.renvivel.perfectlib.fennero.camera;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Callable;

public final class CombineCallable implements Callable {
   public final Collection values;
   public final Map.Entry entry;
   public final Collection extras;

   public static Callable create(Collection values, Map.Entry entry, Collection extras) {
      return new CombineCallable(values, entry, extras);
   }

   public CombineCallable(Collection values, Map.Entry entry, Collection extras) {
      super();
      this.values = values;
      this.entry = entry;
      this.extras = extras;
   }

   @Override
   public Object call() {
      return ApplyEffectCtrl.combine(this.values, this.entry, this.extras);
   }
}
