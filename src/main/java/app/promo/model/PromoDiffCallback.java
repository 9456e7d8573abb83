/*
 * Tells DiffUtil which promo rows are the same item and whether their contents changed. For
 * identity, two RegisterPromoWrapper rows match when their getPromoNo2 values are equal, two
 * PageState rows always match, and any other pair counts as different. For contents,
 * RegisterListWrapper pairs compare their threshold wrapper lists, PageState pairs compare their
 * states, and every other pair counts as unchanged.
 */
package app.promo.model;

import androidx.recyclerview.widget.DiffUtil;

import app.list.LimitProvider;
import app.list.PageState;
import app.register.promo.RegisterListWrapper;
import app.register.promo.RegisterPromoWrapper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Item callback over LimitProvider rows; both checks cast both items, so any other type throws
 * ClassCastException.
 */
public final class PromoDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Contents check. DiffUtil consults it only for pairs that the identity check has already
        // matched.
        return this.isSameItem((LimitProvider) oldItem, (LimitProvider) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return this.isSameContent((LimitProvider) oldItem, (LimitProvider) newItem);
    }

    /**
     * Example: two PageState rows with different states give false, so the row is rebound. Two
     * rows that are neither list wrappers nor page states give true.
     */
    public boolean isSameItem(LimitProvider oldItem, LimitProvider newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if (oldItem instanceof RegisterListWrapper && newItem instanceof RegisterListWrapper) {
            return Intrinsics.areEqual(((RegisterListWrapper) oldItem).getThresholdWrappers(), ((RegisterListWrapper) newItem).getThresholdWrappers());
        }
        return !(oldItem instanceof PageState) || !(newItem instanceof PageState)
                || ((PageState) oldItem).getState() == ((PageState) newItem).getState();
    }

    public boolean isSameContent(LimitProvider oldItem, LimitProvider newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if (oldItem instanceof RegisterPromoWrapper && newItem instanceof RegisterPromoWrapper) {
            return Intrinsics.areEqual(((RegisterPromoWrapper) oldItem).getPromoNo2(), ((RegisterPromoWrapper) newItem).getPromoNo2());
        }
        // Example: a RegisterPromoWrapper compared with a PageState gives false, so DiffUtil
        // treats it as a removal plus an insertion.
        return oldItem instanceof PageState && newItem instanceof PageState;
    }
}
