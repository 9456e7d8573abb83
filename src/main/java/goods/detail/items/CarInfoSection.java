/*
 * Builds adapter rows for a car-information block of the goods detail list. bindHeader gives the
 * adapter a visibility-tracked header wired to the action listener, plus a spacer. setCarInfoList
 * gives it a title row per car column, each followed by one CarIndexSection per group of up to
 * three indexes, and then appends the spacer with addItem. Both methods reuse the one spacer made
 * in the constructor and send their lists through adapter.updateSection.
 */
package goods.detail.items;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;

import java.util.ArrayList;
import java.util.List;

import adapter.GoodsDetailAdapter;
import kotlin.collections.CollectionsKt;

public final class CarInfoSection extends GoodsDetailAdapter.Section {
    public final GoodsDetailAdapter adapter;
    public GoodsDetailAdapter.AdapterItem spacer;

    public CarInfoSection(GoodsDetailAdapter adapter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
        // The spacer is made once, so the header list and the later addItem call both refer to the
        // same LoadingItem instance.
        this.spacer = new LoadingItem(600, -1);
    }

    public final void bindHeader(kotlin.jvm.functions.Function3 actionListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        // Clicking the header item runs ActionClick, which calls the listener with this section
        // and two zeros.
        ActionClick actionClick = new ActionClick(actionListener, this);
        ArrayList newItems = new ArrayList();
        newItems.add(new VisibilityTrackedItem(this.adapter, 8, 8, actionClick));
        newItems.add(this.spacer);
        this.adapter.updateSection(this, newItems);
    }

    public final void setCarInfoList(List carInfoList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(carInfoList, "carInfoList");
        ArrayList newItems = new ArrayList();

        for (GoodsInfoRtnGoodsData.GoodsInfoCarColumn goodsInfoCarColumn : (List<GoodsInfoRtnGoodsData.GoodsInfoCarColumn>) carInfoList) {
            String title = goodsInfoCarColumn.getTitle();
            // A null title becomes an empty string, so every column still adds a title row even
            // when it has no text.
            SectionTitleItem item = new SectionTitleItem(title == null ? "" : title, -1, 0, 0, 12, null);
            newItems.add(item);
            List<GoodsInfoRtnGoodsData.GoodsInfoCarColumn.GoodsInfoCarIndexArray> indexes = goodsInfoCarColumn.getCarIndexArray();
            if (indexes != null) {
                // rows of three car indexes each
                List chunks = CollectionsKt.chunked((Iterable) indexes, 3);
                if (chunks != null) {
                    // For seven indexes, chunked gives groups of 3, 3 and 1, so three
                    // CarIndexSection rows follow the title and the last one holds a single index.
                    for (List chunk : (List<List>) chunks) {
                        CarIndexSection carIndexSection = new CarIndexSection();
                        carIndexSection.bindCarIndexes(chunk);
                        newItems.add(carIndexSection);
                    }
                }
            }
        }
        // With an empty carInfoList nothing is built and updateSection is skipped, yet the spacer
        // below is still added.
        if (!newItems.isEmpty()) {
            this.adapter.updateSection(this, newItems);
        }
        this.adapter.addItem(this.spacer);
    }

    /**
     * Bridges the header's no-argument click to the three-argument listener, passing the section
     * and zero for both remaining arguments.
     */
    public static final class ActionClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final kotlin.jvm.functions.Function3 listener;
        public final CarInfoSection section;

        public ActionClick(kotlin.jvm.functions.Function3 listener, CarInfoSection section) {
            super(0);
            this.listener = listener;
            this.section = section;
        }

        @Override
        public Object invoke() {
            click();
            return kotlin.Unit.INSTANCE;
        }

        public final void click() {
            Integer zero = 0;
            this.listener.invoke(this.section, zero, zero);
        }
    }
}
