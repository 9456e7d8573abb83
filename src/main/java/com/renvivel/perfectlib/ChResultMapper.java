package com.renvivel.perfectlib;

public final class ChResultMapper implements com.google.common.base.Function {
   public static final ChResultMapper INSTANCE = new ChResultMapper();

   public static com.google.common.base.Function getInstance() {
      return INSTANCE;
   }

   public ChResultMapper() {
   }

   @Override
   public Object apply(Object skuSet) {
      // Items must be app.sku3.SkuSet; the result is that set's id from getSkuSetId.
      return SkuCacheStrategyHelper.getSkuSetId((app.sku3.SkuSet)skuSet);
   }
}
