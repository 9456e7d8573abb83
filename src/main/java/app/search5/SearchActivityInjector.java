/*
 * SearchHiltActivity casts its generated Hilt component to this interface to inject itself.
 */
package app.search5;

import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchActivity;

public interface SearchActivityInjector {
    void injectActivity(SearchActivity searchActivity);
}
