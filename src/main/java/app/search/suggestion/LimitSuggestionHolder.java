/*
 * Row holder for a category-limited suggestion; a click passes the whole LimitSuggestion, category
 * code included, to the ResultHandler.
 */
package app.search.suggestion;

import app.binding.LimitSuggestionBinding;
import app.search.presenter.ResultHandler;

import kotlin.jvm.internal.Intrinsics;

public final class LimitSuggestionHolder extends app.search.suggestion.SuggestionViewHolder {
    public final ResultHandler eventListener;

    public LimitSuggestionHolder(LimitSuggestionBinding limitSuggestionBinding, ResultHandler resultHandler) {
        super(limitSuggestionBinding);
        Intrinsics.checkNotNullParameter(limitSuggestionBinding, "binding");
        Intrinsics.checkNotNullParameter(resultHandler, "eventListener");
        this.eventListener = resultHandler;
    }

    @Override
    public void onSuggestionClick(SearchSuggestion searchSuggestion) {
        // The cast requires a LimitSuggestion and throws ClassCastException for any other type;
        // bindLimit only forwards to handleResult and touches no views.
        bindLimit((LimitSuggestion) searchSuggestion);
    }

    public void bindLimit(LimitSuggestion limitSuggestion) {
        Intrinsics.checkNotNullParameter(limitSuggestion, "suggestion");
        this.eventListener.handleResult(limitSuggestion);
    }
}
