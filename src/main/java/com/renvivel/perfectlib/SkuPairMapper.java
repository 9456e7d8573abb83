/*
 * A shared, stateless function mapping each android.util.Pair through SkuHandler.mapSkuPair.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

public final class SkuPairMapper implements io.reactivex.functions.Function {
   public static final SkuPairMapper INSTANCE = new SkuPairMapper();

   public static io.reactivex.functions.Function getInstance() {
      return INSTANCE;
   }

   public SkuPairMapper() {
   }

   @Override
   public Object apply(Object pair) {
      // Non-Pair items fail the cast.
      return SkuHandler.mapSkuPair((Pair)pair);
   }
}
