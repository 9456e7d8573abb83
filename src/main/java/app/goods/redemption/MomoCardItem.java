/*
 * Shows one pay way as a tappable text row. The constructor copies the pay way's content text and
 * its parsed color, and the holder writes both into tvContent and passes any tap on the row to the
 * actionListener the caller supplied.
 */
package app.goods.redemption;

import android.view.View;
import android.widget.TextView;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData.GoodsInfoPayWay;
import com.dorviria.mobile.shoppingv2.android.R;

import util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import adapter.GoodsDetailAdapter;

import app.search.text.BaseViewHolder;

public final class MomoCardItem extends GoodsDetailAdapter.LayoutItem {

    /**
     * Receives the tapped view; it is set only in the constructor, which rejects null.
     */
    public Function1<? super View, Unit> actionListener;

    public String content = "";
    /**
     * Initial value only; the constructor always replaces it with the result of
     * ViewUtils.parseColor on the pay way's color string.
     */
    public int contentColor = -16777216;

    public MomoCardItem(GoodsInfoPayWay goodsInfoPayWay, Function1<? super View, Unit> function1) {
        super(R.layout.goods_detail_pay_way_momo_card);
        Intrinsics.checkNotNullParameter(goodsInfoPayWay, "payWay");
        Intrinsics.checkNotNullParameter(function1, "actionListener");
        this.actionListener = function1;
        String payWayContent = goodsInfoPayWay.getPayWayContent();
        // Null content becomes an empty string, so the holder never sets null text.
        this.content = payWayContent == null ? "" : payWayContent;
        this.contentColor = ViewUtils.parseColor(goodsInfoPayWay.getPayWayContentColor());
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new MomoCardViewHolder(view);
    }

    public final Function1<? super View, Unit> getActionListener() {
        return this.actionListener;
    }

    public static final class MomoCardViewHolder extends BaseViewHolder {

        public final TextView contentView;

        public MomoCardViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.contentView = (TextView) view.findViewById(R.id.tvContent);
        }

        public static final void onItemClick(MomoCardItem momoCardItem, View view) {
            Intrinsics.checkNotNullParameter(momoCardItem, "$t");
            Function1<? super View, Unit> actionListener = momoCardItem.getActionListener();
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // The view passed on is the row view that was tapped.
            actionListener.invoke(view);
        }

        @Override
        public void bind(int i, Object obj) {
            bindItem(i, (MomoCardItem) obj);
        }

        public void bindItem(int i, MomoCardItem momoCardItem) {
            Intrinsics.checkNotNullParameter(momoCardItem, "t");
            this.contentView.setText(momoCardItem.content);
            this.contentView.setTextColor(momoCardItem.contentColor);
            // Each rebind replaces the listener, so a recycled holder passes taps to the listener
            // of the item it shows now.
            this.itemView.setOnClickListener(view -> onItemClick(momoCardItem, view));
        }
    }
}
