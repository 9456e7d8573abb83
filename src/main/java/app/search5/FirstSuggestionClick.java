/*
 * Zero-argument callback that bindTags attaches to the first suggestion tag. Invoking it forwards
 * the suggestion's action to the holder's SuggestionListener, and does nothing when that action is
 * null.
 */
package app.search5;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.search.SuggestionResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirstSuggestionClick extends Lambda implements Function0 {

    private final SuggestionResult suggestion;
    private final SuggestionViewHolder holder;

    public FirstSuggestionClick(SuggestionResult suggestionResult, SuggestionViewHolder suggestionViewHolder) {
        super(0);
        this.suggestion = suggestionResult;
        this.holder = suggestionViewHolder;
    }

    public final void dispatchAction() {
        ActionResult action = suggestion.getAction();
        if (action != null) {
            SuggestionViewHolder.getListener(holder).handleAction(action);
        }
    }

    @Override
    public Object invoke() {
        dispatchAction();
        // Returning Unit lets the object stand in for a Kotlin no-result lambda.
        return Unit.INSTANCE;
    }
}
