/*
 * Supplies a static header row for HotHeaderItem models. createViewHolder inflates the header
 * layout and bind only validates its arguments, so the row shows just what the layout itself
 * holds. Both diff checks return true for any pair, so a replaced model never counts as a new row
 * or a changed one.
 */
package search.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.SearchHotHeaderBinding;
import app.search5.ViewBinder;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class FiveHourHotHeaderAdapter extends ViewBinder<HotHeaderItem, FiveHourHotHeaderViewHolder> {
    @Override
    public int getViewType() {
        // The layout resource id also serves as this binder's view type.
        return R.layout.item_search_five_hour_hot_header_holder;
    }

    @Override
    public FiveHourHotHeaderViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates against the parent for layout params without attaching; the RecyclerView adds
        // the view itself.
        SearchHotHeaderBinding inflate = SearchHotHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …      false\n            )");
        return new FiveHourHotHeaderViewHolder(inflate);
    }

    @Override
    public boolean areItemsTheSame(HotHeaderItem oldItem, HotHeaderItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }

    @Override
    public boolean areContentsTheSame(HotHeaderItem oldItem, HotHeaderItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }

    @Override
    public void bind(FiveHourHotHeaderViewHolder holder, HotHeaderItem model) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(model, "model");
    }
}
