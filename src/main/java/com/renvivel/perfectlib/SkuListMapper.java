/*
 * Maps each emitted CacheSupport.Triple through SkuHandler.mapSkuTriple, together with the SKU
 * list kept at creation.
 */
package com.renvivel.perfectlib;

import java.util.List;

public final class SkuListMapper implements io.reactivex.functions.Function {
   public final List skus;

   public static io.reactivex.functions.Function create(List skus) {
      return new SkuListMapper(skus);
   }

   public SkuListMapper(List skus) {
      this.skus = skus;
   }

   @Override
   public Object apply(Object triple) {
      // The kept list is passed first; non-Triple items fail the cast.
      return SkuHandler.mapSkuTriple(this.skus, (CacheSupport.Triple)triple);
   }
}
