/*
 * Supplies a static hot-search header row for HotHeaderData models, using a different header
 * binding from the five-hour header adapter. bind only checks its arguments, so nothing from the
 * model reaches the view. Both diff checks answer true for any pair, so any two HotHeaderData
 * values count as the same, unchanged row.
 */
package search.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.SearchHotHeaderBinding2;
import app.search5.ViewBinder;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class HotHeaderAdapter extends ViewBinder<HotHeaderData, HotHeaderViewHolder> {
    @Override
    public int getViewType() {
        // Doubles as the view type that selects this binder.
        return R.layout.item_search_hot_header_holder;
    }

    @Override
    public HotHeaderViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to the parent; the RecyclerView attaches the returned
        // holder's view.
        SearchHotHeaderBinding2 inflate = SearchHotHeaderBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …      false\n            )");
        return new HotHeaderViewHolder(inflate);
    }

    @Override
    public boolean areItemsTheSame(HotHeaderData oldItem, HotHeaderData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }

    @Override
    public boolean areContentsTheSame(HotHeaderData oldItem, HotHeaderData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }

    @Override
    public void bind(HotHeaderViewHolder holder, HotHeaderData model) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(model, "model");
    }
}
