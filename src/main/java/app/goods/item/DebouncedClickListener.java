/*
 * Debounces taps on a category crumb and passes the crumb's category to the holder's click
 * function, which is read at click time.
 */
package app.goods.item;

import android.view.View;

import app.home.model.CategoryCrumbItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

// Handles a click only when more than the interval has passed since the last handled one.
public final class DebouncedClickListener implements View.OnClickListener {
  public final LongRef lastClickTime;
  public final long intervalMs;
  public final CategoryBarHolder holder;
  public final CategoryCrumbItem item;

  public DebouncedClickListener(LongRef lastClickTime, long intervalMs, CategoryBarHolder holder, CategoryCrumbItem item) {
    this.lastClickTime = lastClickTime;
    this.intervalMs = intervalMs;
    this.holder = holder;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    LongRef longRef = this.lastClickTime;
    long jCurrentTimeMillis = System.currentTimeMillis();
    // With a 700 ms interval, a click at 1,000 is handled, one at 1,500 is ignored because 500 is
    // not over 700, and one at 1,701 is handled; ignored clicks do not move the timestamp.
    if (jCurrentTimeMillis - longRef.element > this.intervalMs) {
      Intrinsics.checkNotNullExpressionValue(view, "it");
      this.holder.getOnCategoryBarItemClick().invoke(this.item.getCategory());
      longRef.element = jCurrentTimeMillis;
    }
  }
}
