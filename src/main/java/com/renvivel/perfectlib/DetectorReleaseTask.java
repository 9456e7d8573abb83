/*
 * A shared, stateless Runnable that calls Analytics.Detector.release each time it runs, so the
 * single INSTANCE can be reused for any number of runs.
 */
package com.renvivel.perfectlib;

public final class DetectorReleaseTask implements Runnable {
   public static final DetectorReleaseTask INSTANCE = new DetectorReleaseTask();

   public static Runnable getInstance() {
      return INSTANCE;
   }

   public DetectorReleaseTask() {
   }

   @Override
   public void run() {
      Analytics.Detector.release();
   }
}
