package com.renvivel.perfectlib;

public final class EffectResultMapper implements CommonTypes.Transform {
   public static final EffectResultMapper INSTANCE = new EffectResultMapper();

   public static CommonTypes.Transform getInstance() {
      return INSTANCE;
   }

   public EffectResultMapper() {
   }

   @Override
   public Object apply(Object item) {
      // Each BackgroundItem becomes metadata through buildBackgroundMetadata; other item types
      // fail the cast.
      return ApplyEffectUtility.buildBackgroundMetadata((Store.BackgroundResponse.BackgroundItem)item);
   }
}
