/*
 * Builds the related-categories part of the goods detail list in two steps. populate shows a
 * visibility-tracked row, a fixed title and a loading row. setCategories later puts one category
 * row per related category under the title: the first three are shown and the rest are folded into
 * an expandable list with a view-all toggle. It then removes the loading row. The title and
 * loading items are kept as fields because later calls address sections through these same
 * instances, so setCategories expects populate to have run first. Category clicks reach the
 * listener as (category row, related-category index, name index).
 */
package goods.detail.items;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import ads.AnalyticsTracker;
import util.ViewUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import adapter.GoodsDetailAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RelatedCategorySection extends GoodsDetailAdapter.Section {

    public final GoodsDetailAdapter adapter;
    public GoodsDetailAdapter.AdapterItem header;
    public GoodsDetailAdapter.AdapterItem loadingItem;

    public RelatedCategorySection(GoodsDetailAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
        // Created once, so the same header instance can be the key in the updateSection and
        // removeSection calls below.
        header = new SectionTitleItem("相關分類", -1, 0, 0, 12, null);
        loadingItem = new LoadingItem(60, -1);
    }

    public final void populate(Function3<Object, Object, Object, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        List<GoodsDetailAdapter.AdapterItem> items = new ArrayList<>();
        Function0<Unit> run = new ClearSelectionAction(actionListener, this);
        // The tracked row's callback sends (this section, 0, 0) to the listener. The numbers 0 and
        // 3 are passed to VisibilityTrackedItem as given.
        items.add(new VisibilityTrackedItem(this.adapter, 0, 3, run));
        items.add(this.header);
        items.add(this.loadingItem);
        // The three rows replace this section's items. The loading row stays until setCategories
        // removes it.
        this.adapter.updateSection(this, items);
    }

    public final void setCategories(String goodsCode, List<GoodsInfoRtnData.GoodsInfoRelatedCategory> categoryList, Function3<Object, Object, Object, Unit> actionListener) {
        Pair resultList;
        Intrinsics.checkNotNullParameter(goodsCode, "goodsCode");
        Intrinsics.checkNotNullParameter(categoryList, "categoryList");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        Iterable<GoodsInfoRtnData.GoodsInfoRelatedCategory> categories = categoryList;
        Collection mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));
        int index = 0;
        for (Object element : categories) {
            // position counts every related category, including those with null lists, and throws
            // only after an int overflow.
            int position = index++;
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            GoodsInfoRtnData.GoodsInfoRelatedCategory info = (GoodsInfoRtnData.GoodsInfoRelatedCategory) element;
            CategoryListItem item = new CategoryListItem();
            List it = info.getCategoryList();
            if (it == null) {
                // A null list becomes empty, so that row gets empty content but keeps its index.
                it = CollectionsKt.emptyList();
            }
            // The click action holds this row and its outer index, and adds the index of the
            // clicked name.
            item.setCategories(it, new CategoryClickAction(actionListener, item, position));
            mapped.add(item);
        }
        List all = (List) mapped;
        // The first three category rows are shown directly, the rest go into an expandable list.
        ArrayList allCategories = new ArrayList();
        ArrayList remainingList = new ArrayList();
        Iterator iterator = all.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            CategoryListItem categoryItem = (CategoryListItem) next;
            // Example: five rows have indexes 0 to 4. Rows 0, 1 and 2 go into the first list, and
            // rows 3 and 4 into the remaining list.
            if (all.indexOf(categoryItem) < 3) {
                allCategories.add(next);
            } else {
                remainingList.add(next);
            }
        }
        resultList = new Pair(allCategories, remainingList);
        List top3List = (List) resultList.component1();
        List remainingList2 = (List) resultList.component2();
        List section = new ArrayList();
        section.addAll(top3List);
        // With three rows or fewer, no expand, divider or load-more rows are added.
        if (!remainingList2.isEmpty()) {
            ExpandListItem expandListItem = new ExpandListItem(this.adapter, remainingList2, false);
            section.add(expandListItem);
            section.add(new DividerItem2(1, 0, 0, 0, 0, 30, null));
            // The load-more row's toggle action expands or collapses the hidden rows and logs an
            // analytics event carrying the goods code.
            section.add(new LoadMoreItem(this.adapter, null, null, false, true, false, new ViewAllToggleAction(expandListItem, goodsCode), 6, null));
        }
        if (ViewUtils.hasItems(section)) {
            // The category rows are placed in the section keyed by the header instance, so they
            // follow the title.
            this.adapter.updateSection(this.header, section);
        } else {
            // An empty result, for example from an empty categoryList, removes the header's
            // section instead.
            this.adapter.removeSection(this.header);
        }
        // The loading row is removed in both branches, so it never stays after the result arrives.
        this.adapter.removeSection(this.loadingItem);
    }

    private static final class ClearSelectionAction extends Lambda<Unit> implements Function0<Unit> {
        private final Function3<Object, Object, Object, Unit> actionListener;
        private final RelatedCategorySection section;

        public ClearSelectionAction(Function3<Object, Object, Object, Unit> actionListener, RelatedCategorySection relatedCategorySection) {
            super(0);
            this.actionListener = actionListener;
            this.section = relatedCategorySection;
        }

        public final void run() {
            Integer valueOf = 0;
            // The listener receives (section, 0, 0) and tells this caller apart by the first
            // argument.
            this.actionListener.invoke(this.section, valueOf, valueOf);
        }

        @Override
        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    private static final class CategoryClickAction extends Lambda<Unit> implements Function1<Integer, Unit> {
        private final Function3<Object, Object, Object, Unit> actionListener;
        private final CategoryListItem categoryItem;
        private final int index;

        public CategoryClickAction(Function3<Object, Object, Object, Unit> actionListener, CategoryListItem categoryListItem, int i) {
            super(1);
            this.actionListener = actionListener;
            this.categoryItem = categoryListItem;
            this.index = i;
        }

        public final void onSelected(int position) {
            // Example: clicking the second name in the third row gives (that row, 2, 1).
            this.actionListener.invoke(this.categoryItem, Integer.valueOf(this.index), Integer.valueOf(position));
        }

        @Override
        public Unit invoke(Integer num) {
            onSelected(num.intValue());
            return Unit.INSTANCE;
        }
    }

    private static final class ViewAllToggleAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
        private final ExpandListItem expandItem;
        private final String goodsCode;

        public ViewAllToggleAction(ExpandListItem expandListItem, String str) {
            super(1);
            this.expandItem = expandListItem;
            this.goodsCode = str;
        }

        public final void onToggle(boolean expanded) {
            // The expand state is set first. A sub-location event is then recorded, labelled with
            // view-all or view-part depending on expanded, together with the goods code.
            this.expandItem.setExpanded(expanded);
            App.Companion companion = App.companion;
            String string = ViewUtils.getString(companion.getInstance(), R.string.ev_goods_page);
            String string2 = ViewUtils.getString(companion.getInstance(), R.string.ev_goods_related);
            Pair extras = new Pair(null, ViewUtils.getString(companion.getInstance(), expanded ? R.string.label_view_all_category : R.string.label_view_part_category));
            AnalyticsTracker.trackSubLocation$default(string, null, string2, extras, null, null, this.goodsCode, 50, null);
        }

        @Override
        public Unit invoke(Boolean bool) {
            onToggle(bool.booleanValue());
            return Unit.INSTANCE;
        }
    }
}
