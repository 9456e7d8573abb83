/*
 * Connects list items of type ItemCountProvider to a view holder whose binding only null-checks
 * the item and changes no view.
 */
package app.holder.list;

import android.view.View;

import app.limitbuy.list.ItemCountProvider;
import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ItemCountHolder extends BaseViewHolder {

    public ItemCountHolder(final View view) {
        super(checkView(view));
    }

    // Runs the null check before the view reaches the super constructor.
    private static View checkView(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return view;
    }

    @Override
    public void bind(final int position, final Object item) {
        // The cast throws ClassCastException if the adapter passes any other item type, before
        // bindData is reached.
        bindData(position, (ItemCountProvider) item);
    }

    public void bindData(final int position, final ItemCountProvider item) {
        // A null item throws here, reporting the parameter as t.
        Intrinsics.checkNotNullParameter(item, "t");
    }
}
