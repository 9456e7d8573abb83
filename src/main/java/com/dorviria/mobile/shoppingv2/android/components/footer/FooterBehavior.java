/*
 * Watches vertical nested scrolls in a CoordinatorLayout to switch a footer between two states.
 * onNestedPreScroll stores the last scroll direction in scrollingDown, and onNestedFling combines
 * it with visible to call show or hide once a fling is fast enough. show sets visible false and
 * hide sets it true, and each starts an animation chain on the view it is given. setVisible drives
 * the same pair of methods against anchorView.
 */
package com.dorviria.mobile.shoppingv2.android.components.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import i1.b_2;

import z0.u_2;
import z0.z_2;

public class FooterBehavior extends CoordinatorLayout.Behavior<LinearLayout> {
    public final Interpolator interpolator;

    public boolean scrollingDown;
    public boolean visible;
    /**
     * When null, setVisible changes nothing.
     */
    public View anchorView;

    public FooterBehavior() {
        this(null);
    }

    public FooterBehavior(View anchorView) {
        interpolator = new b_2();
        scrollingDown = false;
        visible = true;
        this.anchorView = anchorView;
    }

    public FooterBehavior(Context context, AttributeSet attrs) {
        this(null);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, LinearLayout footer,
                                       View direcTargetChild, View target, int nestedScrollAxes) {
        // Only a purely vertical scroll is accepted here; any other axes value falls back to the
        // base class.
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, footer, direcTargetChild, target, nestedScrollAxes);
    }

    public void setVisible(boolean visible) {
        // Because show sets visible false and hide sets it true, flipping the state when it
        // differs reaches the requested value: with visible true, setVisible(false) calls show.
        if (this.visible != visible) {
            if (anchorView != null) {
                if (this.visible) {
                    show(anchorView);
                } else {
                    hide(anchorView);
                }
            }
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, LinearLayout footer,
                                  View target, int dx, int dy, int[] consumed) {
        // Zero or upward dy clears the flag, so only the last step counts.
        if (dy > 0) {
            scrollingDown = true;
        } else {
            scrollingDown = false;
        }

    }


    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, LinearLayout footer,
                               View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, footer, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout,
                                 LinearLayout footer, View target, float velocityX, float velocityY, boolean consumed) {
        // Speeds at or under 500 change nothing; e.g. velocityY -800 after an upward step with
        // visible false calls hide, setting visible true.
        if (Math.abs(velocityY) > 500) {
            if (scrollingDown) {
                if (visible) {
                    show(footer);
                }
            } else {
                if (!visible) {
                    hide(footer);
                }
            }
        }

        return super.onNestedFling(coordinatorLayout, footer, target, velocityX, velocityY, consumed);
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * 顯示footer
     *
     * @param footer View
     */
    public final synchronized void hide(View footer) {
        // Synchronized with show, so one call's flag write and chain start don't interleave with
        // the other's.
        visible = true;
        footer.clearAnimation();
        u_2.d(footer)
                .k(0)
                .e(interpolator)
                .l()
                .f(null)
                .j();
    }

    /**
     * 隱藏footer
     *
     * @param footer View
     */
    public final synchronized void show(View footer) {
        // Unlike hide, passes 250 and an empty callback object.
        visible = false;
        footer.clearAnimation();
        u_2.d(footer)
                .k(250.0f)
                .e(interpolator)
                .l()
                .f(new z_2() {
                    @Override
                    public void a(View view) {

                    }

                    @Override
                    public void b(View view) {

                    }

                    @Override
                    public void c(View view) {

                    }
                })
                .j();
    }
}
