/*
 * Image span for Android text that lines a bitmap up with the surrounding text. getSize reports
 * the width and rewrites the line's font metrics so the line is about as tall as the image. draw
 * then translates the canvas so the image sits midway between the line's top and bottom. Both
 * methods rely on the drawable's bounds, so the image must have bounds set before layout.
 */
package app.text2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
        Intrinsics.h(context, "context");
        Intrinsics.h(bitmap, "bitmap");
    }

    // Draws the image vertically centred within the line
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.h(canvas, "canvas");
        Intrinsics.h(paint, "paint");
        Drawable drawable = getDrawable();
        // save and restore wrap the translate so later drawing on this canvas is not shifted.
        canvas.save();
        Intrinsics.g(drawable, "b");
        // Offset is top plus half of (line height minus drawable bottom). For example, top 0,
        // bottom 80 and drawable bottom 60 give 0 + (80 - 60) / 2 = 10. The integer subtraction
        // happens before the float division, so odd gaps keep the half.
        canvas.translate(x, ((float) top) + (((bottom - top) - drawable.getBounds().bottom) / 2.0F));
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {
        Intrinsics.h(paint, "paint");
        Drawable drawable = getDrawable();
        Intrinsics.g(drawable, "d");
        Rect bounds = drawable.getBounds();
        Intrinsics.g(bounds, "d.bounds");
        // Metrics are only rewritten when the layout asks for them. A null fontMetrics means width
        // only.
        if (fontMetrics != null) {
            Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
            Intrinsics.g(paintMetrics, "paint.fontMetricsInt");
            int fontHeight = paintMetrics.bottom - paintMetrics.top;
            int drawableHeight = bounds.bottom - bounds.top;
            int halfDrawableHeight = drawableHeight / 2;
            // Centres the image a quarter of the font height above the baseline. For example, font
            // top -40 and bottom 10 give height 50, and drawable height 60 gives half 30. That
            // makes below 30 - 12 = 18 and above -(30 + 12) = -42, so the span covers 60 pixels.
            int below = halfDrawableHeight - (fontHeight / 4);
            int above = -(halfDrawableHeight + (fontHeight / 4));
            fontMetrics.descent = below;
            fontMetrics.top = above;
            fontMetrics.bottom = below;
            fontMetrics.ascent = above;
        }
        // Returns bounds.right as the advance width, which equals the image width when bounds.left
        // is 0.
        return bounds.right;
    }
}
