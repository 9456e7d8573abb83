/*
 * Builds a recommended-products section from four items: a visibility-tracking item, a title, a
 * product grid and a bottom divider. populate must run first. It registers those items with the
 * adapter and fills the grid with placeholders. After that, updateGroup either hides the title,
 * grid and divider or binds a trimmed product list, and updateProducts passes raw data straight to
 * the grid.
 */
package goods.detail.items;

import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GroupType;
import adapter.GoodsDetailAdapter;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsGroupSection extends GoodsDetailAdapter.SectionBase {
    private final GoodsDetailAdapter adapter;
    private final String title;
    private final GoodsDetailAdapter.AdapterItem titleItem;
    private DressRecommendItem productList;
    private final DividerItem2 footerItem;

    public GoodsGroupSection(GoodsDetailAdapter adapter, String title) {
        this.adapter = adapter;
        this.title = title;
        this.titleItem = new SectionTitleItem(title, -1, 0, 0, 12, null);
        this.productList = new DressRecommendItem(adapter);
        this.footerItem = new DividerItem2(10, 0, 0, 0, 0, 30, null);
    }

    public final void populate(Function3 actionListener) {
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        List<GoodsDetailAdapter.AdapterItem> items = new ArrayList<>();
        // Calls actionListener with this section and two zeros. It is given to
        // VisibilityTrackedItem together with the arguments 0 and 3.
        Function0<Unit> action = () -> {
            actionListener.invoke(this, 0, 0);
            return Unit.INSTANCE;
        };
        items.add(new VisibilityTrackedItem(adapter, 0, 3, action));
        items.add(titleItem);
        items.add(productList);
        items.add(footerItem);
        // Placeholders are filled before the adapter gets the list, so the grid has content when
        // it is first drawn.
        productList.fillPlaceholders();
        adapter.updateSection(this, items);
    }

    public final void updateProducts(List result) {
        Intrinsics.checkNotNullParameter(result, "result");
        productList.updateData(result);
    }

    public final void updateGroup(GroupType group, List result, Function3 actionListener) {
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        // Fewer than six products hides the section; otherwise a multiple of six is shown.
        if (result.size() < 6) {
            // The tracking item is not hidden; only the title, the grid and the divider are.
            adapter.hideItem(titleItem);
            adapter.hideItem(productList);
            adapter.hideItem(footerItem);
        } else {
            // Example: 14 products give (14 / 6) * 6 = 12 by integer division, so 12 are bound and
            // 2 are dropped.
            List data = CollectionsKt.take(
                    result, ((result.size() / 6) * 6));
            productList.bindData(group, data, actionListener);
        }
    }
}
