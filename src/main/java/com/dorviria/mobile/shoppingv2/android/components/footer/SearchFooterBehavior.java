/*
 * Extends the footer behavior so that fast flings also report the intended state to a
 * FooterVisibilityListener, and so that direction tracking can be switched off.
 */
package com.dorviria.mobile.shoppingv2.android.components.footer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import yb.FooterVisibilityListener;

public class SearchFooterBehavior extends FooterBehavior {
    /**
     * Defaults to false; while false, scrollingDown keeps its last value, which starts as false,
     * so a fast fling reads as upward.
     */
    public boolean scrollEnabled;
    public FooterVisibilityListener listener;

    public SearchFooterBehavior(View anchorView, FooterVisibilityListener listener) {
        super(anchorView);
        this.listener = listener;
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, LinearLayout footer, View target, float velocityX, float velocityY, boolean consumed) {
        if (Math.abs(velocityY) > 500) {
            if (scrollingDown) {
                if (visible) {
                    // The listener is told before super.onNestedFling, which repeats the same test
                    // and calls show or hide, so it runs while visible still holds the old value.
                    dispatchVisibility(false);
                }
            } else {
                if (!visible) {
                    dispatchVisibility(true);
                }
            }
            return super.onNestedFling(coordinatorLayout, footer, target, velocityX, velocityY, consumed);
        } else {
            // Slow flings skip both the listener and the base class.
            return false;
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, LinearLayout footer, View target, int dx, int dy, int[] consumed) {
        if (scrollEnabled) {
            super.onNestedPreScroll(coordinatorLayout, footer, target, dx, dy, consumed);
        }
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public void dispatchVisibility(boolean visibility){
        if(listener != null){
            listener.onFooterVisibilityChanged(visibility);
        }
    }
}
