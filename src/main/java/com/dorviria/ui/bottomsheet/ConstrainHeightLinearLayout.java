package com.dorviria.ui.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConstrainHeightLinearLayout extends LinearLayout {

    public ConstrainHeightLinearLayout(Context context) {
        this(context, null, 2, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Pins the first child to the bottom edge.
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // For example, a height of 1000 with a 600-high child gives a top of 400. Throws
        // NullPointerException when there are no children.
        int bottom2 = (bottom - top) - getChildAt(0).getMeasuredHeight();
        View child = getChildAt(0);

        child.layout(0, bottom2, right - left, bottom - top);
    }

    public ConstrainHeightLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ConstrainHeightLinearLayout(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of the mask selects a null attribute set.
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    // Caps the first child at two thirds of this layout's height.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMeasure = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingRight() - getPaddingLeft(), MeasureSpec.EXACTLY);
        // For example, a measured height of 900 gives a cap of 600. A 750-high first child is
        // remeasured at exactly 600, and as wide as this layout minus its horizontal padding. A
        // child at or under 600 keeps its measure.
        int heightMeasure = MeasureSpec.makeMeasureSpec(getMeasuredHeight() * 2 / 3, MeasureSpec.EXACTLY);
        if (getChildAt(0).getMeasuredHeight() > getMeasuredHeight() * 2 / 3) {
            getChildAt(0).measure(widthMeasure, heightMeasure);
        }
    }
}
