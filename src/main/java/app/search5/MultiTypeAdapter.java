/*
 * RecyclerView list adapter that renders mixed item classes by delegating to one ViewBinder per
 * class. getItemViewType maps an item's exact runtime class to its binder's view type,
 * onCreateViewHolder and onBindViewHolder map that view type back through bindersByViewType, and
 * diffing goes to a MultiTypeDiffCallback built from the same map. Items whose class has no binder
 * get view type -1, an EmptyViewHolder and no bind.
 */
package app.search5;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.search.text.EmptyViewHolder;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MultiTypeAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public final Map<Class<?>, ViewBinder<?, ?>> viewBinders;
    public final Map<Integer, ViewBinder<?, ?>> bindersByViewType;

    public MultiTypeAdapter(Map<Class<?>, ViewBinder<?, ?>> viewBinders) {
        super(new MultiTypeDiffCallback(viewBinders));
        Intrinsics.checkNotNullParameter(viewBinders, "viewBinders");
        this.viewBinders = viewBinders;
        // Reverse index built once; if two binders report the same view type, the one later in
        // viewBinders' iteration order overwrites the earlier, and mapCapacity presizes the map so
        // filling it does not rehash.
        Map<Integer, ViewBinder<?, ?>> byViewType = new LinkedHashMap<>(MapsKt.mapCapacity(viewBinders.size()));
        for (Map.Entry<Class<?>, ViewBinder<?, ?>> entry : viewBinders.entrySet()) {
            // Map view type -> binder
            ViewBinder<?, ?> binder = entry.getValue();
            byViewType.put(binder.getViewType(), binder);
        }
        this.bindersByViewType = byViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        int viewType = getItemViewType(position);
        @SuppressWarnings("unchecked")
        ViewBinder<Object, RecyclerView.ViewHolder> binder = (ViewBinder<Object, RecyclerView.ViewHolder>) bindersByViewType.get(viewType);
        // Null when the view type is -1 or unregistered; the EmptyViewHolder from
        // onCreateViewHolder is then left unbound.
        if (binder != null) {
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            binder.bind(holder, item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewBinder<?, ?> binder = bindersByViewType.get(viewType);
        RecyclerView.ViewHolder vh = null;
        if (binder != null) {
            @SuppressWarnings("unchecked")
            ViewBinder<Object, RecyclerView.ViewHolder> typed = (ViewBinder<Object, RecyclerView.ViewHolder>) binder;
            vh = typed.createViewHolder(parent);
        }
        if (vh == null) {
            // Fall back to an empty holder for unknown view types
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "parent.context");
            vh = new EmptyViewHolder(context);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        @SuppressWarnings("unchecked")
        Class<Object> clazz = (Class<Object>) getItem(position).getClass();
        ViewBinder<?, ?> binder = viewBinders.get(clazz);
        return binder != null ? binder.getViewType() : -1;
    }
}
