package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3;

public interface SearchKeywordEventListener {

    abstract class DefaultImpls {
        /**
         * Bit 2 of i replaces str2 with "default", and str is always passed as given. A non-null
         * obj throws.
         */
        public static void sendSearchKeywordEvent(SearchKeywordEventListener searchKeywordEventListener,
                String str, String str2, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: sendSearchKeywordEvent");
            }
            if ((i & 2) != 0) {
                str2 = "default";
            }
            searchKeywordEventListener.sendSearchKeywordEvent(str, str2);
        }
    }

    void sendSearchKeywordEvent(String str, String str2);
}
