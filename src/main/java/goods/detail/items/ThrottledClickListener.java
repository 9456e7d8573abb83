package goods.detail.items;

import android.view.View;

import cb0.g0_2;

/**
 * Forwards the view id and the item position to the item's listener, at most once per intervalMs.
 */
public final class ThrottledClickListener implements View.OnClickListener {
    public final SetGoodsItem item;
    public final g0_2 lastClickTime;
    public final long intervalMs;

    public ThrottledClickListener(g0_2 lastClickTime, long intervalMs, SetGoodsItem item) {
        this.lastClickTime = lastClickTime;
        this.intervalMs = intervalMs;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        long now = System.currentTimeMillis();
        // The comparison is strict: a click exactly intervalMs after the last accepted one is
        // dropped.
        if (now - lastClickTime.a > intervalMs) {
            item.actionListener.invoke(it.getId(), item.position);
            // Only accepted clicks reset the time, so a run of quick taps does not stretch the
            // wait.
            lastClickTime.a = now;
        }
    }
}
