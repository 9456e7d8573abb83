package com.renvivel.perfectlib;

public final class ChResultMapper implements CommonTypes.Transform {
   public static final ChResultMapper INSTANCE = new ChResultMapper();

   public static CommonTypes.Transform getInstance() {
      return INSTANCE;
   }

   public ChResultMapper() {
   }

   @Override
   public Object apply(Object skuSet) {
      // Items must be SkuModels.SkuSet; the result is that set's id from getSkuSetId.
      return SkuCacheStrategyHelper.getSkuSetId((SkuModels.SkuSet)skuSet);
   }
}
