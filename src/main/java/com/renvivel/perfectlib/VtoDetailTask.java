/*
 * A Runnable that, when run, calls VtoDetail.MajorDetail.returnSingletonPattern with the detail
 * and callback captured at creation.
 */
package com.renvivel.perfectlib;

public final class VtoDetailTask implements Runnable {
   public final VtoDetail.MajorDetail detail;
   public final VtoObject.Callback callback;

   public static Runnable create(VtoDetail.MajorDetail detail, VtoObject.Callback callback) {
      return new VtoDetailTask(detail, callback);
   }

   public VtoDetailTask(VtoDetail.MajorDetail detail, VtoObject.Callback callback) {
      this.detail = detail;
      this.callback = callback;
   }

   @Override
   public void run() {
      // The detail goes first, then the callback; both are fixed, so each run repeats the same
      // call.
      VtoDetail.MajorDetail.returnSingletonPattern(this.detail, this.callback);
   }
}
