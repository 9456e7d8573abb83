/*
 * Builds one section of the goods detail list from a title and a URL: a title row, a web content
 * row pointed at that URL, and a divider row. It then hands the rows to the adapter under this
 * section.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class GiftSectionBuilder extends GoodsDetailAdapter.Section {

    public final GoodsDetailAdapter adapter;

    public GiftSectionBuilder(GoodsDetailAdapter adapter) {
        super();

        Intrinsics.checkNotNullParameter(adapter, "adapter");

        this.adapter = adapter;
    }

    public final void addSection(String title, String url) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");

        List<GoodsDetailAdapter.AdapterItem> list = new ArrayList<>();

        list.add(new SectionTitleItem(title, -1, 0, 0, 4, null));

        WebReviewItem item = new WebReviewItem(adapter);
        item.setWebUrl(url);

        list.add(item);
        list.add(new DividerItem2(6, 0, -1, 0, 0, 26, null));

        // The rows are registered in title, web, divider order.
        adapter.setSectionItems(this, list);
    }
}
