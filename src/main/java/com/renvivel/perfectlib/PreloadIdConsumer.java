package com.renvivel.perfectlib;

public final class PreloadIdConsumer implements io.reactivex.functions.Consumer {
   public static final PreloadIdConsumer INSTANCE = new PreloadIdConsumer();

   public static io.reactivex.functions.Consumer getInstance() {
      return INSTANCE;
   }

   public PreloadIdConsumer() {
   }

   @Override
   public void accept(Object time) {
      // Items must be Long; a null item passes the cast and reaches logTotalTime as null.
      ContentPreloader.logTotalTime((Long)time);
   }
}
