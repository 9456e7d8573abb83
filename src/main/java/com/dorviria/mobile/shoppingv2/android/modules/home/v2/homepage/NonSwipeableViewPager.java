/*
 * A ViewPager whose finger swiping can be switched off at runtime and whose page-change animation
 * length can be scaled. The constructor swaps the pager's internal scroller, reached by reflection
 * through the fields named j and Y0, for a DurationScroller. setScrollDurationFactor then forwards
 * to that scroller. While pagingEnabled is false, both touch handlers return false without
 * reaching ViewPager.
 */
package com.dorviria.mobile.shoppingv2.android.modules.home.v2.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import widget.DurationScroller;

public class NonSwipeableViewPager extends ViewPager {

    /**
     * Stays null when the reflection in initScroller fails. setScrollDurationFactor dereferences
     * it, so it needs the swap to have worked.
     */
    public DurationScroller scroller = null;
    /**
     * Only touch input is gated. setCurrentItem is not overridden, so pages can still be changed
     * from code.
     */
    public boolean pagingEnabled = true;

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    // Swaps ViewPager's internal scroller, looked up by field name, for one whose duration can be scaled
    public final void initScroller() {
        // Any failure, whether a missing field, access or cast, is swallowed. The pager then keeps
        // its default scroller.
        try {
            Field mScroller = ViewPager.class.getDeclaredField("j");
            mScroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("Y0");
            interpolator.setAccessible(true);

            // get(null) reads a static field, so the new scroller reuses ViewPager's own
            // interpolator and only the duration differs.
            scroller = new DurationScroller(getContext(), (Interpolator) interpolator.get(null));
            mScroller.set(this, scroller);
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            try {
                // An IllegalArgumentException from the superclass is logged and treated as "do not
                // intercept", so the gesture goes on to the children.
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    public void setScrollDurationFactor(double scrollFactor) {
        scroller.setScrollFactor(scrollFactor);
    }
}
