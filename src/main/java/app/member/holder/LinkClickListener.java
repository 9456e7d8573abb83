/*
 * Debounces taps on a link. A click is acted on only if more than the interval has passed since
 * the last acted-on click; the holder's callbacks are then asked to show the item's logistics
 * list.
 */
package app.member.holder;

import android.view.View;

import app.recycling.RecyclingCallbacks;
import app.recycling.wrapper.TitleWrapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LinkClickListener implements View.OnClickListener {
    /**
     * Time of the last handled click, in milliseconds. It starts at 0, so the first tap always
     * passes.
     */
    public final Ref.LongRef clickTime;
    public final long interval;
    public final LinkViewHolder holder;
    public final TitleWrapper item;
    public LinkClickListener(Ref.LongRef longRef, long interval, LinkViewHolder linkViewHolder, TitleWrapper titleWrapper) {
        this.clickTime = longRef;
        this.interval = interval;
        this.holder = linkViewHolder;
        this.item = titleWrapper;
    }
    @Override
    public final void onClick(View view) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Ignore clicks that follow the last handled one within the interval
        if (currentTimeMillis - this.clickTime.element > this.interval) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            RecyclingCallbacks callbacks = this.holder.getCallback();
            if (callbacks != null) {
                callbacks.showItems(this.item.getLogisticsList());
            }
            // Updated only after a handled click, so ignored taps do not extend the quiet period.
            this.clickTime.element = currentTimeMillis;
        }
    }
}
