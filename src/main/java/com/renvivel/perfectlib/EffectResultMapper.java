package com.renvivel.perfectlib;

public final class EffectResultMapper implements com.google.common.base.Function {
   public static final EffectResultMapper INSTANCE = new EffectResultMapper();

   public static com.google.common.base.Function getInstance() {
      return INSTANCE;
   }

   public EffectResultMapper() {
   }

   @Override
   public Object apply(Object item) {
      // Each BackgroundItem becomes metadata through toBackgroundMetadata; other item types
      // fail the cast.
      return ApplyEffectUtility.toBackgroundMetadata((app.store.BackgroundResponse.BackgroundItem)item);
   }
}
