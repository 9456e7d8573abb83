/*
 * A static member-injection helper that stores the given SearchNavigator in the resultAdapter
 * field of the limit search result fragment.
 */
package search.result.ui;

import app.search5.SearchNavigator;

import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchLimitResultFragment;

public abstract class ResultViewModelInjectorB {
    public static void setViewModel(SearchLimitResultFragment searchLimitResultFragment, SearchNavigator searchNavigator) {
        searchLimitResultFragment.resultAdapter = searchNavigator;
    }
}
