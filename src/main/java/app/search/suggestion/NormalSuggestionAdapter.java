/*
 * Adapter for plain suggestion rows. It inflates the search_recommend_item3 layout directly,
 * without a binding class, into a NormalSuggestionHolder that shares this adapter's
 * SuggestionListener. On bind it unpacks the model's result and keyword into that holder. Rows are
 * the same item when their result texts match, and unchanged when their results are equal.
 */
package app.search.suggestion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.search5.SuggestionListener;
import app.search5.ViewBinder;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class NormalSuggestionAdapter extends ViewBinder {
    public final SuggestionListener eventListener;
    public NormalSuggestionAdapter(SuggestionListener suggestionListener) {
        super();
        Intrinsics.checkNotNullParameter(suggestionListener, "eventListener");
        this.eventListener = suggestionListener;
    }

    @Override
    public int getViewType() {
        // The layout id is also the view type, so it stays distinct from adapters that use other
        // layouts.
        return R.layout.search_recommend_item3;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Uses the same layout id as getViewType; attachToRoot is false because the list attaches
        // the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_recommend_item3, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026end_item3, parent, false)");
        return new NormalSuggestionHolder(view, this.eventListener);
    }

    public void bindNormalHolder(NormalSuggestionHolder normalSuggestionHolder, NormalSuggestion normalSuggestion) {
        Intrinsics.checkNotNullParameter(normalSuggestionHolder, "holder");
        Intrinsics.checkNotNullParameter(normalSuggestion, "model");
        normalSuggestionHolder.bindNormal(normalSuggestion);
    }

    public boolean isSameNormal(NormalSuggestion normalSuggestion, NormalSuggestion normalSuggestion2) {
        Intrinsics.checkNotNullParameter(normalSuggestion, "oldItem");
        Intrinsics.checkNotNullParameter(normalSuggestion2, "newItem");
        // Only the result is compared, so a change in keyword alone counts as unchanged contents
        // and the row is not rebound for it.
        return Intrinsics.areEqual(normalSuggestion.getResult(), normalSuggestion2.getResult());
    }
    @Override
    public boolean areContentsTheSame(Object o1, Object o2) {
        return isSameNormal((NormalSuggestion) o1, (NormalSuggestion) o2);
    }
    public boolean isSameNormalContent(NormalSuggestion normalSuggestion, NormalSuggestion normalSuggestion2) {
        Intrinsics.checkNotNullParameter(normalSuggestion, "oldItem");
        Intrinsics.checkNotNullParameter(normalSuggestion2, "newItem");
        // Identity is the result text, so two results with equal text but different other fields
        // are the same item; the contents check then decides whether the row is rebound.
        return Intrinsics.areEqual(normalSuggestion.getResult().getText(), normalSuggestion2.getResult().getText());
    }
    @Override
    public boolean areItemsTheSame(Object o1, Object o2) {
        return isSameNormalContent((NormalSuggestion) o1, (NormalSuggestion) o2);
    }
    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, Object object) {
        this.bindNormalHolder((NormalSuggestionHolder) viewHolder, (NormalSuggestion) object);
    }
}
