/*
 * Row click handler for one goods row; the goods captured at creation go to the listener's
 * onGoodsRemoved, throttled the same way as the buy-now handler.
 */
package app.hotsale2;

import android.view.View;

import kotlin.jvm.internal.Ref;

import com.dorviria.mobile.domain.data.model.live.VideoGoods;

public final class ThrottledGoodsClickListener implements View.OnClickListener {

    public final Ref.LongRef lastClick;
    public final long intervalMillis;
    public final GoodsViewHolder holder;
    public final VideoGoods goods;

    public ThrottledGoodsClickListener(Ref.LongRef lastClick,
                                  long intervalMillis,
                                  GoodsViewHolder holder,
                                  VideoGoods goods) {
        this.lastClick = lastClick;
        this.intervalMillis = intervalMillis;
        this.holder = holder;
        this.goods = goods;
    }

    @Override
    public final void onClick(View it) {
        long currentRecord = System.currentTimeMillis();
        // Clicks within the interval after the last handled one are ignored.
        if (currentRecord - lastClick.element <= intervalMillis) {
            return;
        }
        GoodsViewHolder.listenerOf(holder).onGoodsRemoved(goods);
        // The time is recorded only after the listener returns.
        lastClick.element = currentRecord;
    }
}
