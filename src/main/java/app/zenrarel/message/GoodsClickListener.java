/*
 * Opens the product detail screen when a goods-message card is tapped, or shows a short toast
 * instead when the record's price field holds the sold-out marker. Taps within the debounce
 * interval of the last handled tap are dropped. The timestamp lives in a LongRef that
 * GoodsMsgViewHolder creates on each bind.
 */
package app.zenrarel.message;

import android.view.View;
import android.widget.Toast;

import app.action.PageType;
import navigation.Navigator;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class GoodsClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final long debounceMillis;
    public final RecordList record;
    public final GoodsMsgViewHolder holder;

    public GoodsClickListener(Ref.LongRef lastClickTime,
                       long debounceMillis,
                       RecordList record,
                       GoodsMsgViewHolder holder) {
        this.lastClickTime = lastClickTime;
        this.debounceMillis = debounceMillis;
        this.record = record;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {

        // Example with the 700 ms interval: if the last handled tap was at 1000, a tap at 1700 is
        // ignored (700 <= 700) and one at 1701 goes through.
        long now = System.currentTimeMillis();
        // Ignore repeated clicks within the debounce interval.
        if (now - this.lastClickTime.element <= this.debounceMillis) {
            return;
        }

        Intrinsics.checkNotNullExpressionValue(it, "it");

        // Tests the same sold-out marker that GoodsMsgViewHolder uses to show its overlay, so a
        // card showing the overlay gets the toast instead of navigation.
        if (!Intrinsics.areEqual(this.record.getGoodsPrice(), "熱銷一空")) {
            ActionResult result = new ActionResult();
            result.setType(PageType.GoodsInfo.getCode());

            Navigator.GoodsNavigator.
                    openGoodsByGoodsDetailActivity(
                    this.holder.itemView.getContext(),
                    this.record.getGoodsCode(),
                    null,
                    null,
                    result,
                    true
            );
        } else {
            Toast toast = Toast.makeText(
                    this.holder.itemView.getContext(),
                    "很抱歉,商品入銷一空！歡迎你改選其他商品。",
                    Toast.LENGTH_SHORT);

            toast.show();
        }

        // Updated on both branches, so a toast also starts a new debounce window.
        this.lastClickTime.element = now;
    }
}
