/*
 * Supplies the fully qualified class name of SearchCategoryLimitMainViewModel as a fixed string.
 */
package app.search.ui;

public abstract class SearchCategoryLimitViewModelClassName {
    public static String viewModelClassName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.main.SearchCategoryLimitMainViewModel";
    }
}
