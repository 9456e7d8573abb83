/*
 * A shared, stateless function that turns each android.util.Pair setting into an EffectId through
 * PhotoMakeupInternal.settingToEffectId.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

public final class PairTransformer implements io.reactivex.functions.Function {
   public static final PairTransformer INSTANCE = new PairTransformer();

   public static io.reactivex.functions.Function getInstance() {
      return INSTANCE;
   }

   public PairTransformer() {
   }

   @Override
   public Object apply(Object pair) {
      // Non-Pair items fail the cast.
      return PhotoMakeupInternal.settingToEffectId((Pair)pair);
   }
}
