package com.renvivel.perfectlib;

public final class PreloadErrorMapper implements io.reactivex.functions.Function {
   public static final PreloadErrorMapper INSTANCE = new PreloadErrorMapper();

   public static io.reactivex.functions.Function getInstance() {
      return INSTANCE;
   }

   public PreloadErrorMapper() {
   }

   @Override
   public Object apply(Object error) {
      // Holds no state; turns each Throwable into whatever onSkuPreloadError returns.
      return ContentPreloader.onSkuPreloadError((Throwable)error);
   }
}
