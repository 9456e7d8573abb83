// Stand-in for the vision SDK's crop frame (com.solnero.visionsdk, minified a_2: in no registry and no file): only the
// members that the photo crop calls. It keeps the crop rectangle in bitmap pixels, maps it to the view through its
// matrix h (the draw rect e), moves or resizes it by touch, and gives back the bitmap region to cut.
package com.solnero.visionsdk;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;

public class a_2 {

    /** What a touch is doing to the frame. */
    public enum a_3 { None, Move, Grow }

    // e(x, y) answers: 1 misses the frame, 32 is inside it (move), else the edges that the touch is near
    private static final int LEFT = 2, RIGHT = 4, TOP = 8, BOTTOM = 16, MOVE = 32, MISS = 1;
    private static final float HIT_SLOP = 24f;
    private static final float MIN_SIDE = 16f;

    /** Bitmap to view. */
    public Matrix h = new Matrix();
    /** The frame in view pixels. */
    public Rect e = new Rect();

    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF cropRect = new RectF();
    private Rect imageRect = new Rect();
    private boolean circle;
    private boolean maintainAspect;
    private float aspect = 1f;
    private boolean focused;
    private boolean hidden;
    private a_3 mode = a_3.None;

    public a_2(View view) {
        this.view = view;
        paint.setStyle(Paint.Style.STROKE);
    }

    /** Sets the frame up: the view matrix, the bitmap's bounds and the starting crop rectangle (bitmap pixels). */
    public void o(Matrix matrix, Rect imageRect, RectF cropRect, boolean circle, boolean maintainAspect) {
        h = matrix == null ? new Matrix() : new Matrix(matrix);
        this.imageRect = new Rect(imageRect);
        this.cropRect = new RectF(cropRect);
        this.circle = circle;
        this.maintainAspect = maintainAspect;
        aspect = cropRect.height() == 0 ? 1f : cropRect.width() / cropRect.height();
        e = layout();
    }

    private Rect layout() {
        RectF r = new RectF(cropRect);
        h.mapRect(r);
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }

    /** Maps the frame again after h changed. */
    public void j() {
        e = layout();
        view.invalidate();
    }

    public void l(boolean focused) {
        this.focused = focused;
    }

    public boolean h() {
        return focused;
    }

    public void m(boolean hidden) {
        this.hidden = hidden;
    }

    public void n(a_3 mode) {
        if (mode != this.mode) {
            this.mode = mode;
            view.invalidate();
        }
    }

    /** Which part of the frame the view point (x, y) touches. */
    public int e(float x, float y) {
        boolean alongX = x >= e.left - HIT_SLOP && x < e.right + HIT_SLOP;
        boolean alongY = y >= e.top - HIT_SLOP && y < e.bottom + HIT_SLOP;
        int edges = 0;
        if (alongY && Math.abs(x - e.left) < HIT_SLOP) edges |= LEFT;
        if (alongY && Math.abs(x - e.right) < HIT_SLOP) edges |= RIGHT;
        if (alongX && Math.abs(y - e.top) < HIT_SLOP) edges |= TOP;
        if (alongX && Math.abs(y - e.bottom) < HIT_SLOP) edges |= BOTTOM;
        if (edges == 0) {
            edges = e.contains((int) x, (int) y) ? MOVE : MISS;
        }
        return edges;
    }

    /**
     * A drag of (dx, dy) view pixels on the part that e(x, y) named: 32 moves the frame inside the bitmap, edges move
     * those edges (keeping the starting aspect when asked). A frame that would leave the bitmap or fall under the least
     * side stays as it was. Every caller (from) is served alike.
     */
    public void g(String from, int edge, float dx, float dy) {
        Matrix inverse = new Matrix();
        h.invert(inverse);
        float[] d = {dx, dy};
        inverse.mapVectors(d);
        RectF r = new RectF(cropRect);
        if (edge == MOVE) {
            r.offset(Math.max(imageRect.left - r.left, Math.min(imageRect.right - r.right, d[0])),
                    Math.max(imageRect.top - r.top, Math.min(imageRect.bottom - r.bottom, d[1])));
        } else {
            if ((edge & LEFT) != 0) r.left += d[0];
            if ((edge & RIGHT) != 0) r.right += d[0];
            if ((edge & TOP) != 0) r.top += d[1];
            if ((edge & BOTTOM) != 0) r.bottom += d[1];
            if (maintainAspect) {
                if ((edge & (LEFT | RIGHT)) != 0) {
                    float height = r.width() / aspect;
                    if ((edge & TOP) != 0) r.top = r.bottom - height; else r.bottom = r.top + height;
                } else {
                    float width = r.height() * aspect;
                    if ((edge & LEFT) != 0) r.left = r.right - width; else r.right = r.left + width;
                }
            }
            if (r.width() < MIN_SIDE || r.height() < MIN_SIDE || !new RectF(imageRect).contains(r)) {
                return;
            }
        }
        cropRect = r;
        j();
    }

    /** Draws the frame, dimming what lies outside it while it has the focus. */
    public void b(Canvas canvas) {
        if (hidden) {
            return;
        }
        if (focused) {
            canvas.save();
            canvas.clipRect(e, Region.Op.DIFFERENCE);
            canvas.drawColor(0x99000000);
            canvas.restore();
        }
        paint.setColor(focused ? Color.rgb(255, 138, 0) : Color.WHITE);
        paint.setStrokeWidth(mode == a_3.None ? 3f : 6f);
        if (circle) {
            canvas.drawOval(new RectF(e), paint);
        } else {
            canvas.drawRect(e, paint);
        }
    }

    /** The bitmap region to cut, in bitmap pixels. */
    public Rect c() {
        return new Rect(Math.round(cropRect.left), Math.round(cropRect.top), Math.round(cropRect.right),
                Math.round(cropRect.bottom));
    }

    /** The cut picture's frame: the crop rectangle's size at the origin. */
    public Rect d() {
        Rect r = c();
        return new Rect(0, 0, r.width(), r.height());
    }
}
