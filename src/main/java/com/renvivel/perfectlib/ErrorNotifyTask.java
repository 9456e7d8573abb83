/*
 * Defers an error report: the notifier, error and listener are captured now, and
 * ErrorNotifier.notifyError is called with them only when run, on whatever thread executes it.
 */
package com.renvivel.perfectlib;

public final class ErrorNotifyTask implements Runnable {
   public final ErrorNotifier owner;
   public final Throwable error;
   public final ErrorNotifier.Listener listener;

   public static Runnable create(ErrorNotifier owner, Throwable error, ErrorNotifier.Listener listener) {
      return new ErrorNotifyTask(owner, error, listener);
   }

   public ErrorNotifyTask(ErrorNotifier owner, Throwable error, ErrorNotifier.Listener listener) {
      this.owner = owner;
      this.error = error;
      this.listener = listener;
   }

   @Override
   public void run() {
      // All three values are fixed at creation, so running the task again reports the same error
      // again.
      ErrorNotifier.notifyError(this.owner, this.error, this.listener);
   }
}
