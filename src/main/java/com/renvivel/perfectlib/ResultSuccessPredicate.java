/*
 * A shared, stateless RxJava Predicate that lets through only Guava Optional results holding a
 * value; empty ones are dropped.
 */
package com.renvivel.perfectlib;

public final class ResultSuccessPredicate implements io.reactivex.functions.Predicate {
   public static final ResultSuccessPredicate INSTANCE = new ResultSuccessPredicate();

   public static io.reactivex.functions.Predicate getInstance() {
      return INSTANCE;
   }

   public ResultSuccessPredicate() {
   }

   @Override
   public boolean test(Object result) {
      // Any item that is not an Optional fails the cast.
      return ((com.google.common.base.Optional)result).isPresent();
   }
}
