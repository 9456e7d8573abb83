/*
 * Feeds a list of RecycleStepItem into a RecyclerView, with one TileViewHolder per item inflated
 * from the step-record row layout. The adapter keeps its own list, and replaceItems copies new
 * items into it and redraws every row. Positions index straight into that list for binding,
 * counting and ids.
 */
package app.records;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.search.text.BaseViewHolder;
import app.recycle.step.RecycleStepItem;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.ArrayList;
import java.util.List;

import recycle.holder.TileViewHolder;

public final class StepRecordAdapter extends RecyclerView.Adapter {
    /**
     * Direct changes to this public list are not announced to the RecyclerView; replaceItems calls
     * notifyDataSetChanged after changing it.
     */
    public final List<RecycleStepItem> items = new ArrayList();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((BaseViewHolder) viewHolder, i);
    }

    /**
     * The cast holds because onCreateViewHolder builds only tiles whatever the view type. The item
     * is fetched by position, so i must be below getItemCount.
     */
    public void bindItem(BaseViewHolder baseViewHolder, int i) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        ((TileViewHolder) baseViewHolder).bind(i, this.items.get(i));
    }

    @Override
    public TileViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false so the RecyclerView attaches the view itself, while the parent
        // still supplies layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_phone_recycle_record_steps, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…ord_steps, parent, false)");
        return new TileViewHolder(inflate);
    }

    public final void replaceItems(List<RecycleStepItem> list) {
        Intrinsics.checkNotNullParameter(list, "newList");
        // Clearing then adding copies the caller's elements, so later changes to the passed list
        // do not reach the adapter. An empty list removes all rows.
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is the item's hashCode, so items that are equal share an id.
        return (long) this.items.get(i).hashCode();
    }

}
