/*
 * Defers PhotoMakeupInternal.buildReshapeConfig until call, using the internal instance and map
 * kept at creation.
 */
package com.renvivel.perfectlib;

import java.util.Map;
import java.util.concurrent.Callable;

public final class PhotoMakeupLoadTask implements Callable {
   public final PhotoMakeupInternal internal;
   public final Map map;

   public static Callable create(PhotoMakeupInternal internal, Map map) {
      return new PhotoMakeupLoadTask(internal, map);
   }

   public PhotoMakeupLoadTask(PhotoMakeupInternal internal, Map map) {
      this.internal = internal;
      this.map = map;
   }

   @Override
   public Object call() {
      // Each call repeats the build with the same Map object, so its contents at that moment are
      // used.
      return PhotoMakeupInternal.buildReshapeConfig(this.internal, this.map);
   }
}
