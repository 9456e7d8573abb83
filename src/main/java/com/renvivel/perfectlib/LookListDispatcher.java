package com.renvivel.perfectlib;

import java.util.List;

public final class LookListDispatcher implements StreamFunctions.ItemConsumer {
   public final LookHandler.GetListCallback callback;

   public static StreamFunctions.ItemConsumer create(LookHandler.GetListCallback callback) {
      return new LookListDispatcher(callback);
   }

   public LookListDispatcher(LookHandler.GetListCallback callback) {
      this.callback = callback;
   }

   @Override
   public void accept(Object looks) {
      // Items must be Lists; each emitted list goes to the kept callback through deliverLookList.
      LookHandler.deliverLookList(this.callback, (List)looks);
   }
}
