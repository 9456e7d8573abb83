package com.dorviria.mobile.shoppingv2.android.modules.common.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * The gallery's scroll container. While the image inside is zoomed it leaves the touches to the
 * image (no scrolling, no nested over-scroll to the dismiss frame).
 */
public class CustomNestedScrollView extends NestedScrollView {
    private boolean zoomed = false;

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isZoomed() {
        return zoomed;
    }

    public void setZoomed(boolean zoomed) {
        this.zoomed = zoomed;
        setNestedScrollingEnabled(!zoomed);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !zoomed && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !zoomed && super.onTouchEvent(ev);
    }
}
