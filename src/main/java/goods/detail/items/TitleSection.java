/*
 * Section that shows a title with a spacer that can later be swapped for an image. buildItems
 * registers three items with the adapter. setImageUrl puts a SpecImageItem carrying the URL into
 * the slot held by spacerItem.
 */
package goods.detail.items;

import java.util.ArrayList;
import java.util.List;

import adapter.GoodsDetailAdapter;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TitleSection extends GoodsDetailAdapter.SectionItem {
    public final GoodsDetailAdapter adapter;
    public GoodsDetailAdapter.AdapterItem spacerItem;
    public GoodsDetailAdapter.Item titleItem;

    public TitleSection(GoodsDetailAdapter adapter, String title) {
        super();
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(title, "title");
        this.adapter = adapter;
        this.titleItem = new SectionTitleItem(title, -1, 0, 0, 12, null);
        this.spacerItem = new LoadingItem(600, -1);
    }

    public final void buildItems(Function3 actionListener) {
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        List list = new ArrayList();
        // Its RefreshAction calls the listener with this section and two zeros.
        VisibilityTrackedItem visItem = new VisibilityTrackedItem(this.adapter, 8, 8, new RefreshAction(actionListener, this));
        list.add(visItem);
        list.add(this.titleItem);
        list.add(this.spacerItem);
        this.adapter.setSectionItems(this, list);
    }

    public final void setImageUrl(String imgUrl) {
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        GoodsDetailAdapter adapter = this.adapter;
        // The image replaces the spacer shown until then
        int index = adapter.indexOf(this.spacerItem);
        SpecImageItem item = new SpecImageItem();
        item.setImageUrl(imgUrl);

        adapter.replaceItem(index, item);
        this.spacerItem = item;
    }
}
