package app.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import nativelib.NativeLibraries;

public abstract class BitmapHelper {

    public static final BitmapFactory.Options DEFAULT_OPTIONS = new BitmapFactory.Options();

    /**
     * Extends OutOfMemoryError so callers that already handle allocation failure also catch a null
     * createBitmap result.
     */
    public static class BitmapCreationError extends OutOfMemoryError {
        public BitmapCreationError(String str) {
            super(str);
        }
    }

    /**
     * Callers never get null: a null bitmap becomes a BitmapCreationError whose message includes
     * str.
     */
    public static Bitmap requireBitmap(Bitmap bitmap, String str) {
        if (bitmap != null) {
            return bitmap;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Bitmap.createBitmap() returns null: ");
        sb.append(str);
        throw new BitmapCreationError(sb.toString());
    }

    public static Bitmap createBitmap(int i, int i2, Bitmap.Config config) {
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        sb.append("x");
        sb.append(i2);
        sb.append(" ");
        sb.append(config);
        // The message records the request, e.g. "100x50 ARGB_8888".
        return requireBitmap(Bitmap.createBitmap(i, i2, config), sb.toString());
    }

    /**
     * i and i2 are the source offset, i3 and i4 the size, so the message reads like "30x20+5+10
     * matrix:... filter:true".
     */
    public static Bitmap createCroppedBitmap(Bitmap bitmap, int i, int i2, int i3, int i4, Matrix matrix, boolean z) {
        StringBuilder sb = new StringBuilder();
        sb.append(i3);
        sb.append("x");
        sb.append(i4);
        sb.append("+");
        sb.append(i);
        sb.append("+");
        sb.append(i2);
        sb.append(" matrix:");
        sb.append(matrix);
        sb.append(" filter:");
        sb.append(z);
        return requireBitmap(Bitmap.createBitmap(bitmap, i, i2, i3, i4, matrix, z), sb.toString());
    }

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
        // DEFAULT_OPTIONS is one shared mutable object, so changing a field affects every decode
        // that uses it. A native load failure is only logged.
        DEFAULT_OPTIONS.inPreferredConfig = Bitmap.Config.ARGB_8888;
        DEFAULT_OPTIONS.inMutable = true;
        DEFAULT_OPTIONS.inPreferQualityOverSpeed = true;
        if (!NativeLibraries.load()) {
            Logger.warn("Bitmaps", "Could not load native libraries.");
        }
    }
}
