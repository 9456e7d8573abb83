package com.renvivel.perfectlib;

public final class PerfectLibToggleTask implements StreamFunctions.RunAction {
   public final boolean enabled;

   public static StreamFunctions.RunAction create(boolean enabled) {
      return new PerfectLibToggleTask(enabled);
   }

   public PerfectLibToggleTask(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public void run() {
      // Logs the flag captured at creation, not a value read when run.
      PerfectLib.logPreviewModeEnd(this.enabled);
   }
}
