/*
 * DiffUtil item callback for limit-buy list entries. Items are matched by item type. Contents are
 * compared by raw data and notice-me status when both items are LimitBuyItemWrapper. When both
 * wrappers share an fsCode, the change payload is the new notice-me status alone, so the adapter
 * can update just that status instead of rebinding the whole row.
 */
package app.limitbuy.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.limitbuy.list.ItemCountProvider;

import app.limitbuy.wrapper.LimitBuyItemWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class LimitBuyDiffCallback extends DiffUtil.ItemCallback<ItemCountProvider> {
    @Override
    public boolean areContentsTheSame(ItemCountProvider oldItem, ItemCountProvider newItem) {
        return sameLimitBuyItem(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(ItemCountProvider oldItem, ItemCountProvider newItem) {
        return sameItemId(oldItem, newItem);
    }

    @Override
    public Object getChangePayload(ItemCountProvider oldItem, ItemCountProvider newItem) {
        return buildChangePayload(oldItem, newItem);
    }

    public boolean sameLimitBuyItem(ItemCountProvider oldItem, ItemCountProvider newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Only wrapper pairs are actually compared. Any other pair of matched items counts as
        // unchanged and is never rebound.
        if (oldItem instanceof LimitBuyItemWrapper && newItem instanceof LimitBuyItemWrapper) {
            return Intrinsics.areEqual(((LimitBuyItemWrapper) oldItem).getRawData(), ((LimitBuyItemWrapper) newItem).getRawData()) && ((LimitBuyItemWrapper) oldItem).getNoticeMeStatus() == ((LimitBuyItemWrapper) newItem).getNoticeMeStatus();
        }
        return true;
    }

    public boolean sameItemId(ItemCountProvider oldItem, ItemCountProvider newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Items are matched by getItemType() alone, so two entries with equal types are treated as
        // the same item.
        return oldItem.getItemType() == newItem.getItemType();
    }

    public Object buildChangePayload(ItemCountProvider oldItem, ItemCountProvider newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // The status payload is returned only when the two raw records share an fsCode. Otherwise
        // DiffUtil's default of null applies, which requests a full rebind.
        if (oldItem instanceof LimitBuyItemWrapper && newItem instanceof LimitBuyItemWrapper && Intrinsics.areEqual(((LimitBuyItemWrapper) oldItem).getRawData().getFsCode(), ((LimitBuyItemWrapper) newItem).getRawData().getFsCode())) {
            return ((LimitBuyItemWrapper) newItem).getNoticeMeStatus();
        }
        return super.getChangePayload(oldItem, newItem);
    }
}
