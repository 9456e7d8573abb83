/*
 * Writes the search event delegate factory and the navigator straight into a SearchLimitFragment's
 * fields; the fragment's getters throw until the matching field is set.
 */
package app.search.ui;

import app.search5.SearchNavigator;

public abstract class SearchFragmentSetter {
    public static void setSearchEventDelegateFactory(SearchLimitFragment target, SearchEventDelegateFactory factory) {
        target.recentSearchEventDelegateFactory = factory;
    }

    public static void setSearchNavigator(SearchLimitFragment target, SearchNavigator navigator) {
        target.searchNavigator = navigator;
    }
}
