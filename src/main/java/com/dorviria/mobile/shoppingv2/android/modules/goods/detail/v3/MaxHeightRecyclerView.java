/*
 * Caps a RecyclerView's height at 60% of the screen height so longer content scrolls inside it.
 * The other two constructors chain to the three-argument one, which computes an AT_MOST measure
 * spec once; onMeasure then hands that spec to the normal measurement in place of the height spec
 * the parent supplies.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import util.ScreenUtils;

/**
 * RecyclerView 不支援 android:maxHeight 屬性
 * 這個自訂類別設定RecyclerView內部的最大高度為螢幕高度*0.6，以便於讓它有捲動效果。
 */
public final class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Fixed at construction and never recomputed afterwards.
     */
    public int maxHeightMeasureSpec;
    public static final int $stable = 8;

    public MaxHeightRecyclerView(Context context) {
        this(context, (AttributeSet) null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored, so the list may shrink to its content but never
        // exceeds the cap; with a 2000 px screen the cap is 1200 px.
        super.onMeasure(widthMeasureSpec, this.maxHeightMeasureSpec);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.maxHeight
        });
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026ndroid.R.attr.maxHeight))");
        // 最大高度為螢幕高度的 60%
        int maxHeight = (int) (ScreenUtils.getScreenHeight(context) * 0.6);
        this.maxHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        // TypedArray instances are pooled by the framework and must be recycled after use.
        typedArray.recycle();
    }
}
