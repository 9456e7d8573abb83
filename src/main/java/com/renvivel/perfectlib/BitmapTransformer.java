package com.renvivel.perfectlib;

import android.graphics.Bitmap;

public final class BitmapTransformer implements io.reactivex.functions.Function {
   public final PhotoMakeupInternal internal;

   public static io.reactivex.functions.Function create(PhotoMakeupInternal internal) {
      return new BitmapTransformer(internal);
   }

   public BitmapTransformer(PhotoMakeupInternal internal) {
      this.internal = internal;
   }

   @Override
   public Object apply(Object bitmap) {
      // Items must be android.graphics.Bitmap; the result is whatever renderFrameBitmap returns for
      // this internal.
      return PhotoMakeupInternal.renderFrameBitmap(this.internal, (Bitmap)bitmap);
   }
}
