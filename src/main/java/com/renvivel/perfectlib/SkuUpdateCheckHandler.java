/*
 * Receives a list of update check results and passes it, with a map and a guid update callback
 * kept at creation, to LookHandler.handleCheckNeedToUpdateWithGuidsSuccess.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.Map;

public final class SkuUpdateCheckHandler implements io.reactivex.functions.Consumer {
   public final Map map;
   public final LookHandler.CheckNeedToUpdateWithGuidsCallback callback;

   public static io.reactivex.functions.Consumer create(Map map, LookHandler.CheckNeedToUpdateWithGuidsCallback callback) {
      return new SkuUpdateCheckHandler(map, callback);
   }

   public SkuUpdateCheckHandler(Map map, LookHandler.CheckNeedToUpdateWithGuidsCallback callback) {
      this.map = map;
      this.callback = callback;
   }

   @Override
   public void accept(Object results) {
      // Items must be Lists; the kept map is passed first, then the callback, then the list.
      LookHandler.handleCheckNeedToUpdateWithGuidsSuccess(this.map, this.callback, (List)results);
   }
}
