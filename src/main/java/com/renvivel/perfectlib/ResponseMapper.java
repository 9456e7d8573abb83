package com.renvivel.perfectlib;

public final class ResponseMapper implements StreamFunctions.ItemMapper {
   public static final ResponseMapper INSTANCE = new ResponseMapper();

   public static StreamFunctions.ItemMapper getInstance() {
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
