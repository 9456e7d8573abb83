package com.renvivel.perfectlib;

public final class LookDownloadTask implements Runnable {
   public final LookHandler.DownloadCallback callback;
   public final Download.Event.ProgressEvent request;

   public static Runnable create(LookHandler.DownloadCallback callback, Download.Event.ProgressEvent request) {
      return new LookDownloadTask(callback, request);
   }

   public LookDownloadTask(LookHandler.DownloadCallback callback, Download.Event.ProgressEvent request) {
      this.callback = callback;
      this.request = request;
   }

   @Override
   public void run() {
      // Each task carries one progress event, fixed at creation, and reports it to the callback
      // when run.
      LookHandler.notifyDownloadProgress(this.callback, this.request);
   }
}
