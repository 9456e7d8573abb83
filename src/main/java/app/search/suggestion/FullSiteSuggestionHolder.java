/*
 * Row holder for a full-site suggestion that reuses the limit-suggestion layout; a click forwards
 * the whole suggestion to the SearchEventHandler.
 */
package app.search.suggestion;

import app.binding.LimitSuggestionBinding;
import app.search.presenter.SearchEventHandler;

import kotlin.jvm.internal.Intrinsics;

public final class FullSiteSuggestionHolder extends app.search.suggestion.SuggestionViewHolder {
    public final SearchEventHandler eventListener;

    public FullSiteSuggestionHolder(LimitSuggestionBinding limitSuggestionBinding, SearchEventHandler searchEventHandler) {
        super(limitSuggestionBinding);
        Intrinsics.checkNotNullParameter(limitSuggestionBinding, "binding");
        Intrinsics.checkNotNullParameter(searchEventHandler, "eventListener");
        this.eventListener = searchEventHandler;
    }

    @Override
    public void onSuggestionClick(SearchSuggestion searchSuggestion) {
        // Casts to FullSiteSuggestion, so any other suggestion type throws ClassCastException;
        // bindSuggestion then hands the model to handleSearchEvent and fills no views.
        bindSuggestion((FullSiteSuggestion) searchSuggestion);
    }

    public void bindSuggestion(FullSiteSuggestion fullSiteSuggestion) {
        Intrinsics.checkNotNullParameter(fullSiteSuggestion, "suggestion");
        this.eventListener.handleSearchEvent(fullSiteSuggestion);
    }
}
