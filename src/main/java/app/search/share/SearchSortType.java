/*
 * Pairs each search sort option with the string code used to identify it and a string resource id
 * for its label. Companion.fromCode turns a code back into a constant by scanning values() in
 * declaration order and falls back to UnKnow.
 */
package app.search.share;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

public enum SearchSortType {
    Accuracy("1", R.string.search_filter_accuracy),

    PriceLowHigh("2", R.string.search_filter_price_asc),

    PriceHighLow("3", R.string.search_filter_price_desc),

    /**
     * Codes are not contiguous: New is "4" and Hot is "6", and no constant uses "5".
     */
    New("4", R.string.search_filter_new),
    Hot("6", R.string.search_filter_hot),

    UnKnow("-1", -1),
    ;

    public final  String code;
    public final  int resId;

    SearchSortType(String code, int resId) {
        this.code = code;
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
    public String getCode() {
        return code;
    }

    public static final Companion companion = new Companion(null);
    public static final class Companion{

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Matching is exact string equality. For example, "6" gives Hot, while "5" or "06" gives
         * UnKnow. A null argument fails the Kotlin non-null parameter check and throws.
         */
        public  final SearchSortType fromCode(final String type){
            Intrinsics.checkNotNullParameter(type, "type");
            for(final SearchSortType sortType : SearchSortType.values()){
                if (Intrinsics.areEqual(sortType.getCode(), type)){
                    return sortType;
                };
            }
            return UnKnow;
        }
    };
}
