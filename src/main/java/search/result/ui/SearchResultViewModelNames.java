/*
 * Supplies the fully qualified class name of the search result view model as a constant string.
 */
package search.result.ui;

public abstract class SearchResultViewModelNames {
    public static String getViewModelClassName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchResultViewModel";
    }
}
