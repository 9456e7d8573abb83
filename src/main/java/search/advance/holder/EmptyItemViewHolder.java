/*
 * Holder for rows that show no data; bind leaves the inflated view unchanged.
 */
package search.advance.holder;

import android.view.View;

import app.search.text.BaseViewHolder;
import app.search2.SearchRow;

public final class EmptyItemViewHolder extends BaseViewHolder {

    public EmptyItemViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(int i, Object searchRow) {
        // Nothing to bind.
    }
}
