/*
 * Receives a loaded look list from an RxJava stream and hands it, with the handler and Cancelables
 * kept at creation, to DordeNixHandler.onLookListLoaded.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.Cancelables;
import java.util.List;

public final class DordeNixResultHandler implements io.reactivex.functions.Consumer {
   public final DordeNixHandler handler;
   public final Cancelables listener;

   public static io.reactivex.functions.Consumer create(DordeNixHandler handler, Cancelables listener) {
      return new DordeNixResultHandler(handler, listener);
   }

   public DordeNixResultHandler(DordeNixHandler handler, Cancelables listener) {
      this.handler = handler;
      this.listener = listener;
   }

   @Override
   public void accept(Object looks) {
      // Items must be Lists; the list goes on unchanged, empty or not, with handler first and
      // listener second.
      DordeNixHandler.onLookListLoaded(this.handler, this.listener, (List)looks);
   }
}
