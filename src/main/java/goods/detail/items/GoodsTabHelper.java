/*
 * Keeps the tab entries of a GoodsDetailAdapter and tracks which one is selected. bindTabs
 * replaces all adapter items with one TagTitleSection per TitleDividerItem and marks the one at
 * selectedIndex. selectTab moves the selected state between tabs and reports the view to
 * AnalyticsTracker, while indexOfData finds a tab by its raw data. selectedIndex is the state
 * these calls share, and -1 means no tab is selected yet.
 */
package goods.detail.items;

import ads.AnalyticsTracker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;
import timber.log.Timber;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.Pair;
import kotlin.Unit;
import adapter.GoodsDetailAdapter;
import util.ViewUtils;

/**
 * Adapter 助手，管理 adapter 的 Tab(TagTitleSection) 資料。
 */
public final class GoodsTabHelper {

    public final GoodsDetailAdapter adapter;

    public int selectedIndex = -1;

    public GoodsTabHelper(GoodsDetailAdapter adapter) {

        this.adapter = adapter;
    }

    public GoodsTabHelper(GoodsDetailAdapter adapter, int defaultsMask, DefaultConstructorMarker marker) {
        // When bit 1 of defaultsMask is set, the given adapter is ignored and a new one without
        // stable IDs is created.
        this((defaultsMask & 1) != 0 ? createDefaultAdapter() : adapter);
    }

    private static GoodsDetailAdapter createDefaultAdapter() {
        GoodsDetailAdapter adapter = new GoodsDetailAdapter(null, 1, null);
        adapter.setHasStableIds(false);
        return adapter;
    }

    public GoodsDetailAdapter getAdapter() {
        return adapter;
    }

    /**
     * 取得 Tab 的位置
     */
    public int indexOfData(Object rawData) {

        // Returns the adapter position of the first tab whose raw data equals rawData (null-safe),
        // or -1 if none matches. Right after bindTabs the adapter holds only tabs, so this equals
        // the tab index that selectTab expects.
        TagTitleSection tabItem = null;
        List<TagTitleSection> tabItems = new ArrayList<>();
        for (Object item : (Iterable<?>) adapter.getItems()) {
            if (item instanceof TagTitleSection) {
                tabItems.add((TagTitleSection) item);
            }
        }
        for (TagTitleSection item : tabItems) {
            if (Objects.equals(item.getRaw(), rawData)) {
                tabItem = item;
                break;
            }
        }
        return tabItem == null ? -1 : adapter.indexOf(tabItem);
    }

    /**
     * 選取 tab 並記錄瀏覽事件
     */
    public void selectTab(int newIndex) {
        // Reselecting the current tab or passing -1 returns early, so no duplicate screen event is
        // sent.
        if (newIndex == -1 || selectedIndex == newIndex) {
            return;
        }
        List<TagTitleSection> tabItems = new ArrayList<>();
        for (Object item : (Iterable<?>) adapter.getItems()) {
            if (item instanceof TagTitleSection) {
                tabItems.add((TagTitleSection) item);
            }
        }

        // unselect old
        TagTitleSection oldTabItem = (TagTitleSection) CollectionsKt.getOrNull(tabItems, selectedIndex);
        // getOrNull tolerates the initial -1 and any index beyond the current tabs, in which case
        // nothing is unselected.
        if (oldTabItem != null) {
            oldTabItem.setSelectedState(false);
        }

        // 更新目前位置
        selectedIndex = newIndex;

        // select new
        TagTitleSection tabItem = (TagTitleSection) CollectionsKt.getOrNull(tabItems, selectedIndex);
        if (tabItem != null) {
            tabItem.setSelectedState(true);
        }

        String goodsScreenName = ViewUtils.getString(App.Companion.getInstance(), R.string.ga_view_goods);
        TagTitleSection selectedItem = (TagTitleSection) CollectionsKt.getOrNull(tabItems, selectedIndex);
        // E.g. a tab titled "Spec" gives the ga_view_goods string followed by "_Spec". An index
        // with no tab yields a "_null" suffix, although selectedIndex is still updated.
        String screenName = goodsScreenName + "_" + (selectedItem == null ? null : selectedItem.getTitle());

        /*track screen*/
        AnalyticsTracker.trackScreen(screenName);

        AnalyticsTracker.trackCategoryView(
                ViewUtils.getString(App.Companion.getInstance(), R.string.ev_goods_page),
                CollectionsKt.listOf(ViewUtils.getString(App.Companion.getInstance(), R.string.ev_loc_hot_tag)),
                CollectionsKt.listOf(new Pair<>(null, selectedItem == null ? null : selectedItem.getTitle()))
        );

        Timber.i("track ga screen event, screenName = " + screenName);
    }


    /**
     * 設定 tab 資料
     */
    public void bindTabs(List<TitleDividerItem> tabViewDataList, Function3 actionListener) {

        // 更新 Tab item
        List<TagTitleSection> tabItemList = new ArrayList<TagTitleSection>();
        int tabIndex = 0;
        for (TitleDividerItem tabViewData : tabViewDataList) {
            TagTitleSection tabItem = new TagTitleSection(adapter);
            // Copies the loop counter so the listener captures a value that no longer changes, and
            // each tab reports its own index.
            final int capturedTabIndex = tabIndex;
            // Selection comes from the current selectedIndex, so rebinding keeps the same position
            // highlighted.
            boolean isSelected = tabIndex == selectedIndex;

            tabItem.setData(tabViewData.getTitle(), isSelected, tabViewData, new Function2<GoodsDetailAdapter.AdapterItem, Integer, Unit>() {
                @Override
                public Unit invoke(GoodsDetailAdapter.AdapterItem data, Integer position) {
                    actionListener.invoke(data, position, capturedTabIndex);
                    return Unit.INSTANCE;
                }
            });
            tabItemList.add(tabItem);
            tabIndex++;
        }

        // 更新 goods adapter items
        adapter.clearItems();
        // Because clearItems runs first, the adapter afterwards contains only these tabs.
        adapter.setItems(tabItemList);
    }
}
