/*
 * A MotionLayout that withholds nested scroll events coming from a RecyclerView scrolled to its
 * top, so they never reach MotionLayout's own handling. Events from any other view, or from a
 * RecyclerView that can still scroll up, pass through unchanged.
 */
package com.dorviria.mobile.shoppingv2.android.customviews.motionlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CustomMotionLayout extends MotionLayout {
  public static final int $stable = 0;

  public CustomMotionLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
    // ignore nested scrolls from a RecyclerView that is already at its top
    if (!(target instanceof RecyclerView) || target.canScrollVertically(-1)) {
      // When this call is skipped, consumed is left as it was, so the scroll counts as not
      // consumed by this layout.
      super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }
  }

  /**
   * Both shorter constructors pass defStyle 0.
   */
  public CustomMotionLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CustomMotionLayout(Context context) {
    this(context, null, 0);
  }
}
