/*
 * Immutable blush parameters copied from a builder, plus a lookup from texture names to BlushType.
 */
package com.renvivel.perfectlib.fennero.camera;

import effects.BlushType;

public final class BlushSettings {
   public final BlushType blushType;
   public final int level;
   public final int tint;
   public final int glow;

   public BlushSettings(BlushSettingsBuilder builder) {
      super();
      this.blushType = builder.blushType;
      this.level = builder.level;
      this.tint = builder.tint;
      this.glow = builder.glow;
   }

   /**
    * Maps the shimmer and satin texture names to their types; any other name falls back to matte.
    * A null texture throws NullPointerException, as any switch on a String does.
    */
   public static BlushType blushTypeFor(String texture) {
      switch(texture) {
      case "blush_texture_shimmer":
         return BlushType.VN_BLUSH_SHIMMER;
      case "blush_texture_satin":
         return BlushType.VN_BLUSH_SATIN;
      default:
         return BlushType.VN_BLUSH_MATTE;
      }
   }

   public static final class BlushSettingsBuilder {
      public BlushType blushType;
      public int level;
      public int tint;
      public int glow;

      /**
       * The builder starts as matte with level, tint and glow at 0, so build() always has a type.
       */
      public BlushSettingsBuilder() {
         super();
         this.blushType = BlushType.VN_BLUSH_MATTE;
      }

      public BlushSettingsBuilder setBlushType(BlushType blushType) {
         // Null is rejected here, which keeps blushType non-null from the builder's construction
         // through build().
         this.blushType = (BlushType)com.google.common.base.Preconditions.checkNotNull(blushType);
         return this;
      }

      public BlushSettingsBuilder setLevel(int level) {
         this.level = level;
         return this;
      }

      public BlushSettingsBuilder setTint(int tint) {
         this.tint = tint;
         return this;
      }

      public BlushSettingsBuilder setGlow(int glow) {
         this.glow = glow;
         return this;
      }

      public BlushSettings build() {
         return new BlushSettings(this);
      }
   }
}
