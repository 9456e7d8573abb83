/*
 * Carries a key and a download-and-apply callback into an RxJava error path, so a failure reaches
 * FenneRoInternal.onDownloadAndApplyError together with the key it belongs to.
 */
package com.renvivel.perfectlib;

public final class DownloadAndApplyErrorHandler implements io.reactivex.functions.Consumer {
   public final String key;
   public final VtoApplier.DownloadAndApplyCallback callback;

   public static io.reactivex.functions.Consumer create(String key, VtoApplier.DownloadAndApplyCallback callback) {
      return new DownloadAndApplyErrorHandler(key, callback);
   }

   public DownloadAndApplyErrorHandler(String key, VtoApplier.DownloadAndApplyCallback callback) {
      this.key = key;
      this.callback = callback;
   }

   @Override
   public void accept(Object error) {
      // Non-Throwable items fail the cast; the key is passed first, then the callback, then the
      // error.
      FenneRoInternal.onDownloadAndApplyError(this.key, this.callback, (Throwable)error);
   }
}
