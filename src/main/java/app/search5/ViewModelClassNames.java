package app.search5;

/**
 * Holds the class name of the search view model.
 */
public abstract class ViewModelClassNames {
    /**
     * Fully qualified name, which SearchViewModelProvider passes to Provisions.resolve as the
     * lookup key.
     */
    public static String getViewModelClassName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchViewModel";
    }
}
