package app.search5;

import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchAdapterUtilsKt {
    /**
     * Checks if the item at the given position is a hot single holder.
     *
     * @param position Position of the item to check.
     * @return True if the item is a hot single holder, false otherwise.
     */
    public static final boolean isHotSingleHolder(RecyclerView.Adapter<?> adapter, int position) {
        Intrinsics.checkNotNullParameter(adapter, "<this>");
        // This only holds if the hot single binder uses this layout resource id as its view type;
        // any other id makes this false.
        return adapter.getItemViewType(position) == R.layout.item_search_hot_single_holder;
    }
}
