/*
 * A Runnable that, when run, calls SkinCareRecommendationHandler.failClearAllRunning with the
 * recommended products callback kept at creation.
 */
package com.renvivel.perfectlib;

public final class RecommendationFetchTask implements Runnable {
   public final RecommendationHandler.GetRecommendedProductsCallback callback;

   public static Runnable create(RecommendationHandler.GetRecommendedProductsCallback callback) {
      return new RecommendationFetchTask(callback);
   }

   public RecommendationFetchTask(RecommendationHandler.GetRecommendedProductsCallback callback) {
      this.callback = callback;
   }

   @Override
   public void run() {
      // Each run passes the same callback, with nothing checked first.
      SkinCareRecommendationHandler.failClearAllRunning(this.callback);
   }
}
