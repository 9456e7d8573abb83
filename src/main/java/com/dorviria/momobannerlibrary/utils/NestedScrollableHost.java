/*
 * Wraps one scrollable child inside a ViewPager2 page and decides, gesture by gesture, whether the
 * nearest ViewPager2 ancestor may take touch input. onInterceptTouchEvent passes every event to
 * handleTouchEvent. On touch down that method turns off the pager's user input. Once the finger
 * moves past the touch slop, it turns input back on for perpendicular drags or when the child can
 * no longer scroll that way, and it also turns input on when the gesture ends. initialX and
 * initialY keep the down position between events. If the child cannot scroll either way along the
 * pager's axis, the pager's input setting is left as it is.
 */
package com.dorviria.momobannerlibrary.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.HashMap;

public final class NestedScrollableHost extends FrameLayout {

    /**
     * Scaled touch slop from ViewConfiguration, read once in each constructor; movement must go
     * past it before any decision is made.
     */
    public int touchSlop;
    public float initialX;
    public float initialY;

    public NestedScrollableHost(Context context) {
        super(context);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(this.getContext());
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    private final View getChild() {
        // Only the first child counts, so with no children every scroll check reports false.
        return this.getChildCount() > 0 ? this.getChildAt(0) : null;
    }

    // Walks up the view hierarchy to the nearest ViewPager2 ancestor.
    private final ViewPager2 getParentViewPager() {
        ViewParent parent = this.getParent();
        View v = parent instanceof View ? (View) parent : null;
        while (v != null && !(v instanceof ViewPager2)) {
            ViewParent next = v.getParent();
            v = next instanceof View ? (View) next : null;
        }

        return v instanceof ViewPager2 ? (ViewPager2) v : null;
    }

    public final boolean canChildScroll(int orientation, float delta) {
        // Negating the sign turns a finger movement into the scroll direction it would cause.
        // Delta 5 (finger moving right or down) gives direction -1, which asks whether the child
        // can scroll back toward its start. Delta 0 gives 0.
        int direction = -((int) Math.signum(delta));
        boolean canScroll = false;
        // 0 and 1 match ViewPager2's horizontal and vertical orientations; any other value throws
        // IllegalArgumentException.
        switch (orientation) {
            case 0: {
                View child = this.getChild();
                if (child != null) {
                    canScroll = child.canScrollHorizontally(direction);
                }

                return canScroll;
            }
            case 1: {
                View child = this.getChild();
                if (child != null) {
                    canScroll = child.canScrollVertically(direction);
                }

                return canScroll;
            }
            default:
                throw new IllegalArgumentException();
        }
    }

    // Keeps the parent pager from taking the gesture while the child can still scroll along it.
    public final void handleTouchEvent(MotionEvent e) {
        ViewPager2 parentViewPager = this.getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            // Testing both -1 and 1 asks whether the child can scroll at all along the pager's
            // axis.
            if (this.canChildScroll(orientation, -1.0F) || this.canChildScroll(orientation, 1.0F)) {
                // ACTION_DOWN stores where the touch started and blocks the pager until a move
                // decides otherwise.
                if (e.getAction() == 0) {
                    this.initialX = e.getX();
                    this.initialY = e.getY();
                    ViewPager2 viewPager = this.getParentViewPager();
                    if (viewPager != null) {
                        viewPager.setUserInputEnabled(false);
                    }
                } else if (e.getAction() == 2) {
                    float dx = e.getX() - this.initialX;
                    float dy = e.getY() - this.initialY;
                    boolean isHorizontal = orientation == 0;

                    // Movement along the pager's axis counts half
                    float scaledDx = Math.abs(dx) * (isHorizontal ? 0.5F : 1.0F);
                    float scaledDy = Math.abs(dy) * (isHorizontal ? 1.0F : 0.5F);
                    float touchSlop = (float) this.touchSlop;
                    // Example on a horizontal pager with a slop of 8: dx 20 and dy 10 give 10 and
                    // 10, which pass the slop but are not vertical-dominant, so the pager is
                    // enabled only if the child cannot scroll further along dx. dx 10 and dy 12
                    // give 5 and 12, so the drag counts as perpendicular and the pager gets input
                    // back.
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        if (isHorizontal == (scaledDy > scaledDx)) {
                            ViewPager2 viewPager = this.getParentViewPager();
                            if (viewPager != null) {
                                viewPager.setUserInputEnabled(true);
                            }
                        } else {
                            ViewPager2 viewPager = this.getParentViewPager();
                            if (viewPager != null) {
                                viewPager.setUserInputEnabled(!this.canChildScroll(orientation, isHorizontal ? dx : dy));
                            }
                        }
                    }
                } else if (e.getAction() == 1 || e.getAction() == 3) {
                    ViewPager2 viewPager = this.getParentViewPager();
                    if (viewPager != null) {
                        viewPager.setUserInputEnabled(true);
                    }
                }

            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        this.handleTouchEvent(e);
        // Returns FrameLayout's own result, so the host watches events without changing how they
        // are intercepted.
        return super.onInterceptTouchEvent(e);
    }

    /**
     * Id-to-view cache, created on the first lookup; keys are boxed ints.
     */
    public HashMap viewCache;

    public void _$_clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(i);

        // A missing view is stored as null, and null reads back as a miss, so absent ids are
        // searched again on every call.
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }
}
