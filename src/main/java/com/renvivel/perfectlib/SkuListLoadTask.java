/*
 * Defers SkuHandler.loadSkus until call, using the list kept at creation.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

public final class SkuListLoadTask implements Callable {
   public final List skus;

   public static Callable create(List skus) {
      return new SkuListLoadTask(skus);
   }

   public SkuListLoadTask(List skus) {
      this.skus = skus;
   }

   @Override
   public Object call() {
      // The same List object is passed on each call.
      return SkuHandler.loadSkus(this.skus);
   }
}
