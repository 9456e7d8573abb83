/*
 * Shows the description text of a pay way as a single row. The text is read once, in the
 * constructor, from the first entry of the pay way's content array, and the holder writes it into
 * tvDescription on each bind. InstallmentTitleItem adds this row only when the same lookup finds
 * text.
 */
package app.goods.redemption;

import android.view.View;
import android.widget.TextView;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData.GoodsInfoPayWay;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData.GoodsInfoPayWay.GoodsInfoPayWayContentArray;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import adapter.GoodsDetailAdapter;

import app.search.text.BaseViewHolder;

public final class PayWayDescriptionItem extends GoodsDetailAdapter.LayoutItem {

    public String description = "";

    public PayWayDescriptionItem(GoodsInfoPayWay payWay) {
        super(R.layout.goods_detail_pay_way_item_description);
        Intrinsics.checkNotNullParameter(payWay, "payWay");
        // Any missing step gives an empty description: a null list, an empty list (getOrNull
        // returns null for index 0), a null first entry or null content. Only the first entry is
        // read, and later entries are ignored.
        List<GoodsInfoPayWayContentArray> payWayContentArray = payWay.getPayWayContentArray();
        String payWayContent = null;
        if (payWayContentArray != null) {
            GoodsInfoPayWayContentArray goodsInfoPayWayContentArray = CollectionsKt.getOrNull(payWayContentArray, 0);
            if (goodsInfoPayWayContentArray != null) {
                payWayContent = goodsInfoPayWayContentArray.getPayWayContent();
            }
        }
        this.description = payWayContent == null ? "" : payWayContent;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new DescriptionViewHolder(view);
    }

    public static final class DescriptionViewHolder extends BaseViewHolder {

        /**
         * Looked up once for each holder and reused on every rebind.
         */
        public final TextView descriptionView;

        public DescriptionViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.descriptionView = (TextView) view.findViewById(R.id.tvDescription);
        }

        @Override
        public void bind(int i, Object obj) {
            bindItem(i, (PayWayDescriptionItem) obj);
        }

        public void bindItem(int i, PayWayDescriptionItem payWayDescriptionItem) {
            Intrinsics.checkNotNullParameter(payWayDescriptionItem, "t");
            this.descriptionView.setText(payWayDescriptionItem.description);
        }
    }
}
