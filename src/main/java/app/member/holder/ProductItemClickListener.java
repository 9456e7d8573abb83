/*
 * Forwards a click on a picker row to the holder's callbacks as onItemClick, with the row's picker
 * type, its option list and its adapter position. Clicks within the interval of the last accepted
 * one are dropped. The timestamp lives in a LongRef that ProductItemViewHolder.bind creates anew
 * on every bind.
 */
package app.member.holder;

import android.view.View;

import app.recycling.PickupSelectionType;
import app.recycling.RecyclingCallbacks;
import app.recycling.wrapper.InfoArrowWrapper;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

// Ignores clicks that follow the previous accepted one within the interval.
public final class ProductItemClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClick;
    public final long interval;
    public final ProductItemViewHolder holder;
    public final InfoArrowWrapper item;
    /**
     * The position is captured at bind time and is not read again on click.
     */
    public final int position;

    public ProductItemClickListener(Ref.LongRef lastClick, long interval, ProductItemViewHolder holder,
            InfoArrowWrapper item, int position) {
        this.lastClick = lastClick;
        this.interval = interval;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClick.element > interval) {
            RecyclingCallbacks listener = holder.getListener();
            if (listener != null) {
                PickupSelectionType pickerType = item.getPickerType();
                // A null option list is sent as an empty list, so the callback never receives null
                // for it.
                List dataList = item.getDataList();
                listener.onItemClick(pickerType, dataList == null ? CollectionsKt.emptyList() : dataList, position);
            }
            lastClick.element = currentTimeMillis;
        }
    }
}
