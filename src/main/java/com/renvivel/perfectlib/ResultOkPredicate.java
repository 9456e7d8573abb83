/*
 * A shared, stateless RxJava Predicate that passes only present Guava Optional results, so
 * filtering with it drops empty ones.
 */
package com.renvivel.perfectlib;

public final class ResultOkPredicate implements io.reactivex.functions.Predicate {
   public static final ResultOkPredicate INSTANCE = new ResultOkPredicate();

   public static io.reactivex.functions.Predicate getInstance() {
      return INSTANCE;
   }

   public ResultOkPredicate() {
   }

   @Override
   public boolean test(Object result) {
      // Non-Optional items fail the cast rather than testing false.
      return ((com.google.common.base.Optional)result).isPresent();
   }
}
