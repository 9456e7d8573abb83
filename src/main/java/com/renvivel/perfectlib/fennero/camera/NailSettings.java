/*
 * Immutable placement and styling for one nail: a position, a HairDyeColor style, a rectangle with
 * rotation, texture and polish ids, and a layer. The builder can start empty or from existing
 * settings, so a copy can be changed field by field, for example new
 * NailSettingsBuilder(old).setRotation(90).build().
 */
package com.renvivel.perfectlib.fennero.camera;

import com.renvivel.perfectlib.NailPosition;

import app.makeup.effect.MakeupStyleCatalog;

public final class NailSettings {
   public final NailPosition position;
   public final MakeupStyleCatalog.HairDyeColor style;
   public final int x;
   public final int y;
   public final int width;
   public final int height;
   public final int rotation;
   public final String textureId;
   public final String polishId;
   public final int layer;

   /**
    * Takes the builder's style instance as is. A settings object and the builder that built it
    * hold the same HairDyeColor until the builder's setStyle replaces it.
    */
   public NailSettings(NailSettings.NailSettingsBuilder builder) {
      super();
      this.position = builder.position;
      this.style = builder.style;
      this.x = builder.x;
      this.y = builder.y;
      this.width = builder.width;
      this.height = builder.height;
      this.rotation = builder.rotation;
      this.textureId = builder.textureId;
      this.polishId = builder.polishId;
      this.layer = builder.layer;
   }

   public static final class NailSettingsBuilder {
      public NailPosition position;
      public MakeupStyleCatalog.HairDyeColor style;
      public int x;
      public int y;
      public int width;
      public int height;
      public int rotation;
      public String textureId;
      public String polishId;
      public int layer;

      /**
       * Fields start at 0 and null. build() checks nothing, so any unset field stays that way in
       * the result.
       */
      public NailSettingsBuilder() {
         super();
      }

      /**
       * Copies every field. The style goes through the HairDyeColor constructor, so the builder
       * does not keep the old settings' instance.
       */
      public NailSettingsBuilder(NailSettings settings) {
         super();
         this.position = settings.position;
         this.style = new MakeupStyleCatalog.HairDyeColor(settings.style);
         this.x = settings.x;
         this.y = settings.y;
         this.width = settings.width;
         this.height = settings.height;
         this.rotation = settings.rotation;
         this.textureId = settings.textureId;
         this.polishId = settings.polishId;
         this.layer = settings.layer;
      }

      public NailSettingsBuilder setPosition(NailPosition position) {
         this.position = position;
         return this;
      }

      public NailSettingsBuilder setPolishId(String polishId) {
         this.polishId = polishId;
         return this;
      }

      public NailSettingsBuilder setStyle(MakeupStyleCatalog.HairDyeColor style) {
         // Wraps the argument in a new HairDyeColor, so the builder does not keep the caller's
         // object.
         this.style = new MakeupStyleCatalog.HairDyeColor(style);
         return this;
      }

      public NailSettingsBuilder setX(int x) {
         this.x = x;
         return this;
      }

      public NailSettingsBuilder setY(int y) {
         this.y = y;
         return this;
      }

      public NailSettingsBuilder setTextureId(String textureId) {
         this.textureId = textureId;
         return this;
      }

      public NailSettingsBuilder setWidth(int width) {
         this.width = width;
         return this;
      }

      public NailSettingsBuilder setHeight(int height) {
         this.height = height;
         return this;
      }

      public NailSettingsBuilder setRotation(int rotation) {
         this.rotation = rotation;
         return this;
      }

      public NailSettingsBuilder setLayer(int layer) {
         this.layer = layer;
         return this;
      }

      public NailSettings build() {
         return new NailSettings(this);
      }
   }
}
