/*
 * Decides for RecyclerView's DiffUtil whether two LimitProvider list entries are the same row,
 * whether their contents changed, and what partial-update payload to send. Entries are compared
 * only within one of three kinds: goods wrappers, page-state rows and info rows. Two entries of
 * different kinds never match. DiffUtil calls areItemsTheSame first, then areContentsTheSame for
 * matched pairs, and getChangePayload only for pairs whose contents differ.
 */
package app.tallezo;

import androidx.recyclerview.widget.DiffUtil;

import app.list.LimitProvider;
import app.list.PageState;
import kotlin.jvm.internal.Intrinsics;

import search.advance.model.TalleZoInfoItem;
import search.advance.model.TalleZoWrapper;

public final class GoodsDiffCallback extends DiffUtil.ItemCallback<LimitProvider> {
  @Override
  public boolean areContentsTheSame(LimitProvider oldItem, LimitProvider newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    // Goods wrappers have equal content only when selection, highlight and total sales info all
    // match; page states compare their state with ==; info rows compare their info objects; any
    // other pair is reported as changed.
    return (oldItem instanceof TalleZoWrapper && newItem instanceof TalleZoWrapper) ? ((((TalleZoWrapper)oldItem).isSelected() == ((TalleZoWrapper)newItem).isSelected() && ((TalleZoWrapper)oldItem).isHighlighted() == ((TalleZoWrapper)newItem).isHighlighted() && Intrinsics.areEqual(((TalleZoWrapper)oldItem).getTotalSalesInfo(), ((TalleZoWrapper)newItem).getTotalSalesInfo())) ? true : false) : ((oldItem instanceof PageState && newItem instanceof PageState) ? ((((PageState)oldItem).getState() == ((PageState)newItem).getState())) : ((oldItem instanceof TalleZoInfoItem && newItem instanceof TalleZoInfoItem) ? Intrinsics.areEqual(((TalleZoInfoItem)oldItem).getTalleZoInfo(), ((TalleZoInfoItem)newItem).getTalleZoInfo()) : false));
  }
  
  @Override
  public boolean areItemsTheSame(LimitProvider oldItem, LimitProvider newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    // Goods rows are matched by goods code. Any two PageState rows count as the same item, as do
    // any two TalleZoInfoItem rows, so a state change is applied as an update of that row rather
    // than a remove plus insert.
    return (oldItem instanceof TalleZoWrapper && newItem instanceof TalleZoWrapper) ? Intrinsics.areEqual(((TalleZoWrapper)oldItem).getTalleZo().getGoodsCode(), ((TalleZoWrapper)newItem).getTalleZo().getGoodsCode()) : ((oldItem instanceof PageState && newItem instanceof PageState) ? true : ((oldItem instanceof TalleZoInfoItem && newItem instanceof TalleZoInfoItem)));
  }
  
  @Override
  public Object getChangePayload(LimitProvider oldItem, LimitProvider newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    // Only a total-sales change yields a payload, the new sales info. A selection or highlight
    // change returns null, so that row gets a bind without a payload.
    return (oldItem instanceof TalleZoWrapper && newItem instanceof TalleZoWrapper && !Intrinsics.areEqual(((TalleZoWrapper)oldItem).getTotalSalesInfo(), ((TalleZoWrapper)newItem).getTotalSalesInfo())) ? ((TalleZoWrapper)newItem).getTotalSalesInfo() : null;
  }
}
