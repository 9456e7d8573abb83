/*
 * A RecyclerView ListAdapter of product content cards that diffs submitted lists by goods code and
 * inflates one card layout per holder. Full equality decides whether contents changed. When only
 * the price string differs, the new item itself travels as a payload, so the holder can update in
 * place through updateData instead of a full bindContent. Both callbacks given to the constructor
 * are passed unchanged to every GoodsCardViewHolder it creates.
 */
package app.home.banner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;

import java.util.List;

import app.binding.FirstLookGoodsBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsListAdapter extends ListAdapter {
    public final Function1 onActionClick;
    public final Function1 instantGoodsPositionTrigger;

    public GoodsListAdapter(Function1 onActionClick, Function1 instantGoodsPositionTrigger) {
        super(new DiffUtil.ItemCallback<ContentInfoResult>() {
            @Override
            public boolean areItemsTheSame(ContentInfoResult oldItem, ContentInfoResult newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Items with the same goods code count as the same row, so a changed code is
                // treated as a removal plus an insertion rather than an update.
                return Intrinsics.areEqual(oldItem.getGoodsCode(), newItem.getGoodsCode());
            }

            @Override
            public boolean areContentsTheSame(ContentInfoResult oldItem, ContentInfoResult newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            // Only a price change is sent as a partial payload.
            @Override
            public Object getChangePayload(ContentInfoResult oldItem, ContentInfoResult newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // For example, with the same image, title and action, a price string going from
                // "10,000" to "9,000" returns newItem. If the title changed as well, the check
                // fails and the base result is used.
                if (Intrinsics.areEqual(oldItem.getContentImage(), newItem.getContentImage())
                        && Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle())
                        && Intrinsics.areEqual(oldItem.getAction(), newItem.getAction())
                        && !Intrinsics.areEqual(oldItem.getAdPriceString(), newItem.getAdPriceString())) {
                    return newItem;
                }
                // The base callback returns null, so any other difference leads to a full rebind
                // of the row.
                return super.getChangePayload(oldItem, newItem);
            }
        });
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(instantGoodsPositionTrigger, "instantGoodsPositionTrigger");
        this.onActionClick = onActionClick;
        this.instantGoodsPositionTrigger = instantGoodsPositionTrigger;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder comes from onCreateViewHolder below, so the cast holds for all positions.
        bindItem((GoodsCardViewHolder) viewHolder, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        bindItemWithPayloads((GoodsCardViewHolder) viewHolder, position, list);
    }

    public void bindItem(GoodsCardViewHolder goodsCardViewHolder, int position) {
        Intrinsics.checkNotNullParameter(goodsCardViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        goodsCardViewHolder.bindContent(position, (ContentInfoResult) item);
    }

    public void bindItemWithPayloads(GoodsCardViewHolder goodsCardViewHolder, int position, List list) {
        Intrinsics.checkNotNullParameter(goodsCardViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Only the first payload is examined. RecyclerView may merge several payloads into this
        // list, and later ones are ignored.
        Object orNull = CollectionsKt.getOrNull(list, 0);
        ContentInfoResult contentInfoResult = orNull instanceof ContentInfoResult ? (ContentInfoResult) orNull : null;
        if (list.isEmpty() || contentInfoResult == null) {
            // The base three-argument onBindViewHolder forwards to the two-argument overload, so
            // an empty or non-ContentInfoResult payload ends in bindItem and a full bindContent.
            super.onBindViewHolder(goodsCardViewHolder, position, list);
        } else {
            goodsCardViewHolder.updateData(contentInfoResult);
        }
    }

    @Override
    public GoodsCardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passing false for attachToParent lets RecyclerView add the view itself, while the parent
        // still supplies layout params during inflation.
        FirstLookGoodsBinding inflate = FirstLookGoodsBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new GoodsCardViewHolder(inflate, this.onActionClick, this.instantGoodsPositionTrigger);
    }
}
