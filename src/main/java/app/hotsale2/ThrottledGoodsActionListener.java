/*
 * Buy-now click handler for one goods row; a tap passes the row's goods to the listener's
 * onGoodsSelected unless it falls within the interval after the last handled tap.
 */
package app.hotsale2;

import android.view.View;

import kotlin.jvm.internal.Ref;

import com.dorviria.mobile.domain.data.model.live.VideoGoods;

public final class ThrottledGoodsActionListener implements View.OnClickListener {

    public final Ref.LongRef lastClick;
    public final long intervalMillis;
    public final GoodsViewHolder holder;
    public final VideoGoods goods;

    public ThrottledGoodsActionListener(Ref.LongRef lastClick,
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
        GoodsViewHolder.listenerOf(holder).onGoodsSelected(goods);
        lastClick.element = currentRecord;
    }
}
