package com.renvivel.perfectlib;

import android.util.Pair;

public final class PairTransformer implements StreamFunctions.ItemMapper {
   public static final PairTransformer INSTANCE = new PairTransformer();

   public static StreamFunctions.ItemMapper getInstance() {
      return INSTANCE;
   }

   public PairTransformer() {
   }

   @Override
   public Object apply(Object pair) {
      // Holds no state; items must be android.util.Pair, or the cast throws.
      return PhotoMakeupInternal.mapPair((Pair)pair);
   }
}
