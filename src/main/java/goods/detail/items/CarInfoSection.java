package goods.detail.items;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;

import java.util.ArrayList;
import java.util.List;

import adapter.GoodsDetailAdapter;
import pa0.a0_2;

/**
 * Shows a header row, then one title per car column followed by rows of car indexes. The same
 * spacer instance closes the section in every state.
 */
public final class CarInfoSection extends GoodsDetailAdapter.Section {
    public final GoodsDetailAdapter adapter;
    public GoodsDetailAdapter.AdapterItem spacer;

    public CarInfoSection(GoodsDetailAdapter adapter) {
        cb0.q_2.h(adapter, "adapter");
        this.adapter = adapter;
        this.spacer = new LoadingItem(600, -1);
    }

    /**
     * Replaces the whole section with the header and the spacer. A tap reports this section with
     * 0, 0 to actionListener.
     */
    public final void bindHeader(bb0.q_2 actionListener) {
        cb0.q_2.h(actionListener, "actionListener");
        ActionClick actionClick = new ActionClick(actionListener, this);
        ArrayList newItems = new ArrayList();
        newItems.add(new VisibilityTrackedItem(this.adapter, 8, 8, actionClick));
        newItems.add(this.spacer);
        this.adapter.updateSection(this, newItems);
    }

    /**
     * A column with a null title gets an empty title. A column with null indexes shows only its
     * title.
     */
    public final void setCarInfoList(List carInfoList) {
        cb0.q_2.h(carInfoList, "carInfoList");
        ArrayList newItems = new ArrayList();

        for (GoodsInfoRtnGoodsData.GoodsInfoCarColumn goodsInfoCarColumn : (List<GoodsInfoRtnGoodsData.GoodsInfoCarColumn>) carInfoList) {
            String title = goodsInfoCarColumn.getTitle();
            SectionTitleItem item = new SectionTitleItem(title == null ? "" : title, -1, 0, 0, 12, null);
            newItems.add(item);
            List<GoodsInfoRtnGoodsData.GoodsInfoCarColumn.GoodsInfoCarIndexArray> indexes = goodsInfoCarColumn.getCarIndexArray();
            if (indexes != null) {
                // rows of three car indexes each
                List chunks = a0_2.V((Iterable) indexes, 3);
                if (chunks != null) {
                    for (List chunk : (List<List>) chunks) {
                        CarIndexSection carIndexSection = new CarIndexSection();
                        carIndexSection.bindCarIndexes(chunk);
                        newItems.add(carIndexSection);
                    }
                }
            }
        }
        // An empty list keeps the section's current items, but the spacer is appended in either
        // case.
        if (!newItems.isEmpty()) {
            this.adapter.updateSection(this, newItems);
        }
        this.adapter.appendItem(this.spacer);
    }

    public static final class ActionClick extends cb0.r_2 implements bb0.a_2 {
        public final bb0.q_2 listener;
        public final CarInfoSection section;

        public ActionClick(bb0.q_2 listener, CarInfoSection section) {
            super(0);
            this.listener = listener;
            this.section = section;
        }

        @Override
        public Object invoke() {
            click();
            return oa0.v_2.a;
        }

        public final void click() {
            Integer zero = 0;
            this.listener.x0(this.section, zero, zero);
        }
    }
}
