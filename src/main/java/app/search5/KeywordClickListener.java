/*
 * Debounced click handler for a suggestion tag: a click counts only if more than delayMillis has
 * passed since the last accepted click stored in the LongRef. An accepted click saves the keyword
 * as a KeywordResult through KeywordSaver, runs the supplied action, and then records the click
 * time.
 */
package app.search5;

import android.content.Context;
import android.view.View;

import app.session.KeywordSaver;

import com.dorviria.mobile.domain.data.model.search.KeywordResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class KeywordClickListener implements View.OnClickListener {
    private final Ref.LongRef lastClickRef;
    private final long delayMillis;
    private final String keyword;
    private final SuggestionViewHolder holder;
    private final Function0 action;

    public KeywordClickListener(Ref.LongRef lastClickRef, long delayMillis, String keyword, SuggestionViewHolder suggestionViewHolder, Function0 action) {
        this.lastClickRef = lastClickRef;
        this.delayMillis = delayMillis;
        this.keyword = keyword;
        this.holder = suggestionViewHolder;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        long elapsedRealtime = System.currentTimeMillis();
        // With delayMillis 700 and a last click at 1000, a click at 1500 is ignored and one at
        // 1701 runs. A ref that starts at 0 lets the first click through.
        if (elapsedRealtime - this.lastClickRef.element > this.delayMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            KeywordResult keywordResult = new KeywordResult(-1, this.keyword, "", null, "");
            Context context = holder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            KeywordSaver.saveKeywordResult(context, keywordResult);
            Function0 function0 = this.action;
            function0.invoke();
            // This runs only after the action returns, so an action that throws leaves the
            // last-click time unchanged.
            this.lastClickRef.element = elapsedRealtime;
        }
    }
}
