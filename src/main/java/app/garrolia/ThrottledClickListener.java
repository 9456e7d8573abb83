/*
 * Click listener that passes its row's string to the adapter's onItemClick only when more than
 * thresholdMillis have passed since the last click it forwarded.
 */
package app.garrolia;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/** 距上次觸發超過門檻毫秒數才再觸發項目點擊 */
public final class ThrottledClickListener implements View.OnClickListener {
   /**
    * A mutable holder, so the time written on one click is read by the next click on the same
    * bound row.
    */
   public final Ref.LongRef lastClickTime;
   public final long thresholdMillis;
   public final GarroLiaAdapter adapter;
   public final String item;

   public ThrottledClickListener(Ref.LongRef lastClickTime, long thresholdMillis, GarroLiaAdapter adapter, String item) {
      this.lastClickTime = lastClickTime;
      this.thresholdMillis = thresholdMillis;
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(final View it) {
      long now = System.currentTimeMillis();
      // Example with 700: after a click at 1000, a click at 1500 is dropped and one at 1701 fires.
      // Dropped clicks leave lastClickTime unchanged, so they do not extend the wait.
      if (now - this.lastClickTime.element > this.thresholdMillis) {
         Intrinsics.checkNotNullExpressionValue(it, "it");
         this.adapter.getOnItemClick().invoke(this.item);
         this.lastClickTime.element = now;
      }

   }
}
