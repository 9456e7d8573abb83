package goods.detail.items;

import adapter.GoodsDetailAdapter;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Store list section built in two steps: showHeader inserts a tracker, the header and a loading
 * placeholder after this item; bindStores inserts store rows after headerItem and drops the
 * placeholder, so showHeader must run first.
 */
public final class AvailableStoreSection extends GoodsDetailAdapter.SimpleItem {

    // Reference to the adapter, used for managing the list of elements
    public final GoodsDetailAdapter adapter;

    // Header item for the section displaying the title
    public GoodsDetailAdapter.AdapterItem headerItem;

    // Placeholder item, removed once the stores are bound
    public GoodsDetailAdapter.AdapterItem footerItem;

    public AvailableStoreSection(GoodsDetailAdapter adapter, String title) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(title, "title");
        this.adapter = adapter;

        // Initialize the header with a title
        this.headerItem = new SectionTitleItem(title, -1, 0, 6, 4, null);

        // Stays in the adapter until bindStores removes it.
        this.footerItem = new LoadingItem(600, -1);
    }

    // Maps information of available stores into the item list, creating AvailableStoreItem for each
    public final List mapToStoreItems(List availableStoreList, Function2 storeClick) {
        Iterable stores = availableStoreList;

        // Output keeps input order, one AvailableStoreItem per store.
        Collection storeItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(stores, 10));

        int index = 0;
        for (Object item : stores) {
            int nextIndex = index + 1;

            // index only goes negative after wrapping past Integer.MAX_VALUE items.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            GoodsInfoRtnGoodsData.GoodsInfoAvailableStore store = (GoodsInfoRtnGoodsData.GoodsInfoAvailableStore) item;

            // Captured per store so each click reports that store's own list index as the second
            // argument.
            final int itemIndex = index;
            String title = store.getTitle();
            if (title == null) {
                // Null store fields become empty strings before reaching the item.
                title = "";
            }

            String phone = store.getPhone();
            if (phone == null) {
                phone = "";
            }

            String address = store.getAddress();
            if (address == null) {
                address = "";
            }

            String availableTime = store.getAvailableTime();
            if (availableTime == null) {
                availableTime = "";
            }

            // Create a new AvailableStoreItem with the store information
            AvailableStoreItem storeItem = new AvailableStoreItem(title, phone, address, availableTime, new Function1() {
                public void onStoreSelected(int position) {
                    storeClick.invoke(position, itemIndex);
                }

                @Override
                public Object invoke(Object value) {
                    onStoreSelected(((Number) value).intValue());
                    return Unit.INSTANCE;
                }
            });

            storeItems.add(storeItem);
            index = nextIndex;
        }

        return (List) storeItems;
    }

    // Displays the header section with an action listener for the header
    public final void showHeader(Function3 actionListener) {
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");

        Collection toAdd = new ArrayList();

        // Add a tracked item for visibility
        toAdd.add(new VisibilityTrackedItem(this.adapter, 8, 8, new Function0() {
            // The tracker counts as in range within 8 positions either side; when its action runs,
            // the listener gets this section and 0 for both index arguments.
            public void onHeaderClick() {
                Integer index = 0;
                actionListener.invoke(AvailableStoreSection.this, index, index);
            }

            @Override
            public Object invoke() {
                onHeaderClick();
                return Unit.INSTANCE;
            }
        }));

        toAdd.add(this.headerItem);
        toAdd.add(this.footerItem);

        // Add the items to the adapter
        this.adapter.insertItems(this, (List) toAdd);
    }

    // Binds the store information and displays them in the list
    public final void bindStores(List availableStoreList, Function4 actionListener) {
        Intrinsics.checkNotNullParameter(availableStoreList, "availableStoreList");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");

        // With an empty store list only the spacing is added, and the placeholder is still
        // removed.
        Collection toAdd = new ArrayList();

        // Create AvailableStoreItem objects and add them to the section
        List newItems = this.mapToStoreItems(availableStoreList, new Function2() {
            public void onStoreClick(int index, int param2) {
                // param2 is the store's list index; the fourth argument is always 0.
                actionListener.invoke(AvailableStoreSection.this, index, param2, 0);
            }

            @Override
            public Object invoke(Object first, Object second) {
                onStoreClick(((Number) first).intValue(), ((Number) second).intValue());
                return Unit.INSTANCE;
            }
        });

        // Partition the items: the first three are shown directly, the rest can be expanded
        List leading = new ArrayList();
        List remaining = new ArrayList();
        Iterator iterator = newItems.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Positions 0 to 2 are shown directly, 3 onward sit behind the expand item: 5 stores
            // give 3 shown and 2 hidden.
            if (newItems.indexOf(item) < 3) {
                leading.add(item);
            } else {
                remaining.add(item);
            }
        }
        Pair partition = new Pair(leading, remaining);

        List first = (List) partition.component1();  // Items for the first three
        List second = (List) partition.component2(); // Items for the rest

        toAdd.addAll((Collection) first);

        // Add the expand/collapse list item if there are more items
        if (!((Collection) second).isEmpty()) {
            // Created only when more than three stores exist.
            final ExpandListItem expandListItem = new ExpandListItem(this.adapter, second, false);

            toAdd.add(expandListItem);

            String collapse = ViewUtils.getString(App.companion.getInstance(), R.string.available_store_collapse);

            // The expand text receives the total store count, not the hidden count: 5 stores
            // format with 5.
            String formattedExpandText = String.format(ViewUtils.getString(App.companion.getInstance(), R.string.available_store_expand),
                    Arrays.copyOf(new Object[]{Integer.valueOf(newItems.size())}, 1));
            Intrinsics.checkNotNullExpressionValue(formattedExpandText, "format(this, *args)");

            // Define expand/collapse logic
            Function1 onExpandChanged = new Function1() {
                public void onExpandChanged(boolean expanded) {
                    // Toggling the button expands or collapses the hidden stores held by
                    // expandListItem.
                    expandListItem.setExpanded(expanded);
                }

                @Override
                public Object invoke(Object value) {
                    onExpandChanged(((Boolean) value).booleanValue());
                    return Unit.INSTANCE;
                }
            };

            // Add the expand/collapse button
            toAdd.add(new LoadMoreItem(this.adapter, collapse, formattedExpandText, false, true, false, onExpandChanged, 8, null));
        }

        // Add spacing at the end
        toAdd.add(new DividerItem2(10, 0, 0, 0, 0, 30, null));

        // Only add items if the list isn't empty
        if (!toAdd.isEmpty()) {
            this.adapter.insertItems(this.headerItem, (List) toAdd);
        }

        // Remove the placeholder item
        this.adapter.removeItem(this.footerItem);
    }
}
