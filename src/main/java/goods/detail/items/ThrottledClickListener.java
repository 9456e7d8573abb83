/*
 * Click handler with a shared last-click timestamp that dispatches to whichever of item or
 * typeData it was given; each constructor sets the other to null.
 */
package goods.detail.items;

import android.view.View;

import kotlin.jvm.internal.Ref.LongRef;

/**
 * Forwards the view id and the item position to the item's listener (or runs the type's action),
 * at most once per intervalMs.
 */
public final class ThrottledClickListener implements View.OnClickListener {
    public final SetGoodsItem item;
    public final PurchaseTypeItem.TypeData typeData;
    public final LongRef lastClickTime;
    public final long intervalMs;

    public ThrottledClickListener(LongRef lastClickTime, long intervalMs, SetGoodsItem item) {
        this.lastClickTime = lastClickTime;
        this.intervalMs = intervalMs;
        this.item = item;
        this.typeData = null;
    }

    public ThrottledClickListener(LongRef lastClickTime, long intervalMs, PurchaseTypeItem.TypeData typeData) {
        this.lastClickTime = lastClickTime;
        this.intervalMs = intervalMs;
        this.item = null;
        this.typeData = typeData;
    }

    @Override
    public final void onClick(View it) {
        long now = System.currentTimeMillis();
        // A click runs only if more than intervalMs has passed since the last handled one, and
        // only handled clicks move the timestamp; with 700 ms, after a click handled at 1000 one
        // at 1700 is skipped and one at 1701 runs.
        if (now - lastClickTime.element > intervalMs) {
            if (item == null) {
                typeData.getActionListener().invoke();
            } else {
                item.actionListener.invoke(it.getId(), item.position);
            }
            lastClickTime.element = now;
        }
    }
}
