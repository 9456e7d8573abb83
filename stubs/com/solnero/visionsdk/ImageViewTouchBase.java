// Stand-in for the vision SDK's zoom/pan image view (com.solnero.visionsdk: in no registry and no file): only the members
// that the photo crop calls. The bitmap is shown through a base matrix that fits it in the view and a user matrix of pans
// and zooms; the minified member names are the SDK's, as its callers use them.
package com.solnero.visionsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouchBase extends ImageView {

    /** The bitmap on show: a() the bitmap, e() its width and b() its height (0 with none). */
    public static final class DisplayedBitmap {
        private Bitmap bitmap;

        public Bitmap a() {
            return bitmap;
        }

        public int e() {
            return bitmap == null ? 0 : bitmap.getWidth();
        }

        public int b() {
            return bitmap == null ? 0 : bitmap.getHeight();
        }
    }

    protected final DisplayedBitmap mBitmapDisplayed = new DisplayedBitmap();
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** Drops the bitmap. */
    public void clear() {
        setImageBitmapResetBase(null, true);
    }

    /** Shows bitmap fitted to the view; resetSupp also drops the user's pans and zooms. */
    public void setImageBitmapResetBase(Bitmap bitmap, boolean resetSupp) {
        mBitmapDisplayed.bitmap = bitmap;
        super.setImageBitmap(bitmap);
        fitBase();
        if (resetSupp) {
            suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
    }

    private void fitBase() {
        baseMatrix.reset();
        float w = getWidth();
        float h = getHeight();
        int bw = mBitmapDisplayed.e();
        int bh = mBitmapDisplayed.b();
        if (w == 0 || h == 0 || bw == 0 || bh == 0) {
            return;
        }
        float scale = Math.min(w / bw, h / bh);
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate((w - bw * scale) / 2f, (h - bh * scale) / 2f);
    }

    /** Bitmap to view: the fit, then the user's pans and zooms. */
    public Matrix getImageViewMatrix() {
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(suppMatrix);
        return m;
    }

    /** The user's zoom (1 = fitted). */
    public float getScale() {
        float[] v = new float[9];
        suppMatrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    /** Moves the picture by dx, dy (view pixels) in the user matrix; the view's matrix is set by the caller. */
    public void h(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
    }

    /** Pans the picture by dx, dy and shows it. */
    public void g(float dx, float dy) {
        h(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    /** Zooms to scale about (centerX, centerY) and keeps the picture centred. */
    public void l(float scale, float centerX, float centerY) {
        float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
        center(true, true);
    }

    /** Centres a picture smaller than the view, and closes a gap at an edge of a larger one, on the axes asked for. */
    public void center(boolean horizontal, boolean vertical) {
        if (mBitmapDisplayed.a() == null) {
            return;
        }
        RectF r = new RectF(0, 0, mBitmapDisplayed.e(), mBitmapDisplayed.b());
        getImageViewMatrix().mapRect(r);
        float dx = horizontal ? offset(r.left, r.right, getWidth()) : 0;
        float dy = vertical ? offset(r.top, r.bottom, getHeight()) : 0;
        h(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    private static float offset(float start, float end, int size) {
        if (end - start < size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mBitmapDisplayed.a() != null) {
            fitBase();
            setImageMatrix(getImageViewMatrix());
        }
    }
}
