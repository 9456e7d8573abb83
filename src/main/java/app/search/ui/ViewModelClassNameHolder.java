/*
 * Returns the fully qualified SearchCommonMainViewModel class name as a constant string.
 */
package app.search.ui;

public abstract class ViewModelClassNameHolder {
    public static String getViewModelClassName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.main.SearchCommonMainViewModel";
    }
}
