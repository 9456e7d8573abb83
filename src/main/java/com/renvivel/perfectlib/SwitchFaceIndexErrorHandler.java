/*
 * Routes each error from a face index switch stream to PhotoMakeup.onSwitchFaceIndexError, along
 * with the callback kept at creation.
 */
package com.renvivel.perfectlib;

public final class SwitchFaceIndexErrorHandler implements io.reactivex.functions.Consumer {
   public final PhotoMakeup.SwitchFaceIndexCallback callback;

   public static io.reactivex.functions.Consumer create(PhotoMakeup.SwitchFaceIndexCallback callback) {
      return new SwitchFaceIndexErrorHandler(callback);
   }

   public SwitchFaceIndexErrorHandler(PhotoMakeup.SwitchFaceIndexCallback callback) {
      this.callback = callback;
   }

   @Override
   public void accept(Object error) {
      // Items must be Throwable; the callback is passed first, then the error.
      PhotoMakeup.onSwitchFaceIndexError(this.callback, (Throwable)error);
   }
}
