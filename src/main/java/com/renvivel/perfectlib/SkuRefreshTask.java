package com.renvivel.perfectlib;

public final class SkuRefreshTask implements Runnable {
   public final Download.ProgressCallback request;

   public static Runnable create(Download.ProgressCallback request) {
      return new SkuRefreshTask(request);
   }

   public SkuRefreshTask(Download.ProgressCallback request) {
      this.request = request;
   }

   @Override
   public void run() {
      // Calls refresh, not prefetch, with the request captured at creation.
      SkuHandler.refresh(this.request);
   }
}
