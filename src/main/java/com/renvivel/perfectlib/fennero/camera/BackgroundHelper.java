/*
 * Loads the stickers of the current background choice and feeds them to two
 * GPUImageBackgroundFilter instances. A BackgroundLoader is tied to one BackgroundConfig: on
 * construction it tells both filters whether a background exists and, if so, loads still stickers
 * into pixel buffers and wraps animated ones in StickerAnimation objects. The helper keeps one
 * loader at a time. setSetting refreshes the old loader, which releases animation frames and
 * clears both filters, then swaps in a new one. First-list stickers end up on secondaryFilter and
 * second-list ones on primaryFilter, both for still frames and for releasing animations.
 */
package com.renvivel.perfectlib.fennero.camera;

import android.content.Context;
import android.graphics.Bitmap;

import com.torletro.clgpuimage.GPUImageBackgroundFilter;

import app.AppContext;
import diagnostics.LogContext;
import imaging.BitmapLoader;
import app.cache.Logger;
import preview.MakeupCamPreviewDefaults;
import render.BackgroundLayout;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BackgroundHelper {
   public final GPUImageBackgroundFilter secondaryFilter;
   public final GPUImageBackgroundFilter primaryFilter;
   public final MakeupCamPreviewDefaults target;
   public BackgroundHelper.BackgroundLoader loader;
   public BackgroundConfig currentSetting;
   public final Object tag;
   public final Context context;
   /**
    * Chooses renderEnabled over render for every animation in renderAnimations.
    */
   public final boolean enabled;

   public BackgroundHelper(Context context, MakeupCamPreviewDefaults target, GPUImageBackgroundFilter primaryFilter, GPUImageBackgroundFilter secondaryFilter, boolean enabled, Object tag) {
      super();
      // Only the application context is kept, not the context the caller passed in.
      this.context = context.getApplicationContext();
      this.primaryFilter = primaryFilter;
      this.secondaryFilter = secondaryFilter;
      this.target = target;
      this.enabled = enabled;
      this.tag = tag;
      // A config with a null setting makes hasBackground false, so both filters get w0(false) and
      // no stickers load. The loader field is therefore set from the start.
      this.loader = new BackgroundHelper.BackgroundLoader(this, new BackgroundConfig((BackgroundConfig.BackgroundSetting)null));
   }

   public static BackgroundHelper create(Context context, MakeupCamPreviewDefaults target, GPUImageBackgroundFilter primaryFilter, GPUImageBackgroundFilter secondaryFilter, boolean enabled, Object tag) {
      return new BackgroundHelper(context, target, primaryFilter, secondaryFilter, enabled, tag);
   }

   /**
    * Returns the bitmap's pixels as width*height*4 bytes with no row padding. copyPixelsToBuffer
    * fills a buffer sized rowBytes*height, and that array is returned as is when each row holds
    * exactly width*4 bytes.
    */
   public static byte[] toRgbaBytes(Bitmap bitmap) {
      Objects.requireNonNull(bitmap, "bitmap is null!!!");
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      int rowBytes = bitmap.getRowBytes();
      // Throws only when the config is not ARGB_8888 and the integer quotient rowBytes/width is
      // not 4. For example, width 100 with rowBytes 416 gives 4 and passes.
      if (bitmap.getConfig() != Bitmap.Config.ARGB_8888 && rowBytes / width != 4) {
         throw new IllegalArgumentException("Unsupported bitmap!!! config=" + bitmap.getConfig() + ", stride=" + rowBytes + ", width=" + width);
      } else {
         ByteBuffer buffer = ByteBuffer.allocate(rowBytes * height);
         bitmap.copyPixelsToBuffer(buffer);
         byte[] pixels = buffer.array();
         if (width == rowBytes / 4) {
            return pixels;
         } else {
            // Drop the row padding so that rows are tightly packed.
            byte[] packed = new byte[width * height * 4];

            // Example: width 100, rowBytes 416, height 2. rowBytes/4 is 104, not 100, so each row
            // copies 400 bytes from offset row*416 to offset row*400, giving 800 bytes instead of
            // 832.
            for(int row = 0; row < height; ++row) {
               System.arraycopy(pixels, row * rowBytes, packed, row * width * 4, width * 4);
            }

            return packed;
         }
      }
   }

   /**
    * Pushes the loaded still frames into the filters; animations are not touched.
    */
   public void apply() {
      this.loader.applyFrames();
   }

   /**
    * Renders first-list animations, then second-list ones.
    */
   public void start() {
      this.loader.renderAll();
   }

   /**
    * Ticks every animation. If either animation list is non-empty, it then calls refresh, which
    * ticks them again while releasing their frames, empties both lists and clears both filters.
    * With only still frames, the loader is left as is.
    */
   public void update() {
      this.loader.tickAnimations();
      if (!this.loader.secondAnimations.isEmpty() || !this.loader.firstAnimations.isEmpty()) {
         this.loader.refresh(this);
      }

   }

   /**
    * Skips work only when both the current and the new config exist and share an id. Otherwise the
    * old loader is refreshed before the replacement is built, so its frames are released and both
    * filters cleared before the new loader calls w0 and loads stickers. Passing null leaves a
    * loader that loads nothing.
    */
   public void setSetting(BackgroundConfig setting) {
      if (this.currentSetting == null || setting == null || !this.currentSetting.isSameBackground(setting)) {
         this.currentSetting = setting;
         this.loader.refresh(this);
         this.loader = new BackgroundHelper.BackgroundLoader(this, setting);
      }

   }

   public static final class BackgroundLoader {
      public boolean initialized;
      public final List<BackgroundFrame> secondFrames = new ArrayList<>();
      public final List<BackgroundFrame> firstFrames = new ArrayList<>();
      public final List<StickerAnimation.SecondAnimation> secondAnimations = new ArrayList<>();
      public final List<StickerAnimation.FirstAnimation> firstAnimations = new ArrayList<>();
      public final BackgroundHelper owner;
      public final BackgroundConfig setting;

      public BackgroundLoader(BackgroundHelper owner, BackgroundConfig setting) {
         super();
         this.owner = owner;
         this.setting = setting;
         // True only when both the config and its setting are non-null. The helper's initial
         // placeholder config fails the second check.
         boolean hasBackground = setting != null && setting.getBackgroundSetting() != null;
         // A null owner skips both the filter updates and the loading.
         if (owner != null) {
            if (owner.secondaryFilter != null) {
               owner.secondaryFilter.w0(hasBackground);
            }

            if (owner.primaryFilter != null) {
               owner.primaryFilter.w0(hasBackground);
            }

            if (hasBackground) {
               this.loadStickers(owner);
            }
         }

      }

      /**
       * Expects a non-null setting with non-null sticker lists. The constructor calls it only when
       * hasBackground holds.
       */
      public final void loadStickers(BackgroundHelper helper) {
         for (BackgroundConfig.BackgroundSticker sticker : this.setting.getBackgroundSetting().firstStickers) {
            // Only the exact type string "animated" yields an animation, built with the target's
            // current frame count and the sticker's bestFrameIndex. Any other type is loaded as a
            // still image.
            if (sticker.stickerType.equals("animated")) {
               int frameCount = helper.target.getFrameCount();
               this.firstAnimations.add(new StickerAnimation.FirstAnimation(helper, sticker, this.setting.getBackgroundSetting().directory, frameCount, sticker.bestFrameIndex));
            } else {
               // A first-list bitmap goes through toRgbaBytes. A null bitmap here is logged and
               // skipped.
               Bitmap bitmap = BitmapLoader.load(AppContext.get(), this.setting.getBackgroundSetting().directory + "/" + sticker.fileName, BitmapLoader.DEFAULT_OPTIONS);
               if (bitmap != null) {
                  // The tightly packed bytes from toRgbaBytes are wrapped, so this buffer's
                  // capacity is width*height*4.
                  ByteBuffer buffer = ByteBuffer.wrap(BackgroundHelper.toRgbaBytes(bitmap));
                  this.firstFrames.add(new BackgroundFrame(buffer, BackgroundLayout.AlignMode.parse(sticker.alignMode), bitmap.getWidth(), bitmap.getHeight()));
               } else {
                  Logger.warn("BackgroundHelper", "backgroundBitmap is null. path: " + this.setting.getBackgroundSetting().directory + "/" + sticker.fileName, new LogContext());
               }
            }
         }

         for (BackgroundConfig.BackgroundSticker sticker : this.setting.getBackgroundSetting().secondStickers) {
            if (sticker.stickerType.equals("animated")) {
               int frameCount = helper.target.getFrameCount();
               this.secondAnimations.add(new StickerAnimation.SecondAnimation(helper, sticker, this.setting.getBackgroundSetting().directory, frameCount, sticker.bestFrameIndex));
            } else {
               Bitmap bitmap = BitmapLoader.load(AppContext.get(), this.setting.getBackgroundSetting().directory + "/" + sticker.fileName, BitmapLoader.DEFAULT_OPTIONS);
               if (bitmap != null) {
                  // Unlike the first list, these bytes keep any row padding: the buffer is sized
                  // by getByteCount and filled straight from the bitmap.
                  ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
                  bitmap.copyPixelsToBuffer(buffer);
                  this.secondFrames.add(new BackgroundFrame(buffer, BackgroundLayout.AlignMode.parse(sticker.alignMode), bitmap.getWidth(), bitmap.getHeight()));
               } else {
                  Logger.warn("BackgroundHelper", "backgroundBitmap is null. path: " + this.setting.getBackgroundSetting().directory + "/" + sticker.fileName, new LogContext());
               }
            }
         }

      }

      /**
       * Shared by both lists. owner.enabled is read once for each animation.
       */
      public final void renderAnimations(Iterable<? extends StickerAnimation> animations) {
         for (StickerAnimation animation : animations) {
            if (this.owner.enabled) {
               animation.renderEnabled();
            } else {
               animation.render();
            }
         }

      }

      public void renderAll() {
         this.renderFirstAnimations();
         this.renderSecondAnimations();
      }

      /**
       * First-list frames go to secondaryFilter and second-list frames to primaryFilter, each with
       * its own size and align mode and a final true flag.
       */
      public void applyFrames() {
         for (BackgroundFrame frame : this.firstFrames) {
            this.owner.secondaryFilter.z0(frame.buffer, frame.width, frame.height, frame.alignMode, true);
         }

         for (BackgroundFrame frame : this.secondFrames) {
            this.owner.primaryFilter.z0(frame.buffer, frame.width, frame.height, frame.alignMode, true);
         }

      }

      /**
       * Releases animations before clearing frames, then marks the loader initialized. The loader
       * stays usable but holds no stickers afterwards.
       */
      public final void refresh(BackgroundHelper helper) {
         this.releaseAnimations(helper);
         this.clearFrames();
         this.initialized = true;
      }

      /**
       * Empties both frame lists and calls b0 on both of the owner's filters.
       */
      public final void clearFrames() {
         this.secondFrames.clear();
         this.firstFrames.clear();
         this.owner.secondaryFilter.b0();
         this.owner.primaryFilter.b0();
      }

      public final void renderFirstAnimations() {
         this.renderAnimations(this.firstAnimations);
      }

      public final void renderSecondAnimations() {
         this.renderAnimations(this.secondAnimations);
      }

      /**
       * Ticks first-list animations before second-list ones.
       */
      public void tickAnimations() {
         for (StickerAnimation animation : this.firstAnimations) {
            animation.tick();
         }

         for (StickerAnimation animation : this.secondAnimations) {
            animation.tick();
         }

      }

      /**
       * Each animation is ticked once more before its handle goes back to target.releaseFrame.
       * Second-list animations are handled before first-list ones. Each list's filter gets a0
       * right after that list is emptied: primaryFilter for the second list, secondaryFilter for
       * the first.
       */
      public final void releaseAnimations(BackgroundHelper helper) {
         for (StickerAnimation animation : this.secondAnimations) {
            animation.tick();
            helper.target.releaseFrame(animation.handle);
         }

         this.secondAnimations.clear();
         helper.primaryFilter.a0();

         for (StickerAnimation animation : this.firstAnimations) {
            animation.tick();
            helper.target.releaseFrame(animation.handle);
         }

         this.firstAnimations.clear();
         helper.secondaryFilter.a0();
      }

      /**
       * A pixel buffer plus the size and alignment it is drawn with; width and height come from
       * the source bitmap.
       */
      public static class BackgroundFrame {
         public ByteBuffer buffer;
         public BackgroundLayout.AlignMode alignMode;
         public int width;
         public int height;

         public BackgroundFrame(ByteBuffer buffer, BackgroundLayout.AlignMode alignMode, int width, int height) {
            super();
            this.buffer = buffer;
            this.alignMode = alignMode;
            this.width = width;
            this.height = height;
         }
      }
   }
}
