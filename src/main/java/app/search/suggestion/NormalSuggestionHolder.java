/*
 * Row holder for a plain suggestion. It extends the search5 SuggestionViewHolder, not the one in
 * this package, and only splits the model into the result and keyword that the base class's bind
 * takes.
 */
package app.search.suggestion;

import android.view.View;

import app.search5.SuggestionViewHolder;
import app.search5.SuggestionListener;

import kotlin.jvm.internal.Intrinsics;

public final class NormalSuggestionHolder extends SuggestionViewHolder {
    public NormalSuggestionHolder(View view, SuggestionListener suggestionListener) {
        super(view, suggestionListener);
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(suggestionListener, "eventListener");
    }

    public final void bindNormal(NormalSuggestion normalSuggestion) {
        Intrinsics.checkNotNullParameter(normalSuggestion, "suggestion");
        this.bind(normalSuggestion.getResult(), normalSuggestion.getKeyword());
    }
}
