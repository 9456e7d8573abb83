/*
 * Draws the characters a span covers as a rounded chip: a filled background sized to the label,
 * with the label drawn again, centred, in a slightly smaller text size. getSize and draw both
 * measure through measureLabel with the same paint, so the width reserved in the line equals the
 * chip width plus a trailing gap. All size fields are converted once per instance through
 * ViewUtils; the Companion and TAG hold no drawing state.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import util.ViewUtils;

public final class TagSpan extends ReplacementSpan {

    public static final Companion Companion = new Companion(null);

    public static final String TAG = Reflection.getOrCreateKotlinClass(TagSpan.class).getSimpleName();

    /**
     * Tag text color
     */
    public final int textColor;

    /**
     * Tag background color
     */
    public final int backgroundColor;

    public final float textSizeOffset = ViewUtils.spToPx(2F);
    public final float horizontalPadding = ViewUtils.dpToPx(4F);
    public final float trailingGap = ViewUtils.dpToPx(4F);
    public final float cornerRadius = ViewUtils.dpToPx(2F);

    public TagSpan(int textColor, int backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    public final int measureLabel(Paint defaultPaint, String text) {
        // Works on a copy so the caller's paint keeps its text size; the width is the shrunk
        // label's tight bounds plus the rounded padding on both sides.
        Paint labelPaint = new Paint(defaultPaint);
        labelPaint.setTextSize(labelPaint.getTextSize() - textSizeOffset);
        Rect labelBounds = new Rect();
        labelPaint.getTextBounds(text, 0, text.length(), labelBounds);
        return MathKt.roundToInt(horizontalPadding * 2) + labelBounds.width();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
        int top, int y, int bottom, Paint defaultPaint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(defaultPaint, "paint");

        if (text == null) {
            return;
        }
        String label = text.subSequence(start, end).toString();

        float labelWidth = measureLabel(defaultPaint, label);

        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);

        float labelHeight = defaultPaint.descent() - defaultPaint.ascent();

        // Chip height follows the full paint's ascent-to-descent span and is centred between top
        // and bottom; with top 0, bottom 40 and height 30, the chip runs from 5 to 35.
        float top_chip = top + ((float) (bottom - top) / 2) - ((float) labelHeight / 2);
        RectF rect = new RectF(x, top_chip, x + labelWidth, top_chip + labelHeight);

        // Draw chip
        float r = this.cornerRadius;
        canvas.drawRoundRect(rect, r, r, backgroundPaint);

        // Draw text
        TextPaint labelPaint = new TextPaint();
        labelPaint.setColor(textColor);
        labelPaint.setTextSize(defaultPaint.getTextSize() - textSizeOffset);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // Half the font box height minus its bottom is the distance from the box centre down to
        // the baseline, so adding it to centerY centres the smaller text in the chip.
        float verticalOffset = (labelPaint.getFontMetrics().bottom - labelPaint.getFontMetrics().top) /
            2 - labelPaint.getFontMetrics().bottom;
        float yLabel = rect.centerY() + verticalOffset;
        canvas.drawText(text.toString(), start, end, rect.centerX(), yLabel, labelPaint);
    }

    @Override
    public int getSize(Paint defaultPaint, CharSequence text, int start, int end,
        Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(defaultPaint, "paint");

        // Null text reserves no width; otherwise fontMetricsInt is left unchanged, so the line
        // height comes from the surrounding text.
        if (text == null) {
            return 0;
        }

        String label = text.subSequence(start, end).toString();
        int labelWidth = measureLabel(defaultPaint, label);
        int chipWidth = labelWidth + MathKt.roundToInt(trailingGap);
        return chipWidth;
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
