/*
 * Defers building a look lookup until call time: call returns whatever
 * ApplyEffectUtility.newLookCacheFirstStrategySingle builds from the key, progress callback, image
 * source and Cancelables kept at creation.
 */
package com.renvivel.perfectlib;

import app.download3.ProgressCallback;
import com.renvivel.perfectlib.internal.Cancelables;
import java.util.concurrent.Callable;

public final class ImageSourceLoadTask implements Callable {
   public final String key;
   public final ProgressCallback request;
   public final Configuration.ImageSource source;
   public final Cancelables listener;

   public static Callable create(String key, ProgressCallback request, Configuration.ImageSource source, Cancelables listener) {
      return new ImageSourceLoadTask(key, request, source, listener);
   }

   public ImageSourceLoadTask(String key, ProgressCallback request, Configuration.ImageSource source, Cancelables listener) {
      this.key = key;
      this.request = request;
      this.source = source;
      this.listener = listener;
   }

   @Override
   public Object call() {
      // Each call invokes the builder again with the same four values, in the order key, request,
      // source, listener, so the task can run more than once.
      return ApplyEffectUtility.newLookCacheFirstStrategySingle(this.key, this.request, this.source, this.listener);
   }
}
