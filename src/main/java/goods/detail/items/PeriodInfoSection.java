package goods.detail.items;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.PeriodInfo;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.ArrayList;

import adapter.GoodsDetailAdapter;
import util.ViewUtils;

/**
 * The period purchase block is built in this order: a top divider, the period type A title, the
 * period option group and a bottom divider.
 */
public final class PeriodInfoSection extends GoodsDetailAdapter.Section {
    public final GoodsDetailAdapter adapter;

    public PeriodInfoSection(GoodsDetailAdapter adapter) {
        cb0.q_2.h(adapter, "adapter");
        this.adapter = adapter;
    }

    /**
     * Without period type info the method returns before updateSection, so the section keeps
     * whatever it showed before.
     */
    public final void bindPeriodInfo(PurchaseData purchaseData, bb0.q_2 actionListener) {
        cb0.q_2.h(purchaseData, "purchaseData");
        cb0.q_2.h(actionListener, "actionListener");
        ItemClick onItemClick = new ItemClick(actionListener);
        ArrayList newItems = new ArrayList();
        PeriodInfo periodInfo = purchaseData.getGoodsInfo().getPeriodInfo();
        PeriodInfo.GoodsInfo goodsInfo = periodInfo == null ? null : periodInfo.getGoodsPeriodTypeInfo();
        if (goodsInfo == null) {
            return;
        }
        int color = ViewUtils.getColor(App.INSTANCE.getContext(), R.color.bottom_toolbar_bg);
        newItems.add(new DividerItem(1, color, -1, 10, 10));
        String periodTypeATitle = goodsInfo.getPeriodTypeATitle();
        if (periodTypeATitle == null) {
            periodTypeATitle = "";
        }
        newItems.add(new GoodsTitleItem(this.adapter, periodTypeATitle, null, 4, null));
        PeriodTypeGroup group = new PeriodTypeGroup(this.adapter);
        group.buildPeriodItems(purchaseData, onItemClick);
        newItems.add(group);
        newItems.add(new DividerItem(5, 0, -1, 0, 0, 26, null));
        this.adapter.updateSection(this, newItems);
    }

    /**
     * Forwards a tapped item and its position to listener as (data, 0, position). The position
     * arrives boxed as a Number.
     */
    public static final class ItemClick extends cb0.r_2 implements bb0.p_2 {
        public final bb0.q_2 listener;

        public ItemClick(bb0.q_2 listener) {
            super(2);
            this.listener = listener;
        }

        public final void click(GoodsDetailAdapter.AdapterItem data, int i) {
            cb0.q_2.h(data, "data");
            this.listener.x0(data, 0, i);
        }

        @Override
        public Object invoke(Object data, Object position) {
            click((GoodsDetailAdapter.AdapterItem) data, ((Number) position).intValue());
            return oa0.v_2.a;
        }
    }
}
