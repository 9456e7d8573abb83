/*
 * A Runnable that calls SkuHandler.refresh with the progress callback captured at creation.
 */
package com.renvivel.perfectlib;

public final class SkuRefreshTask implements Runnable {
   public final app.download3.ProgressCallback request;

   public static Runnable create(app.download3.ProgressCallback request) {
      return new SkuRefreshTask(request);
   }

   public SkuRefreshTask(app.download3.ProgressCallback request) {
      this.request = request;
   }

   @Override
   public void run() {
      // Each run refreshes again with the same callback.
      SkuHandler.refresh(this.request);
   }
}
