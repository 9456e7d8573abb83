/*
 * Guava CacheLoader that, on a cache miss, builds a ConfigurationBuilder for a ProductCategory by
 * calling the engine's buildEffect with a fixed flag.
 */
package com.renvivel.perfectlib.fennero.camera;

import app.makeup.effect.ProductCategory;

import com.google.common.cache.CacheLoader;

public class MakeupCacheLoader extends CacheLoader<ProductCategory, ApplyEffectCtrl.ConfigurationBuilder> {
   public final ApplyEffectCtrl engine;
   public final boolean flag;
   public final ApplyEffectCtrl.ConfigurationBuilder loadOptions;

   public MakeupCacheLoader(ApplyEffectCtrl engine, boolean flag, ApplyEffectCtrl.ConfigurationBuilder loadOptions) {
      super();
      this.engine = engine;
      this.flag = flag;
      this.loadOptions = loadOptions;
   }

   @Override
   public ApplyEffectCtrl.ConfigurationBuilder load(ProductCategory category) {
      return this.loadEffect(category);
   }

   public ApplyEffectCtrl.ConfigurationBuilder loadEffect(ProductCategory category) {
      ApplyEffectCtrl.ConfigurationBuilder builder = this.engine.buildEffect(category, this.flag);
      // apply() runs on the new builder only when the loadOptions given at construction pass
      // isValid. loadOptions itself is not changed here.
      if (ApplyEffectCtrl.ConfigurationBuilder.isValid(this.loadOptions)) {
         builder.apply();
      }

      return builder;
   }
}
