/*
 * Draws a fixed label string as a filled rounded-rectangle badge in place of the characters the
 * span covers. The constructor converts all sizes once and measures the label, and both getSize
 * and draw use that stored badgeWidth, so the space reserved in the line matches what is painted.
 * The characters of the spanned range are never read; only the text given at construction appears.
 */
package app.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

public final class RoundedBadgeSpan extends ReplacementSpan {
    public final int backgroundColor;
    public final float badgeWidth;
    public final int badgeHeight;
    public final float cornerRadius;
    public final float horizontalPadding;
    public final float trailingGap;
    public final String text;
    public final float textSize;
    public final int textColor;
    public final Context context;

    public RoundedBadgeSpan(Context context, String text, int backgroundColor, int textColor) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(text, "text");
        this.context = context;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.horizontalPadding = DimenUtils.dpToPxForContext(context, 4);
        this.trailingGap = DimenUtils.dpToPxForContext(context, 4);
        this.cornerRadius = DimenUtils.dpToPxForContext(context, 2);
        this.text = text;
        // measureTextWidth reads textSize and horizontalPadding, so both must be set before
        // badgeWidth is computed two lines below.
        this.textSize = TypedValue.applyDimension(2, 11.0f, context.getResources().getDisplayMetrics());
        this.badgeHeight = DimenUtils.dpToPxForContext(context, 16);
        this.badgeWidth = measureTextWidth(text);
    }

    public final float measureTextWidth(String text) {
        Rect bounds = new Rect();
        Paint paint = new Paint();
        paint.setTextSize(this.textSize);
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Width is the label's tight pixel bounds plus padding on both sides; with 8 px padding
        // and 30 px bounds it is 46.
        return this.horizontalPadding * 2 + bounds.width();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Paint bgPaint = new Paint();
        bgPaint.setColor(this.backgroundColor);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        // Bottom aligned badge with fixed height
        float top_badge = bottom - badgeHeight;
        RectF rect = new RectF(x, top_badge, x + badgeWidth, top_badge + badgeHeight);
        float r = this.cornerRadius;
        canvas.drawRoundRect(rect, r, r, bgPaint);
        // text
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(this.textColor);
        textPaint.setTextSize(this.textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        String str = this.text;
        float f = this.badgeWidth;
        // The baseline centres the font's top-to-bottom box inside the badge: fm.top is negative,
        // so subtracting it moves down from the box's top edge to the baseline.
        canvas.drawText(str, x + (f / 2), top_badge + ((this.badgeHeight - textHeight) / 2) - fm.top, textPaint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        // Reserves the badge width plus the trailing gap, cut to an int, and leaves fm untouched,
        // so the line keeps the surrounding text's height.
        return (int) (this.badgeWidth + this.trailingGap);
    }
}
