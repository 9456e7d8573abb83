/*
 * Shows a pay way title above a horizontal strip of its icons. The constructor fills its own
 * GoodsDetailAdapter with one PayWayIconItem for each icon URL, in list order. The holder attaches
 * that adapter to its RecyclerView on bind, so the icon rows live in a nested list that is
 * separate from the outer goods detail list.
 */
package app.goods.redemption;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData.GoodsInfoPayWay;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import adapter.GoodsDetailAdapter;

import app.search.text.BaseViewHolder;

public final class PayWayIconListItem extends GoodsDetailAdapter.LayoutItem {

    public String title = "";
    /**
     * There is one adapter for each item, and it is reused on every bind, so the icons are built
     * once and not on each scroll; a null URL list leaves it empty.
     */
    public final GoodsDetailAdapter iconAdapter = new GoodsDetailAdapter(null, 1, null);

    public PayWayIconListItem(GoodsInfoPayWay payWay) {
        super(R.layout.goods_detail_pay_way_item_v3);
        Intrinsics.checkNotNullParameter(payWay, "payWay");
        String payWayTitle = payWay.getPayWayTitle();
        this.title = payWayTitle == null ? "" : payWayTitle;
        List<String> payWayIconUrl = payWay.getPayWayIconUrl();
        if (payWayIconUrl != null) {
            // Each URL must be non-null, because the PayWayIconItem constructor rejects null.
            for (String iconUrl : payWayIconUrl) {
                this.iconAdapter.addItem(new PayWayIconItem(iconUrl));
            }
        }
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new IconListViewHolder(view);
    }

    public static final class IconListViewHolder extends BaseViewHolder {

        public final TextView titleView;

        public final RecyclerView iconList;

        public IconListViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.titleView = (TextView) view.findViewById(R.id.tvTitle);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvIconList);
            this.iconList = recyclerView;
            // The layout manager is set once for each holder, and bind only swaps the adapter, so
            // the strip scrolls horizontally for every item shown in this holder.
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        }

        @Override
        public void bind(int i, Object obj) {
            bindItem(i, (PayWayIconListItem) obj);
        }

        public void bindItem(int i, PayWayIconListItem payWayIconListItem) {
            Intrinsics.checkNotNullParameter(payWayIconListItem, "t");
            this.titleView.setText(payWayIconListItem.title);
            this.iconList.setAdapter(payWayIconListItem.iconAdapter);
        }
    }
}
