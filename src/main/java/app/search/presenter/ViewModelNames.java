/*
 * Returns the fully qualified class name of SearchLimitAutoCompleteViewModel as a constant string.
 */
package app.search.presenter;

public abstract class ViewModelNames {

  public static String getViewModelClassName() {
    return "com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.autocomplete.SearchLimitAutoCompleteViewModel";
  }
}
