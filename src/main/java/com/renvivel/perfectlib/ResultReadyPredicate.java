/*
 * A shared, stateless RxJava Predicate that is true only for a present Guava Optional, so empty
 * results are filtered out.
 */
package com.renvivel.perfectlib;

public final class ResultReadyPredicate implements io.reactivex.functions.Predicate {
   public static final ResultReadyPredicate INSTANCE = new ResultReadyPredicate();

   public static io.reactivex.functions.Predicate getInstance() {
      return INSTANCE;
   }

   public ResultReadyPredicate() {
   }

   @Override
   public boolean test(Object result) {
      // Items that are not Optional fail the cast.
      return ((com.google.common.base.Optional)result).isPresent();
   }
}
