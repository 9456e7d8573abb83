/*
 * Adapter that renders a list of BrandNewArrivalItem values, each through a GoodsGridViewHolder
 * built from an inflated BrandNewArrivalBinding. Every holder it creates receives the action-click
 * and instant-goods-position callbacks. Diffing compares whole items by equality. The payload path
 * lets a holder refresh its ad prices from a content-info list instead of doing a full bind.
 */
package app.home.banner;

import util.ViewUtils;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BrandNewArrivalBinding;

import java.util.List;


public final class BrandNewArrivalAdapter extends ListAdapter {
    public final Function1 instantGoodsPositionListener;
    public final Function1 onActionClick;

    public BrandNewArrivalAdapter(Function1 onActionClick, Function1 instantGoodsPositionListener) {
        super(new DiffUtil.ItemCallback<BrandNewArrivalItem>() {
            @Override
            public boolean areItemsTheSame(BrandNewArrivalItem oldItem, BrandNewArrivalItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Only equal items count as the same, so a differing entry is reported as a
                // remove-and-insert pair and gets a full bind.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(BrandNewArrivalItem oldItem, BrandNewArrivalItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Contents are compared with the same whole-item equality used for identity.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            // A changed content group is handed to the holder as payload instead of a full rebind
            @Override
            public Object getChangePayload(BrandNewArrivalItem oldItem, BrandNewArrivalItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // When the content groups differ, the payload is the new group's contentInfo list;
                // otherwise it is the default from DiffUtil.ItemCallback, which is null.
                return !Intrinsics.areEqual(oldItem.getContentInfoGroup(), newItem.getContentInfoGroup()) ? newItem.getContentInfoGroup().getContentInfo() : super.getChangePayload(oldItem, newItem);
            }
        });
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(instantGoodsPositionListener, "instantGoodsPositionListener");
        this.onActionClick = onActionClick;
        this.instantGoodsPositionListener = instantGoodsPositionListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from onCreateViewHolder below, which only creates
        // GoodsGridViewHolder.
        bindItem((GoodsGridViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemWithPayloads((GoodsGridViewHolder) holder, position, payloads);
    }

    public void bindItem(GoodsGridViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        // Full bind that hands the holder the whole item with its position.
        holder.bindView(position, (BrandNewArrivalItem) item);
    }

    public void bindItemWithPayloads(GoodsGridViewHolder holder, int position, List payloads) {
        List payloadList;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Only the first payload is inspected; any further payloads queued for the same bind are
        // ignored.
        Object firstPayload = kotlin.collections.CollectionsKt.getOrNull(payloads, 0);
        if (firstPayload instanceof List) {
            payloadList = (List) firstPayload;
        } else {
            payloadList = null;
        }
        // Without a usable list payload the call goes to the base adapter. RecyclerView.Adapter's
        // three-argument onBindViewHolder delegates to the two-argument one, so this falls back to
        // bindItem and a full bind.
        if (payloads.isEmpty() || !ViewUtils.hasItems(payloadList)) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        if (payloadList == null) {
            // Fallback to an empty list so bindAdPrices is never handed null.
            payloadList = kotlin.collections.CollectionsKt.emptyList();
        }
        // Partial update: only the ad prices are rebound from the payload's content-info list, and
        // the rest of the holder is left unchanged.
        holder.bindAdPrices(payloadList);
    }

    @Override
    public GoodsGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToParent false because the RecyclerView attaches the row view
        // itself.
        BrandNewArrivalBinding binding = BrandNewArrivalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new GoodsGridViewHolder(binding, this.onActionClick, this.instantGoodsPositionListener);
    }
}
