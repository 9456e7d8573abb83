/*
 * Holds the fully qualified class name of SearchFullSiteAutoCompleteViewModel as a constant
 * string.
 */
package app.search.presenter;

public abstract class ViewModelClassNames {
    public static String getFullSiteViewModelClassName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.autocomplete.SearchFullSiteAutoCompleteViewModel";
    }
}
