/*
 * A static member-injection helper that stores the given SearchNavigator in the searchNavigator
 * field of the search result fragment.
 */
package search.result.ui;

import app.search5.SearchNavigator;

import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchResultFragment;

public abstract class ResultViewModelInjectorC {
    public static void setViewModel(SearchResultFragment searchResultFragment, SearchNavigator searchNavigator) {
        searchResultFragment.searchNavigator = searchNavigator;
    }
}
