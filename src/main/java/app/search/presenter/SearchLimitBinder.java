/*
 * Writes the two injected dependencies straight into a fragment's fields; each must be called
 * before the fragment's getters for them are first used.
 */
package app.search.presenter;

import app.search5.SearchNavigator;

public abstract class SearchLimitBinder
{
    public static void setSearchNavigator(final SearchLimitAutoCompleteFragment fragment, final SearchNavigator navigator) {
        fragment.searchNavigator = navigator;
    }
    
    public static void setSuggestionEventDelegateFactory(final SearchLimitAutoCompleteFragment fragment, final SuggestionDelegateFactory factory) {
        fragment.suggestionEventDelegateFactory = factory;
    }
}
