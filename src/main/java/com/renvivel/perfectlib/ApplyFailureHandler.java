package com.renvivel.perfectlib;

public final class ApplyFailureHandler implements StreamFunctions.ItemConsumer {
   public final VtoApplier.ApplyCallback callback;

   public static StreamFunctions.ItemConsumer create(VtoApplier.ApplyCallback callback) {
      return new ApplyFailureHandler(callback);
   }

   public ApplyFailureHandler(VtoApplier.ApplyCallback callback) {
      this.callback = callback;
   }

   @Override
   public void accept(Object error) {
      // Errors go to FenneRoInternal.onApplyError with the kept callback; non-Throwable items
      // fail the cast.
      FenneRoInternal.onApplyError(this.callback, (Throwable)error);
   }
}
