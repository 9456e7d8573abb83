/*
 * Makes a GridView measure to the full height of all its rows instead of a scrollable window, so
 * it can sit inside another scrolling container.
 */
package com.dorviria.mobile.shoppingv2.android.customviews.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public final class ExpandableHeightGridView extends GridView {

  public static final int $stable = 0;

  public ExpandableHeightGridView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // 16777215 is the largest size a measure spec can hold, so AT_MOST with it lets every row be
    // measured.
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(16777215, MeasureSpec.AT_MOST));
    ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
    // Writes the measured height into the layout params, which a parent must already have
    // assigned.
    layoutParams.height = this.getMeasuredHeight();
  }

  public ExpandableHeightGridView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ExpandableHeightGridView(Context context) {
    this(context, null, 0);
  }
}
