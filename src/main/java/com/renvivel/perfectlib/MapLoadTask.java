/*
 * Defers FenneRoInternal.loadFromMap until call, keeping the handler and map passed at creation.
 */
package com.renvivel.perfectlib;

import java.util.Map;
import java.util.concurrent.Callable;

public final class MapLoadTask implements Callable {
   public final FenneRoInternal handler;
   public final Map map;

   public static Callable create(FenneRoInternal handler, Map map) {
      return new MapLoadTask(handler, map);
   }

   public MapLoadTask(FenneRoInternal handler, Map map) {
      this.handler = handler;
      this.map = map;
   }

   @Override
   public Object call() {
      // The stored Map reference is passed as is, so its contents at call time are what
      // loadFromMap sees.
      return FenneRoInternal.loadFromMap(this.handler, this.map);
   }
}
