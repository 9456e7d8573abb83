/*
 * Builds the rows of a period-info block from PurchaseData: a divider, a title from the period
 * type info, a PeriodTypeGroup built from the same purchase data, and a closing divider, all
 * handed to the adapter's updateSection together. When the goods info has no period info or no
 * period type info, the method returns before building anything. Clicks from the group reach the
 * action listener through ItemClick.
 */
package goods.detail.items;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.PeriodInfo;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.ArrayList;

import adapter.GoodsDetailAdapter;
import util.ViewUtils;

public final class PeriodInfoSection extends GoodsDetailAdapter.Section {
    public final GoodsDetailAdapter adapter;

    public PeriodInfoSection(GoodsDetailAdapter adapter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    public final void bindPeriodInfo(PurchaseData purchaseData, kotlin.jvm.functions.Function3 actionListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        // Wraps actionListener so clicks from the group arrive as (item, 0, position).
        ItemClick onItemClick = new ItemClick(actionListener);
        ArrayList newItems = new ArrayList();
        PeriodInfo periodInfo = purchaseData.getGoodsInfo().getPeriodInfo();
        PeriodInfo.GoodsInfo goodsInfo = periodInfo == null ? null : periodInfo.getGoodsPeriodTypeInfo();
        // Missing period info or period type info returns before updateSection, so no rows are
        // built and the adapter is not called.
        if (goodsInfo == null) {
            return;
        }
        // The top divider's color is resolved from R.color.bottom_toolbar_bg through the context
        // held by App.INSTANCE.
        int color = ViewUtils.getColor(App.INSTANCE.getContext(), R.color.bottom_toolbar_bg);
        newItems.add(new DividerItem2(1, color, -1, 10, 10));
        String periodTypeATitle = goodsInfo.getPeriodTypeATitle();
        // A null title becomes "", so the title row is always added once period info exists.
        if (periodTypeATitle == null) {
            periodTypeATitle = "";
        }
        newItems.add(new GoodsTitleItem(this.adapter, periodTypeATitle, null, 4, null));
        PeriodTypeGroup group = new PeriodTypeGroup(this.adapter);
        // The group builds its own rows from the whole purchaseData, not just goodsInfo, and gets
        // onItemClick before it joins the list.
        group.buildPeriodItems(purchaseData, onItemClick);
        newItems.add(group);
        newItems.add(new DividerItem2(5, 0, -1, 0, 0, 26, null));
        this.adapter.updateSection(this, newItems);
    }

    public static final class ItemClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        public final kotlin.jvm.functions.Function3 listener;

        public ItemClick(kotlin.jvm.functions.Function3 listener) {
            super(2);
            this.listener = listener;
        }

        public final void click(GoodsDetailAdapter.AdapterItem data, int i) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
            // The second listener argument is always 0 here, as in CarInfoSection's header click,
            // and the position from the group goes third.
            this.listener.invoke(data, 0, i);
        }

        @Override
        public Object invoke(Object data, Object position) {
            click((GoodsDetailAdapter.AdapterItem) data, ((Number) position).intValue());
            return kotlin.Unit.INSTANCE;
        }
    }
}
