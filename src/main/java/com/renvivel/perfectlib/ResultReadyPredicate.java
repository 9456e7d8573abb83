package com.renvivel.perfectlib;

public final class ResultReadyPredicate implements StreamFunctions.ItemFilter {
   public static final ResultReadyPredicate INSTANCE = new ResultReadyPredicate();

   public static StreamFunctions.ItemFilter getInstance() {
      return INSTANCE;
   }

   public ResultReadyPredicate() {
   }

   @Override
   public boolean test(Object result) {
      // Lets through only OptionalResult items that hold a value; empty results are dropped.
      return ((CommonTypes.OptionalResult)result).isPresent();
   }
}
