/*
 * Packages a download progress event with its look callback, so LookHandler.notifyDownloadProgress
 * can run later on whatever executor receives this Runnable.
 */
package com.renvivel.perfectlib;

public final class LookDownloadTask implements Runnable {
   public final LookHandler.DownloadCallback callback;
   public final app.download3.Event.ProgressEvent request;

   public static Runnable create(LookHandler.DownloadCallback callback, app.download3.Event.ProgressEvent request) {
      return new LookDownloadTask(callback, request);
   }

   public LookDownloadTask(LookHandler.DownloadCallback callback, app.download3.Event.ProgressEvent request) {
      this.callback = callback;
      this.request = request;
   }

   @Override
   public void run() {
      // The event captured at creation is reported, not any later one; the callback goes first.
      LookHandler.notifyDownloadProgress(this.callback, this.request);
   }
}
