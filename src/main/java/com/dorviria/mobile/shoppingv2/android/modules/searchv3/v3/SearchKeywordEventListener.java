package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3;

public interface SearchKeywordEventListener {

    abstract class DefaultImpls {
        /**
         * Bit 2 of mask replaces where with "default", and keyword is always passed as given. A
         * non-null marker throws.
         */
        public static void sendSearchKeywordEvent(SearchKeywordEventListener searchKeywordEventListener,
                String keyword, String where, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: sendSearchKeywordEvent");
            }
            if ((mask & 2) != 0) {
                where = "default";
            }
            searchKeywordEventListener.sendSearchKeywordEvent(keyword, where);
        }
    }

    void sendSearchKeywordEvent(String keyword, String where);
}
