package com.renvivel.perfectlib;

public final class SkuPrefetchTask implements Runnable {
   public final Download.ProgressCallback request;

   public static Runnable create(Download.ProgressCallback request) {
      return new SkuPrefetchTask(request);
   }

   public SkuPrefetchTask(Download.ProgressCallback request) {
      this.request = request;
   }

   @Override
   public void run() {
      // Calls prefetch with the request captured at creation; SkuRefreshTask calls refresh
      // instead.
      SkuHandler.prefetch(this.request);
   }
}
