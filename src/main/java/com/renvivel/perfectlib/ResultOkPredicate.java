package com.renvivel.perfectlib;

public final class ResultOkPredicate implements StreamFunctions.ItemFilter {
   public static final ResultOkPredicate INSTANCE = new ResultOkPredicate();

   public static StreamFunctions.ItemFilter getInstance() {
      return INSTANCE;
   }

   public ResultOkPredicate() {
   }

   @Override
   public boolean test(Object result) {
      // Lets through only OptionalResult items whose value is present; empty ones are dropped.
      return ((CommonTypes.OptionalResult)result).isPresent();
   }
}
