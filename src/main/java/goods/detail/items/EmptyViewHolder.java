/*
 * Wraps a given view as a RecyclerView holder that binds no data of its own.
 */
package goods.detail.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
