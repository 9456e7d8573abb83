/*
 * Single-method callback that receives one FullSiteSuggestion event to handle.
 */
package app.search.presenter;

import app.search.suggestion.FullSiteSuggestion;

public interface SearchEventHandler {
    void handleSearchEvent(FullSiteSuggestion suggestion);
}
