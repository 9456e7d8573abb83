package com.renvivel.perfectlib;

public final class ResponseMapper implements io.reactivex.functions.Function {
   public static final ResponseMapper INSTANCE = new ResponseMapper();

   public static io.reactivex.functions.Function getInstance() {
      return INSTANCE;
   }

   public ResponseMapper() {
   }

   @Override
   public Object apply(Object response) {
      // Checks the products of each ProductGuidBySkuResponse; other item types fail the cast.
      return ApplyEffectUtility.validateProducts((app.store.ProductGuidBySkuResponse) response);
   }
}
