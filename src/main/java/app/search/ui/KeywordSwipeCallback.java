/*
 * Swipe-only touch callback for the keyword list. Dragging is disabled and only recent search rows
 * may be swiped; subclasses supply the swipe handling.
 */
package app.search.ui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import search.ui.RecentSearchViewHolder;

public abstract class KeywordSwipeCallback extends ItemTouchHelper.SimpleCallback {
    public KeywordSwipeCallback() {
        // 12 is ItemTouchHelper.LEFT (4) plus RIGHT (8).
        super(0, 12); // no drag, swipe left or right
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // only recent search rows can be swiped
        if (viewHolder instanceof RecentSearchViewHolder) {
            return super.getSwipeDirs(recyclerView, viewHolder);
        }
        // Zero directions means the row cannot be swiped at all.
        return 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }
}
