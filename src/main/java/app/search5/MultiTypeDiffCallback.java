/*
 * DiffUtil item callback for MultiTypeAdapter that routes each comparison to the ViewBinder
 * registered for the old item's exact class, sharing the adapter's class-to-binder map.
 */
package app.search5;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTypeDiffCallback extends DiffUtil.ItemCallback<Object> {
    public final Map<Class<?>, ViewBinder<?, ?>> viewBinders;

    public MultiTypeDiffCallback(Map<Class<?>, ViewBinder<?, ?>> viewBinders) {
        super();
        Intrinsics.checkNotNullParameter(viewBinders, "viewBinders");
        this.viewBinders = viewBinders;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Class equality is checked before the binder is called, so a binder only ever compares
        // two instances of its own class.
        @SuppressWarnings("unchecked")
        ViewBinder<Object, RecyclerView.ViewHolder> binder = (ViewBinder<Object, RecyclerView.ViewHolder>) viewBinders.get(oldItem.getClass());
        // Items whose old class has no binder, or of two classes, are never the same item, so
        // DiffUtil removes and reinserts them.
        return binder != null && oldItem.getClass() == newItem.getClass() && binder.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Contents count as unchanged only when equals() already holds and the binder agrees; for
        // example, unequal items return false here without consulting the binder, and an item with
        // no binder always counts as changed.
        if (!Intrinsics.areEqual(oldItem, newItem)) return false;
        @SuppressWarnings("unchecked")
        ViewBinder<Object, RecyclerView.ViewHolder> binder = (ViewBinder<Object, RecyclerView.ViewHolder>) viewBinders.get(oldItem.getClass());
        return binder != null && binder.areContentsTheSame(oldItem, newItem);
    }
}
