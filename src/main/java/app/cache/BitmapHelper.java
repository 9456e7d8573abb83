/*
 * Bitmap creation helpers that turn a null result into an error naming the requested size and
 * settings, plus a readable bitmap description. Loading the class also sets the shared decode
 * options and tries to load native libraries.
 */
package app.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import nativelib.NativeLibraries;

public abstract class BitmapHelper {

    /**
     * One instance shared by all callers, set in the static block to ARGB_8888, mutable and
     * quality over speed; a caller who changes a field changes it for every user.
     */
    public static final BitmapFactory.Options DEFAULT_OPTIONS = new BitmapFactory.Options();

    /**
     * Extends OutOfMemoryError, so code that catches OutOfMemoryError for failed allocations also
     * catches a null createBitmap result.
     */
    public static class BitmapCreationError extends OutOfMemoryError {
        public BitmapCreationError(String message) {
            super(message);
        }
    }

    /**
     * Callers never get null: a null bitmap becomes a BitmapCreationError whose message includes
     * description.
     */
    public static Bitmap requireBitmap(Bitmap bitmap, String description) {
        if (bitmap != null) {
            return bitmap;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Bitmap.createBitmap() returns null: ");
        sb.append(description);
        throw new BitmapCreationError(sb.toString());
    }

    /**
     * Message example: 200, 100 and ARGB_8888 give "200x100 ARGB_8888".
     */
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        StringBuilder sb = new StringBuilder();
        sb.append(width);
        sb.append("x");
        sb.append(height);
        sb.append(" ");
        sb.append(config);
        return requireBitmap(Bitmap.createBitmap(width, height, config), sb.toString());
    }

    /**
     * x and y are the source offset, width and height the size, so the message reads like "30x20+5+10
     * matrix:... filter:true".
     */
    public static Bitmap createCroppedBitmap(Bitmap bitmap, int x, int y, int width, int height, Matrix matrix, boolean filter) {
        StringBuilder sb = new StringBuilder();
        sb.append(width);
        sb.append("x");
        sb.append(height);
        sb.append("+");
        sb.append(x);
        sb.append("+");
        sb.append(y);
        sb.append(" matrix:");
        sb.append(matrix);
        sb.append(" filter:");
        sb.append(filter);
        return requireBitmap(Bitmap.createBitmap(bitmap, x, y, width, height, matrix, filter), sb.toString());
    }

    /**
     * Returns "null" for a null bitmap instead of throwing. Otherwise it gives Bitmap's own
     * toString followed by size, config and state flags, such as "[64x64, config=ARGB_8888,
     * hasAlpha=true, isRecycled=false, isMutable=true]".
     */
    public static String describe(Bitmap bitmap) {
        if (bitmap == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(bitmap);
        sb.append(" [");
        sb.append(bitmap.getWidth());
        sb.append("x");
        sb.append(bitmap.getHeight());
        sb.append(", config=");
        sb.append(bitmap.getConfig());
        sb.append(", hasAlpha=");
        sb.append(bitmap.hasAlpha());
        sb.append(", isRecycled=");
        sb.append(bitmap.isRecycled());
        sb.append(", isMutable=");
        sb.append(bitmap.isMutable());
        sb.append("]");
        return sb.toString();
    }

    static {
        DEFAULT_OPTIONS.inPreferredConfig = Bitmap.Config.ARGB_8888;
        DEFAULT_OPTIONS.inMutable = true;
        DEFAULT_OPTIONS.inPreferQualityOverSpeed = true;
        // A failed load is only logged, and the class still finishes initialising.
        if (!NativeLibraries.load()) {
            Logger.warn("Bitmaps", "Could not load native libraries.");
        }
    }
}
