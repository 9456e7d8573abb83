package com.dorviria.mobile.shoppingv2.android.modules.home.v2.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * A text view that draws a coloured bar under each line of its text (underlineColor, underlineWidth
 * in px). The bar sits behind the lower part of the glyphs, like a highlighter stroke.
 */
public class UnderlinedTextView extends AppCompatTextView {
    private final Paint underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float underlineWidth;

    public UnderlinedTextView(Context context) {
        this(context, null);
    }

    public UnderlinedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public UnderlinedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float defaultWidth = 4f * context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UnderlinedTextView, defStyleAttr, 0);
        try {
            underlinePaint.setColor(a.getColor(R.styleable.UnderlinedTextView_underlineColor, getCurrentTextColor()));
            underlineWidth = a.getDimension(R.styleable.UnderlinedTextView_underlineWidth, defaultWidth);
        } finally {
            a.recycle();
        }
        underlinePaint.setStyle(Paint.Style.FILL);
    }

    public void setUnderLineColor(int color) {
        underlinePaint.setColor(color);
        invalidate();
    }

    public void setUnderLineWidth(float width) {
        underlineWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getLayout() != null && underlineWidth > 0f) {
            int lineCount = getLayout().getLineCount();
            float left = getTotalPaddingLeft();
            float top = getTotalPaddingTop();
            for (int line = 0; line < lineCount; line++) {
                float lineLeft = left + getLayout().getLineLeft(line);
                float lineRight = left + getLayout().getLineRight(line);
                float baseline = top + getLayout().getLineBaseline(line);
                float bottom = baseline + getLayout().getLineDescent(line) / 2f;
                canvas.drawRect(lineLeft, bottom - underlineWidth, lineRight, bottom, underlinePaint);
            }
        }
        super.onDraw(canvas);
    }
}
