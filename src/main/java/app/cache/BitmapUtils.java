/*
 * Mirrors bitmaps left to right using a Matrix with an x scale of -1. It works either on a Bitmap
 * directly or on a raw pixel array, which it round-trips through temporary bitmaps that are
 * recycled afterwards.
 */
package app.cache;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public abstract class BitmapUtils
{
    public static Bitmap flipHorizontally(Bitmap bitmap)
    {
        Matrix matrix = new Matrix();
        byte scale = 1;
        // Only x is negated, so columns reverse while rows keep their order.
        matrix.preScale(-scale, scale);
        int i = bitmap.getWidth();
        int j = bitmap.getHeight();
        return BitmapHelper.createCroppedBitmap(bitmap, 0, 0, i, j, matrix, true);
    }

    /**
     * Copies the pixels into a fresh bitmap, flips it, then reads the result back into the same
     * array from index 0, with a row stride equal to the width. Offset and stride shape only the
     * first copy.
     */
    public static void flipPixels(int[] pixels, int bitmapWidth, int bitmapHeight, Bitmap.Config config, int offset, int stride, int x, int y)
    {
        Bitmap bitmap = BitmapHelper.createBitmap(bitmapWidth, bitmapHeight, config);
        bitmap.setPixels(pixels, offset, stride, x, y, bitmapWidth, bitmapHeight);
        Bitmap resultBitmap = flipHorizontally(bitmap);
        int width = resultBitmap.getWidth();
        int height = resultBitmap.getHeight();
        resultBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        recycleQuietly(resultBitmap);
        recycleQuietly(bitmap);
    }

    /**
     * Does nothing for null or already-recycled bitmaps, and swallows any exception thrown by
     * recycle().
     */
    public static final void recycleQuietly(Bitmap bitmap) {
        if (bitmap != null)
            if (!bitmap.isRecycled())
                try
                {
                    bitmap.recycle();
                } catch (Exception e) {}
    }
}
