/*
 * Turns each KeywordItem into a single hot-keyword row whose holder shows the keyword name and
 * reports taps. The one KeywordListener given at construction is passed to every holder created.
 * Row identity uses full KeywordItem equality, while the content check compares only keyword
 * names, so equal items whose keywords share a name count as unchanged.
 */
package search.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.SearchHotSingleBinding;
import app.search5.ViewBinder;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds one hot-keyword row per KeywordItem model and passes taps to the shared listener.
 */
public final class HotKeywordAdapter extends ViewBinder<KeywordItem, HotKeywordViewHolder> {
    public final KeywordListener listener;

    public HotKeywordAdapter(KeywordListener eventListener) {
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        this.listener = eventListener;
    }

    @Override
    public int getViewType() {
        return R.layout.item_search_hot_single_holder;
    }

    @Override
    public HotKeywordViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent supplies layout params only; attaching is left to the RecyclerView.
        SearchHotSingleBinding inflate = SearchHotSingleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …      false\n            )");
        return new HotKeywordViewHolder(inflate, this.listener);
    }

    @Override
    public boolean areItemsTheSame(KeywordItem oldItem, KeywordItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity follows KeywordItem equality.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(KeywordItem oldItem, KeywordItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Only the name is compared, matching the one keyword field that bindKeyword puts on
        // screen.
        return Intrinsics.areEqual(oldItem.getKeyword().getName(), newItem.getKeyword().getName());
    }

    @Override
    public void bind(HotKeywordViewHolder holder, KeywordItem model) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(model, "model");
        // Hands over the keyword itself, not the item, so the click listener reports the same
        // KeywordResult that was shown.
        holder.bindKeyword(model.getKeyword());
    }
}
