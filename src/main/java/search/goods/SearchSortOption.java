/*
 * Sort orders for search results, each pairing a string code with the resource id of its label.
 * The codes run from "2" to "6".
 */
package search.goods;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.dorviria.mobile.shoppingv2.android.R;

public enum SearchSortOption {
    PriceLowHigh("2", R.string.search_filter_price_asc),
    PriceHighLow("3", R.string.search_filter_price_desc),
    Recommend("4", R.string.search_filter_recommend),
    New("5", R.string.search_filter_new),
    Hot("6", R.string.search_filter_hot),
    /**
     * Fallback entry with code "-1" and a label id of -1, which is no resource id. Resolving its
     * label as a string would fail.
     */
    UnKnow("-1", -1);
    
    public static final SortOptionCompanion Companion = new SortOptionCompanion(null);
    public final String code;
    public final int labelRes;

    public static final class SortOptionCompanion {
        public SortOptionCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public SortOptionCompanion() {
        }
    }

    SearchSortOption(String code, int labelRes) {
        this.code = code;
        this.labelRes = labelRes;
    }

    public final String getCode() {
        return this.code;
    }
}
