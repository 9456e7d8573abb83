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
      // Pulls products out of each Download.RequestTask.Response; other item types fail the cast.
      return ApplyEffectUtility.getProducts((Download.RequestTask.Response)response);
   }
}
