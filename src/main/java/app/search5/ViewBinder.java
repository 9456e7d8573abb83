package app.search5;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class for binding view holders with data items.
 *
 * @param <T> The type of data item this binder handles.
 * @param <VH> The type of view holder it creates and binds.
 */
public abstract class ViewBinder<T, VH extends RecyclerView.ViewHolder> extends DiffUtil.ItemCallback<T> {
    /**
     * Returns the view type ID for the item this binder handles.
     *
     * @return Type ID.
     */
    public abstract int getViewType();

    /**
     * Creates a ViewHolder for this type of view.
     *
     * @param parent The ViewGroup that will contain the ViewHolder.
     * @return A new ViewHolder of that type.
     */
    public abstract VH createViewHolder(ViewGroup parent);

    /**
     * Binds the item data to the provided ViewHolder.
     *
     * @param holder The ViewHolder to bind.
     * @param item   The item data.
     */
    public abstract void bind(VH holder, T item);
}
