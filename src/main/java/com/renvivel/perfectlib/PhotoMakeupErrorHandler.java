/*
 * Adapts a VtoApplier.ApplyCallback to an RxJava error consumer for photo makeup apply streams.
 */
package com.renvivel.perfectlib;

public final class PhotoMakeupErrorHandler implements io.reactivex.functions.Consumer {
   /**
    * The callback is kept for this handler's lifetime and is passed along with every error it
    * receives.
    */
   public final VtoApplier.ApplyCallback callback;

   public static io.reactivex.functions.Consumer create(VtoApplier.ApplyCallback callback) {
      return new PhotoMakeupErrorHandler(callback);
   }

   public PhotoMakeupErrorHandler(VtoApplier.ApplyCallback callback) {
      this.callback = callback;
   }

   @Override
   public void accept(Object error) {
      // Errors go to PhotoMakeupInternal.onApplyEffectsError; ApplyFailureHandler uses FenneRoInternal
      // instead.
      PhotoMakeupInternal.onApplyEffectsError(this.callback, (Throwable)error);
   }
}
