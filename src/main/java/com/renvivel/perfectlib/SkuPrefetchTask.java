/*
 * A Runnable that calls SkuHandler.prefetch with the progress callback captured at creation.
 */
package com.renvivel.perfectlib;

public final class SkuPrefetchTask implements Runnable {
   public final app.download3.ProgressCallback request;

   public static Runnable create(app.download3.ProgressCallback request) {
      return new SkuPrefetchTask(request);
   }

   public SkuPrefetchTask(app.download3.ProgressCallback request) {
      this.request = request;
   }

   @Override
   public void run() {
      // Each run prefetches again with the same callback.
      SkuHandler.prefetch(this.request);
   }
}
