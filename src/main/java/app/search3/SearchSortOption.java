/*
 * Lists the search sort choices. Each pairs a request code with a label string resource. Error
 * carries "-1" and -1 in place of a label resource.
 */
package app.search3;

import com.dorviria.mobile.shoppingv2.android.R;

public enum SearchSortOption {
    Accuracy("1", R.string.search_filter_accuracy),
    PriceAsc("2", R.string.search_filter_price_asc),
    PriceDesc("3", R.string.search_filter_price_desc),
    New("4", R.string.search_filter_new),
    Hot("6", R.string.search_filter_hot),
    Curator("7", R.string.search_filter_recommend),
    Error("-1", -1);

    public final String code;
    public final int labelResId;

    SearchSortOption(String str, int res) {
        code = str;
        labelResId = res;
    }

    public static SearchSortOption[] allOptions() {
        // Returns every constant, Error included, in a new array on each call, so callers can
        // change it without touching the enum.
        return values();
    }

    public String getCode() {
        return code;
    }
}
