/*
 * Adapts a ring create callback to an RxJava Consumer, so each error a stream emits reaches the
 * callback's onFailure.
 */
package com.renvivel.perfectlib;

public final class RingCreateErrorHandler implements io.reactivex.functions.Consumer {
   public final RingVtoApplier.CreateCallback callback;

   public static io.reactivex.functions.Consumer create(RingVtoApplier.CreateCallback callback) {
      return new RingCreateErrorHandler(callback);
   }

   public RingCreateErrorHandler(RingVtoApplier.CreateCallback callback) {
      this.callback = callback;
   }

   @Override
   public void accept(Object error) {
      // Items must be Throwable; anything else fails the cast before onFailure runs.
      this.callback.onFailure((Throwable)error);
   }
}
