package com.renvivel.perfectlib;

public final class PreloadIdConsumer implements StreamFunctions.ItemConsumer {
   public static final PreloadIdConsumer INSTANCE = new PreloadIdConsumer();

   public static StreamFunctions.ItemConsumer getInstance() {
      return INSTANCE;
   }

   public PreloadIdConsumer() {
   }

   @Override
   public void accept(Object time) {
      // Items must be Long; a null item passes the cast and reaches logPreloadTime as null.
      ContentPreloader.logPreloadTime((Long)time);
   }
}
