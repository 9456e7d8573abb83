/*
 * Immutable holder for one background choice, with its builder and the Gson-mapped sticker and
 * setting data it carries. Two configs count as the same background when their settings' ids are
 * equal. validate rejects a config that has no setting.
 */
package com.renvivel.perfectlib.fennero.camera;

import android.text.TextUtils;

import java.util.List;

public final class BackgroundConfig implements Validatable {
   private final BackgroundSetting backgroundSetting;

   public BackgroundConfig(BackgroundSetting backgroundSetting) {
      super();
      this.backgroundSetting = backgroundSetting;
   }

   @Override
   public void validate() {
      if (this.backgroundSetting == null) {
         throw new NullPointerException("background setting are null");
      }
   }

   public BackgroundSetting getBackgroundSetting() {
      return this.backgroundSetting;
   }

   public boolean isSameBackground(BackgroundConfig other) {
      // Only the ids are compared, so settings with the same id but different directories or
      // stickers count as the same. TextUtils.equals is null-safe on the ids themselves, so two
      // null ids are equal.
      return TextUtils.equals(this.backgroundSetting.id, other.backgroundSetting.id);
   }

   public static class BackgroundConfigBuilder {
      public BackgroundSetting backgroundSetting;

      public BackgroundConfigBuilder() {
         super();
      }

      public BackgroundConfigBuilder setBackgroundSetting(BackgroundSetting backgroundSetting) {
         this.backgroundSetting = backgroundSetting;
         return this;
      }

      /**
       * There is no null check here, so a builder that never got a setting yields a config whose
       * validate throws.
       */
      public BackgroundConfig build() {
         return new BackgroundConfig(this.backgroundSetting);
      }
   }

   /**
    * The JSON keys file_name, align_mode and sticker_type map to the annotated fields.
    * bestFrameIndex has no annotation, so Gson would use its Java name.
    */
   public static final class BackgroundSticker {
      @com.google.gson.annotations.SerializedName("file_name")
      public final String fileName;
      @com.google.gson.annotations.SerializedName("align_mode")
      public final String alignMode;
      @com.google.gson.annotations.SerializedName("sticker_type")
      public final String stickerType;
      public final int bestFrameIndex;

      /**
       * The no-arg form leaves all strings null and bestFrameIndex at 0, giving reflective
       * creation such as Gson's a starting point.
       */
      public BackgroundSticker() {
         super();
         this.fileName = null;
         this.alignMode = null;
         this.stickerType = null;
         this.bestFrameIndex = 0;
      }

      public BackgroundSticker(String fileName, String alignMode, String stickerType, int bestFrameIndex) {
         super();
         this.fileName = fileName;
         this.alignMode = alignMode;
         this.stickerType = stickerType;
         this.bestFrameIndex = bestFrameIndex;
      }
   }

   public static class BackgroundSetting {
      public final String id;
      /**
       * Joined as directory + "/" + fileName to locate each sticker's image file.
       */
      public final String directory;
      public final String label;
      /**
       * Each list is walked by BackgroundLoader.loadStickers. Stickers typed "animated" become
       * animations and the rest become still frames.
       */
      public final List<BackgroundSticker> firstStickers;
      public final List<BackgroundSticker> secondStickers;
      public final int displayMode;

      public BackgroundSetting(String id, String directory, String label, int displayMode, List<BackgroundSticker> firstStickers, List<BackgroundSticker> secondStickers) {
         super();
         this.id = id;
         this.directory = directory;
         this.label = label;
         this.displayMode = displayMode;
         this.firstStickers = firstStickers;
         this.secondStickers = secondStickers;
      }
   }
}
