/*
 * A row that binds nothing: bind only checks that the item is non-null and leaves the inflated
 * view untouched.
 */
package ui.searchdialog;

import android.view.View;

import app.search.filter.SearchDialogItem;
import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyViewHolder extends BaseViewHolder {

    public EmptyViewHolder(final View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    @Override
    public void bind(final int position, final Object t) {
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
