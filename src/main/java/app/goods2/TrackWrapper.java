/*
 * Mutable state of the MyTrack home row: a list of TalleZoItem entries, optionally ending in a
 * PageState entry added by addMore, plus paging fields that callers set. These fields are the page
 * index, total count, whether more pages exist and whether a load is running. insertBeforeLast and
 * removeLast work on the final slot, so a trailing PageState stays last as new goods are inserted
 * ahead of it.
 */
package app.goods2;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.track.TrackListGoods;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

import java.util.ArrayList;
import java.util.List;

import app.home.common.ColumnTypeUtils;
import goods.video.items.TalleZoItem;
import app.list.PageState;

public final class TrackWrapper implements HomePageWrapper {
    /**
     * Holds TalleZoItem and PageState entries side by side, hence the raw List type; getItems
     * returns this same list, not a copy.
     */
    public List items = new ArrayList();

    public int pageIndex;

    public int totalCount;

    public boolean hasMore;

    public boolean isLoading;

    @Override
    public final int getViewType() {
        return ColumnTypeUtils.getColumnCode(HomePageType.MyTrack);
    }

    public final void add(TrackListGoods item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.items.add(new TalleZoItem(item));
    }

    public final void insertBeforeLast(TrackListGoods item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // When the list is empty, the insert is skipped and the item is dropped; with [A, B] the
        // result is [A, item, B].
        if (!this.items.isEmpty()) {
            List list = this.items;
            list.add(list.size() - 1, new TalleZoItem(item));
        }
    }

    public final void addMore() {
        this.items.add(new PageState(999, 0, 2, null));
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final List getItems() {
        return this.items;
    }

    public final boolean hasMore() {
        return this.hasMore;
    }

    public final void removeLast() {
        // Does nothing on an empty list instead of throwing.
        if (!this.items.isEmpty()) {
            List list = this.items;
            list.remove(list.size() - 1);
        }
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
