/*
 * A shared, stateless Predicate that keeps the SkuStore.Record.State values
 * SkuHandler.isStateValid accepts.
 */
package com.renvivel.perfectlib;

public final class SkuStatePredicate implements io.reactivex.functions.Predicate {
   public static final SkuStatePredicate INSTANCE = new SkuStatePredicate();

   public static io.reactivex.functions.Predicate getInstance() {
      return INSTANCE;
   }

   public SkuStatePredicate() {
   }

   @Override
   public boolean test(Object state) {
      // Non-State items fail the cast rather than testing false.
      return SkuHandler.isStateValid((SkuStore.Record.State)state);
   }
}
