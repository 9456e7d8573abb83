/*
 * FrameLayout that caps its height at a fraction of the height its parent offers, with the
 * fraction read from the customMaxHeight attribute. Only AT_MOST measure specs are changed; other
 * specs pass through untouched.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.math.MathKt;

public final class MaxHeightFrameLayout extends FrameLayout {
    public float maxHeightRatio;

    public MaxHeightFrameLayout(Context context) {
        this(context, null);
    }

    public MaxHeightFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default of 1.0 means no change when the attribute is absent.
        this.maxHeightRatio = 1.0f;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightFrameLayout, defStyleAttr, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026eLayout, defStyleAttr, 0)");
        // Values above 1 let the cap exceed the offered size.
        this.maxHeightRatio = typedArray.getFloat(R.styleable.MaxHeightFrameLayout_customMaxHeight, 1.0f);
        // Recycling returns the TypedArray for reuse; it must not be read after this line.
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cap an AT_MOST height to the configured fraction of the available size
        if (View.MeasureSpec.getMode(heightMeasureSpec) == Integer.MIN_VALUE) {
            // Integer.MIN_VALUE is the value of MeasureSpec.AT_MOST. Example: an offered size of
            // 1000 with ratio 0.8 becomes an AT_MOST limit of 800.
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                    MathKt.roundToInt(maxHeightRatio * ((float) size)),
                    Integer.MIN_VALUE));
        } else {
            // EXACTLY and UNSPECIFIED heights are measured as given, so the ratio has no effect on
            // them.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
