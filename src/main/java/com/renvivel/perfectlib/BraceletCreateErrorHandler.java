/*
 * Adapts a bracelet create callback to an RxJava Consumer, so each error a stream emits is
 * reported through the callback's onFailure.
 */
package com.renvivel.perfectlib;

public final class BraceletCreateErrorHandler implements io.reactivex.functions.Consumer {
   public final BraceletVtoApplier.CreateCallback callback;

   public static io.reactivex.functions.Consumer create(BraceletVtoApplier.CreateCallback callback) {
      return new BraceletCreateErrorHandler(callback);
   }

   public BraceletCreateErrorHandler(BraceletVtoApplier.CreateCallback callback) {
      this.callback = callback;
   }

   @Override
   public void accept(Object error) {
      // Items must be Throwable; anything else fails the cast before onFailure runs.
      this.callback.onFailure((Throwable)error);
   }
}
