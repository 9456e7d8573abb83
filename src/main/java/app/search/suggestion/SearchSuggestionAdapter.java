/*
 * Supplies diffing and binding for adapters whose models implement SearchSuggestion and whose
 * holders extend this package's SuggestionViewHolder. LimitSuggestionAdapter and
 * FullSiteSuggestionAdapter add only a view type and a holder factory. Items match by result text
 * and are unchanged when their results are equal; neither check compares the keyword.
 */
package app.search.suggestion;

import androidx.recyclerview.widget.RecyclerView;

import app.search5.ViewBinder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for displaying search suggestion models.
 * Subclasses define specific ViewHolder type and mapping to model.
 */
public abstract class SearchSuggestionAdapter extends ViewBinder {
    public SearchSuggestionAdapter() { super(); }

    public boolean isSameSuggestion(SearchSuggestion oldItem,
                                    SearchSuggestion newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getResult(), newItem.getResult());
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return isSameSuggestion(
                (SearchSuggestion) oldItem,
                (SearchSuggestion) newItem
        );
    }

    public boolean isSameContent(SearchSuggestion oldItem, SearchSuggestion newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Equal texts make the same item even if other result fields changed; areContentsTheSame
        // then reports the change so that the row is rebound.
        return Intrinsics.areEqual(oldItem.getResult().getText(), newItem.getResult().getText());
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return isSameContent(
                (SearchSuggestion) oldItem,
                (SearchSuggestion) newItem
        );
    }

    public void bindSuggestionHolder(SuggestionViewHolder suggestionViewHolder, SearchSuggestion searchSuggestion) {
        Intrinsics.checkNotNullParameter(suggestionViewHolder, "holder");
        Intrinsics.checkNotNullParameter(searchSuggestion, "model");
        suggestionViewHolder.bindSuggestion(searchSuggestion);
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, Object object) {
        // Both casts throw ClassCastException if the list passes a holder or model of another
        // type.
        this.bindSuggestionHolder((SuggestionViewHolder) holder, (SearchSuggestion) object);
    }
}
