/*
 * Holds the tracked goods page states as immutable values. ListsState and GoodsState are
 * field-by-field data holders with equals, hashCode and toString, while LoadingState and
 * PlaceHolderState are fieldless singletons. Only ListsState offers a defaults constructor and
 * copy helpers for deriving a changed state from an existing one.
 */
package app.track;

import java.util.List;

/**
 * Screen states for the tracked goods page. TalleZoScreenKt.Content picks what to draw from the
 * implementation it receives, so a new implementation lands in its final empty branch until it is
 * handled there.
 */
public interface TalleZoUiState {
    final class ListsState implements TalleZoUiState {
        /**
         * Field order fixes the mask bits used below: lists 1, trackCountAndLimitString 2,
         * totalRowCount 4, isRefreshing 8.
         */
        public final List lists;
        public final String trackCountAndLimitString;
        public final int totalRowCount;
        public final boolean isRefreshing;

        /**
         * checkNotNullParameter throws when lists or trackCountAndLimitString is null.
         * totalRowCount and isRefreshing are stored with no range check, so a negative count is
         * kept.
         */
        public ListsState(List lists, String trackCountAndLimitString, int totalRowCount, boolean isRefreshing) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lists, "lists");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackCountAndLimitString, "trackCountAndLimitString");
            this.lists = lists;
            this.trackCountAndLimitString = trackCountAndLimitString;
            this.totalRowCount = totalRowCount;
            this.isRefreshing = isRefreshing;
        }
        // Default-arguments constructor: each set mask bit selects the default for that parameter
        public ListsState(List lists, String trackCountAndLimitString, int totalRowCount, boolean isRefreshing, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            // Example: mask 5 (1|4) takes lists from kotlin.collections.CollectionsKt.emptyList() and sets totalRowCount to 0,
            // while the passed string and isRefreshing are kept. Mask 15 defaults every field to
            // kotlin.collections.CollectionsKt.emptyList(), an empty string, 0 and false. marker is not read.
            this((mask & 1) != 0 ? kotlin.collections.CollectionsKt.emptyList() : lists, (mask & 2) != 0 ? "" : trackCountAndLimitString, (mask & 4) != 0 ? 0 : totalRowCount, (mask & 8) != 0 ? false : isRefreshing);
        }

        /**
         * Here a set bit keeps the value from listsState instead of the argument, the reverse of
         * how the defaults constructor reads the mask. Example: mask 7 with isRefreshing true
         * returns a state equal to listsState except that isRefreshing is true. marker is not
         * read.
         */
        public static /* synthetic */ TalleZoUiState.ListsState copy$default(TalleZoUiState.ListsState listsState, List lists, String trackCountAndLimitString, int totalRowCount, boolean isRefreshing, int mask, Object marker) {
            if ((mask & 1) != 0) {
                lists = listsState.lists;
            }
            if ((mask & 2) != 0) {
                trackCountAndLimitString = listsState.trackCountAndLimitString;
            }
            if ((mask & 4) != 0) {
                totalRowCount = listsState.totalRowCount;
            }
            if ((mask & 8) != 0) {
                isRefreshing = listsState.isRefreshing;
            }
            return listsState.copy(lists, trackCountAndLimitString, totalRowCount, isRefreshing);
        }

        /**
         * Always builds a new object, even when every value equals the current one, and
         * null-checks the same two references as the constructor.
         */
        public final TalleZoUiState.ListsState copy(List lists, String trackCountAndLimitString, int totalRowCount, boolean isRefreshing) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lists, "lists");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackCountAndLimitString, "trackCountAndLimitString");
            return new TalleZoUiState.ListsState(lists, trackCountAndLimitString, totalRowCount, isRefreshing);
        }

        /**
         * Compares all four fields. The lists compare through Intrinsics.areEqual using their own
         * equals, so two distinct List objects with equal elements give equal states.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof TalleZoUiState.ListsState)) {
                return false;
            }
            TalleZoUiState.ListsState listsState = (TalleZoUiState.ListsState) object;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.lists, listsState.lists)
                    && kotlin.jvm.internal.Intrinsics.areEqual(this.trackCountAndLimitString, listsState.trackCountAndLimitString)
                    && this.totalRowCount == listsState.totalRowCount
                    && this.isRefreshing == listsState.isRefreshing;
        }

        public final List getLists() {
            return this.lists;
        }

        public final String getTrackCountAndLimitString() {
            return this.trackCountAndLimitString;
        }

        /**
         * Folds the four equals fields with multiplier 31, so equal states hash alike. Example:
         * list hash 1, string hash 2, count 3 and isRefreshing true give ((1*31+2)*31+3)*31+1 =
         * 31807; overflow wraps silently.
         */
        public int hashCode() {
            int hash = (((this.lists.hashCode() * 31) + this.trackCountAndLimitString.hashCode()) * 31) + Integer.hashCode(this.totalRowCount);
            return (hash * 31) + (this.isRefreshing ? 1 : 0);
        }

        public final boolean isRefreshing() {
            return this.isRefreshing;
        }

        /**
         * The text starts with Lists, not ListsState, so output shows that shorter label.
         */
        public String toString() {
            return "Lists(lists=" + this.lists + ", trackCountAndLimitString=" + this.trackCountAndLimitString + ", totalRowCount=" + this.totalRowCount + ", isRefreshing=" + this.isRefreshing + ")";
        }
    }

    /**
     * Unlike ListsState, GoodsState has no defaults constructor or copy, so every field must be
     * passed and there is no partial-update helper.
     */
    final class GoodsState implements TalleZoUiState {
        public final List goods;
        public final List filterData;
        public final String trackCountAndLimitString;
        public final int totalGoodsCount;
        public final int listTotalGoodsCount;

        /**
         * goods, filterData and trackCountAndLimitString are null-checked; totalGoodsCount and
         * listTotalGoodsCount are stored as given, and no relation between them is enforced.
         */
        public GoodsState(List goods, List filterData, String trackCountAndLimitString, int totalGoodsCount, int listTotalGoodsCount) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(goods, "goods");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterData, "filterData");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackCountAndLimitString, "trackCountAndLimitString");
            this.goods = goods;
            this.filterData = filterData;
            this.trackCountAndLimitString = trackCountAndLimitString;
            this.totalGoodsCount = totalGoodsCount;
            this.listTotalGoodsCount = listTotalGoodsCount;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof TalleZoUiState.GoodsState)) {
                return false;
            }
            TalleZoUiState.GoodsState goodsState = (TalleZoUiState.GoodsState) object;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.goods, goodsState.goods)
                    && kotlin.jvm.internal.Intrinsics.areEqual(this.filterData, goodsState.filterData)
                    && kotlin.jvm.internal.Intrinsics.areEqual(this.trackCountAndLimitString, goodsState.trackCountAndLimitString)
                    && this.totalGoodsCount == goodsState.totalGoodsCount
                    && this.listTotalGoodsCount == goodsState.listTotalGoodsCount;
        }

        public final List getFilterData() {
            return this.filterData;
        }

        public final List getGoods() {
            return this.goods;
        }

        public final int getListTotalGoodsCount() {
            return this.listTotalGoodsCount;
        }

        public final int getTotalGoodsCount() {
            return this.totalGoodsCount;
        }

        public final String getTrackCountAndLimitString() {
            return this.trackCountAndLimitString;
        }

        public int hashCode() {
            // Uses the same 31-multiplier fold over all five fields in equals' order. A field
            // added to equals must be added here too, or equal states can hash differently.
            return (((((((this.goods.hashCode() * 31) + this.filterData.hashCode()) * 31) + this.trackCountAndLimitString.hashCode()) * 31) + Integer.hashCode(this.totalGoodsCount)) * 31) + Integer.hashCode(this.listTotalGoodsCount);
        }

        public String toString() {
            // Labels the class Goods, not GoodsState.
            return "Goods(goods=" + this.goods + ", filterData=" + this.filterData + ", trackCountAndLimitString=" + this.trackCountAndLimitString + ", totalGoodsCount=" + this.totalGoodsCount + ", listTotalGoodsCount=" + this.listTotalGoodsCount + ")";
        }
    }

    /**
     * With no equals override, equals on these classes falls back to identity, so only the
     * Instance object equals Instance. Another instance, which the public default constructor
     * allows, would not match.
     */
    public final class LoadingState implements TalleZoUiState {

        public static final TalleZoUiState.LoadingState Instance = new TalleZoUiState.LoadingState();
    }

    public final class PlaceHolderState implements TalleZoUiState {

        public static final TalleZoUiState.PlaceHolderState Instance = new TalleZoUiState.PlaceHolderState();
    }
}
