/*
 * Debounces taps on the see-more control and passes the category wrapper and the grid's current
 * measured height to the holder listener's action.
 */
package app.goods.item;

import android.view.View;

import app.home.model.CategoryBarWrapperV2;
import callbacks.ListScreenCallbacks;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

// Handles a click only when more than the interval has passed since the last handled one.
public final class SeeMoreClickListener implements View.OnClickListener {
  public final LongRef lastClickTime;
  public final long intervalMs;
  public final CategoryGridHolder holder;
  public final CategoryBarWrapperV2 item;

  public SeeMoreClickListener(LongRef lastClickTime, long intervalMs, CategoryGridHolder holder, CategoryBarWrapperV2 item) {
    this.lastClickTime = lastClickTime;
    this.intervalMs = intervalMs;
    this.holder = holder;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    LongRef longRef = this.lastClickTime;
    long jCurrentTimeMillis = System.currentTimeMillis();
    // With the 700 ms the grid holder passes in, a click 500 ms after a handled one is ignored,
    // and a click 701 ms after one is handled.
    if (jCurrentTimeMillis - longRef.element > this.intervalMs) {
      Intrinsics.checkNotNullExpressionValue(view, "it");
      ListScreenCallbacks listener = this.holder.getListener();
      if (listener != null) {
        Function2 onAction = listener.getOnAction();
        if (onAction != null) {
          onAction.invoke(this.item, Integer.valueOf(this.holder.getBinding().categoryBar.getMeasuredHeight()));
        }
      }
      // The timestamp is updated even when the listener or its action is null, so the interval
      // still starts.
      longRef.element = jCurrentTimeMillis;
    }
  }
}
