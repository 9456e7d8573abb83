/*
 * Applies EXIF orientation to decoded images. readOrientation reads the flip and rotation through
 * source.peek() only when the policy and MIME type allow it, and applyOrientation redraws the
 * bitmap through a matrix that mirrors and rotates it about its center.
 */
package imageloader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import imageutil.BitmapUtils;

public final class BitmapTransformer {

    public static final BitmapTransformer INSTANCE = new BitmapTransformer();
    private static final Paint paint = new Paint(3);

    public final ExifOrientation readOrientation(String mimeType, pc0.e_2 source, ExifPolicy policy) {
        if (ExifUtils.canUseExif(policy, mimeType)) {
            // The wrapper keeps available() positive until the stream reports end of input.
            v4.a_2 exif = new v4.a_2(new EofAwareInputStream(source.peek().p1()));
            return new ExifOrientation(exif.t(), exif.l());
        }
        return ExifOrientation.DEFAULT;
    }

    public final Bitmap applyOrientation(Bitmap bitmap, ExifOrientation exifOrientation) {
        if (exifOrientation.getFlipHorizontal() || ExifUtils.hasRotation(exifOrientation)) {
            Matrix matrix = new Matrix();
            float width = bitmap.getWidth() / 2.0f;
            float height = bitmap.getHeight() / 2.0f;
            if (exifOrientation.getFlipHorizontal()) {
                matrix.postScale(-1.0f, 1.0f, width, height);
            }
            if (ExifUtils.hasRotation(exifOrientation)) {
                matrix.postRotate(exifOrientation.getRotationDegrees(), width, height);
            }
            RectF rectF = new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());
            matrix.mapRect(rectF);
            float f = rectF.left;
            // Move the transformed bounds back to the origin.
            if ((f == 0.0f) != true || rectF.top != 0.0f) {
                // For example, rotating a 400x200 bitmap by 90 degrees about (200,100) maps its
                // bounds to left 100, top -100, right 300, bottom 300, so this shifts the result
                // by (-100, 100) into the new 200x400 bitmap.
                matrix.postTranslate(-f, -rectF.top);
            }
            // Rotations of 90 and 270 degrees swap the width and height of the target bitmap.
            Bitmap bitmapCreateBitmap = ExifUtils.swapsDimensions(exifOrientation) ? Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), BitmapUtils.getSafeConfig(bitmap)) : Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), BitmapUtils.getSafeConfig(bitmap));
            new Canvas(bitmapCreateBitmap).drawBitmap(bitmap, matrix, paint);
            // The input is recycled only on this path; a bitmap that needs no change is returned
            // as it is.
            bitmap.recycle();
            return bitmapCreateBitmap;
        }
        return bitmap;
    }
}
