package solnetix.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that keeps the given list by reference and passes each item click to every registered
 * listener, in registration order.
 */
public abstract class ClickableListAdapter
        extends RecyclerView.Adapter {

    public final List items;

    public final List clickListeners;


    public ClickableListAdapter(List dataList) {
        super();

        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.items = dataList;  // Data list to display
        this.clickListeners = new ArrayList();   // Holds click listeners
    }

    // Register a listener for item click
    public final void addClickListener(Function2 clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        clickListeners.add(clickListener);
    }

    // Called when ViewHolder should bind data
    public void bindItem(BindableViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The position is captured at bind time, so listeners receive the position from the last
        // bind, not a later one after items move.
        final Object data = items.get(position); // Get data at position
        holder.bindData(data); // Bind data

        // Notify the listeners when the item view is clicked
        holder.itemView.setOnClickListener(view -> onItemClicked(this, data, position, view));

    }

    public static final void onItemClicked(ClickableListAdapter this$0, Object data, int position, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Notify all registered listeners
        for (Function2 id : (List<Function2>) this$0.clickListeners) {
            id.invoke(data, position);
        }
    }

    // Called by RecyclerView when binding data
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bind the ViewHolder with the item at the given position
        BindableViewHolder bindableHolder = (BindableViewHolder) holder;
        bindItem(bindableHolder, position);
    }

    // Return the total number of items in the list
    @Override
    public int getItemCount() {
        return items.size();
    }
}
