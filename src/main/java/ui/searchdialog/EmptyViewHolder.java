package ui.searchdialog;

import android.view.View;

import app.search.filter.SearchDialogItem;
import app.search.text.BaseViewHolder;

import cb0.q_2;

/**
 * Placeholder row with no content. Binding shows nothing and keeps no state.
 */
public final class EmptyViewHolder extends BaseViewHolder<SearchDialogItem> {

    public EmptyViewHolder(final View itemView) {
        super(itemView);
        q_2.h(itemView, "itemView");
    }

    @Override
    public void bindItem(final int position, final SearchDialogItem t) {
        q_2.h(t, "t");
    }
}
