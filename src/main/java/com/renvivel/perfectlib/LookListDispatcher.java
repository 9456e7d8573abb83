package com.renvivel.perfectlib;

import java.util.List;

public final class LookListDispatcher implements io.reactivex.functions.Consumer {
   public final LookHandler.GetListCallback callback;

   public static io.reactivex.functions.Consumer create(LookHandler.GetListCallback callback) {
      return new LookListDispatcher(callback);
   }

   public LookListDispatcher(LookHandler.GetListCallback callback) {
      this.callback = callback;
   }

   @Override
   public void accept(Object looks) {
      // Items must be Lists; each emitted list goes to the kept callback through handleGetListSuccess.
      LookHandler.handleGetListSuccess(this.callback, (List)looks);
   }
}
