package com.renvivel.perfectlib;

public final class ApplyFailureHandler implements io.reactivex.functions.Consumer {
   public final VtoApplier.ApplyCallback callback;

   public static io.reactivex.functions.Consumer create(VtoApplier.ApplyCallback callback) {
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
