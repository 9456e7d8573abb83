/*
 * Tells DiffUtil how to match and compare rows of the point list. Both callbacks cast each item to
 * LimitProvider and hand it to a typed helper.
 */
package point.redeem.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import app.list.LimitProvider;
import app.list.PageState;

public final class PointRedeemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return areItemsSame((LimitProvider) oldItem, (LimitProvider) newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return areContentsSame((LimitProvider) oldItem, (LimitProvider) newItem);
    }

    public boolean areItemsSame(LimitProvider oldItem, LimitProvider newItem) {
        // Panels match when their resultData are equal, history rows when their historyData are
        // equal, empty rows always match each other and PageState rows match on equal state; a
        // pair of different kinds never matches.
        return oldItem instanceof PanelWrapper && newItem instanceof PanelWrapper
                ? Intrinsics.areEqual(((PanelWrapper) oldItem).getResultData(), ((PanelWrapper) newItem).getResultData())
                : oldItem instanceof HistoryWrapper && newItem instanceof HistoryWrapper
                ? Intrinsics.areEqual(((HistoryWrapper) oldItem).getHistoryData(), ((HistoryWrapper) newItem).getHistoryData())
                : (oldItem instanceof EmptyItem && newItem instanceof EmptyItem)
                || (oldItem instanceof PageState && newItem instanceof PageState
                && ((PageState) oldItem).getState() == ((PageState) newItem).getState());
    }

    /**
     * History rows report unchanged content while their index agrees, so a change to isLastItem
     * alone does not count as a content change; other kinds compare view types.
     */
    public boolean areContentsSame(LimitProvider oldItem, LimitProvider newItem) {
        if ((oldItem instanceof HistoryWrapper) && (newItem instanceof HistoryWrapper)) {
            return ((HistoryWrapper) oldItem).getIndex() == ((HistoryWrapper) newItem).getIndex();
        }
        return oldItem.getViewType() == newItem.getViewType();
    }
}
