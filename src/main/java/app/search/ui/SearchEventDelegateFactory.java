/*
 * Creates a SearchHistoryController bound to a given SearchMode; SearchLimitFragment calls it
 * lazily.
 */
package app.search.ui;

import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode;

public interface SearchEventDelegateFactory {
    SearchHistoryController create(SearchMode searchMode);
}
