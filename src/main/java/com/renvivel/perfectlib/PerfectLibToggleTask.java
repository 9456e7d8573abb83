/*
 * An RxJava Action that, when run, calls PerfectLib.logPreviewModeEnd with the boolean fixed at
 * creation.
 */
package com.renvivel.perfectlib;

public final class PerfectLibToggleTask implements io.reactivex.functions.Action {
   public final boolean enabled;

   public static io.reactivex.functions.Action create(boolean enabled) {
      return new PerfectLibToggleTask(enabled);
   }

   public PerfectLibToggleTask(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public void run() {
      // The flag cannot change after creation; another value needs a new action.
      PerfectLib.logPreviewModeEnd(this.enabled);
   }
}
