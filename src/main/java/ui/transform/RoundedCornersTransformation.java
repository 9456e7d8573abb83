/*
 * Glide bitmap transformation that repaints the source into an ARGB_8888 bitmap of the same size,
 * covering only a rounded rectangle with a separate radius for each corner. Radii are given in dp
 * and converted to pixels once in the constructor, using the system display density; transform
 * hands the work to roundCorners.
 */
package ui.transform;

public class RoundedCornersTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public float topLeftRadius;
    public float topRightRadius;

    public RoundedCornersTransformation(int radius) {
        // Uses the same radius for all four corners.
        this(radius, radius, radius, radius);
    }

    public final float dpToPx(int dp) {
        // Uses the system density; for example, 8 dp at density 2.0 gives 16.0 px.
        return android.content.res.Resources.getSystem().getDisplayMetrics().density * dp;
    }

    public final android.graphics.Bitmap roundCorners(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, android.graphics.Bitmap bitmap) {
        // A null source yields null.
        if (bitmap == null) {
            return null;
        }
        // Takes a reusable bitmap from Glide's pool when one fits and otherwise allocates a new
        // one.
        android.graphics.Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = android.graphics.Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        }
        android.graphics.Canvas canvas = new android.graphics.Canvas(result);
        android.graphics.Paint paint = new android.graphics.Paint();
        // The shader paints source pixels at the same coordinates, so filling the path copies the
        // image inside the rounded shape.
        paint.setShader(new android.graphics.BitmapShader(bitmap, android.graphics.Shader.TileMode.CLAMP, android.graphics.Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        android.graphics.RectF rectF = new android.graphics.RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
        android.graphics.Path path = new android.graphics.Path();
        // Path.addRoundRect takes eight values, an x and y radius per corner in the order
        // top-left, top-right, bottom-right, bottom-left; equal pairs give circular corners.
        float[] radii = new float[8];
        float topLeft = this.topLeftRadius;
        radii[0] = topLeft;
        radii[1] = topLeft;
        float topRight = this.topRightRadius;
        radii[2] = topRight;
        radii[3] = topRight;
        float bottomRight = this.bottomRightRadius;
        radii[4] = bottomRight;
        radii[5] = bottomRight;
        float bottomLeft = this.bottomLeftRadius;
        radii[6] = bottomLeft;
        radii[7] = bottomLeft;
        path.addRoundRect(rectF, radii, android.graphics.Path.Direction.CW);
        canvas.drawPath(path, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(java.security.MessageDigest messageDigest) {
    }

    /**
     * Arguments are in dp, clockwise from top-left.
     */
    public RoundedCornersTransformation(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        this.topLeftRadius = dpToPx(topLeft);
        this.topRightRadius = dpToPx(topRight);
        this.bottomRightRadius = dpToPx(bottomRight);
        this.bottomLeftRadius = dpToPx(bottomLeft);
    }

    @Override
    public android.graphics.Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, android.graphics.Bitmap bitmap, int outWidth, int outHeight) {
        // The requested size is not used; the output keeps the input's dimensions.
        return roundCorners(pool, bitmap);
    }
}
