/*
 * Turns a SKU set download failure into a value for an RxJava error path: apply returns whatever
 * SkuHandler.onSkuSetDownloadError yields for the SKU, map, callback, counter and index kept at
 * creation.
 */
package com.renvivel.perfectlib;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class SkuSetsErrorHandler implements io.reactivex.functions.Function {
   public final String sku;
   public final Map map;
   public final SkuHandler.DownloadSkuSetsCallback callback;
   /**
    * The counter is held by reference, so any instance given the same AtomicInteger sees the
    * others' changes.
    */
   public final AtomicInteger counter;
   public final int index;

   public static io.reactivex.functions.Function create(String sku, Map map, SkuHandler.DownloadSkuSetsCallback callback, AtomicInteger counter, int index) {
      return new SkuSetsErrorHandler(sku, map, callback, counter, index);
   }

   public SkuSetsErrorHandler(String sku, Map map, SkuHandler.DownloadSkuSetsCallback callback, AtomicInteger counter, int index) {
      this.sku = sku;
      this.map = map;
      this.callback = callback;
      this.counter = counter;
      this.index = index;
   }

   @Override
   public Object apply(Object error) {
      // The five kept values go first, in constructor order, then the error; non-Throwable items
      // fail the cast.
      return SkuHandler.onSkuSetDownloadError(this.sku, this.map, this.callback, this.counter, this.index, (Throwable)error);
   }
}
