/*
 * A shared callback that forwards every fun sticker hint list to the NOP callback's onTrigger.
 */
package com.renvivel.perfectlib;

import java.util.List;

public final class FunStickerHintDispatcher implements VtoApplier.FunStickerActionHintCallback {
   public static final FunStickerHintDispatcher INSTANCE = new FunStickerHintDispatcher();

   public static VtoApplier.FunStickerActionHintCallback getInstance() {
      return INSTANCE;
   }

   public FunStickerHintDispatcher() {
   }

   @Override
   public void onTrigger(List hints) {
      // The list reference is passed through as is, with no check.
      VtoApplier.FunStickerActionHintCallback.NOP.onTrigger(hints);
   }
}
