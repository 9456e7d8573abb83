/*
 * Creates a SearchPresenter for a SearchMode; FullSiteAutoCompleteFragment asks for full-site
 * mode.
 */
package app.search.presenter;

import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode;

public interface SuggestionDelegateFactory {
    SearchPresenter create(SearchMode mode);
}
