/*
 * Debounced listener for the retry state: a click that gets through invokes the holder's
 * onRetryClick callback and then records the click time.
 */
package app.list;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RetryClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final long debounceMillis;
    public final LoadMoreViewHolder holder;

    public RetryClickListener(Ref.LongRef lastClickTime, long debounceMillis, LoadMoreViewHolder holder) {
        this.lastClickTime = lastClickTime;
        this.debounceMillis = debounceMillis;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        // Clicks inside the debounce interval are ignored.
        if (now - this.lastClickTime.element > this.debounceMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // The callback runs before the timestamp is updated, so if it throws, the time is not
            // recorded and the next click is not debounced.
            LoadMoreViewHolder.getOnRetryClick(this.holder).invoke();
            this.lastClickTime.element = now;
        }
    }
}
