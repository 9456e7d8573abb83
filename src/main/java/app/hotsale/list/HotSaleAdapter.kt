/*
 * Shows a hot-sale list in a RecyclerView through ListAdapter, diffing HotSaleWrapper product rows
 * and PriorityProvider end-of-list rows. The DiffUtil callback decides row identity and content,
 * and for a changed product it sends either the whole new wrapper or only its sales info as a
 * payload. The payload bind then updates just the favourite state or the sales total on the
 * existing HotSaleViewHolder instead of rebinding the whole row. View types come from each item's
 * itemCount, and onCreateViewHolder maps them to layouts. Any unknown view type gets a blank
 * EmptyViewHolder.
 */
package app.hotsale.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.list.LimitProvider
import app.live.holder.LiveItemHolder
import app.search.text.BaseViewHolder
import app.hotsale4.HotSaleWrapper
import app.hotsale4.PriorityProvider
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.TotalSalesInfo
import com.dorviria.mobile.shoppingv2.android.R
import goods.hotsale.HotSaleViewHolder

class HotSaleAdapter(val listener: GoodsInfoCallback) :
    ListAdapter<ItemCountProvider, BaseViewHolder<Any?>>(
        object : DiffUtil.ItemCallback<ItemCountProvider>() {
            override fun areItemsTheSame(
                oldItem: ItemCountProvider,
                newItem: ItemCountProvider
            ): Boolean {
                // Two wrappers are the same row when their rawData are equal. Any two
                // PriorityProvider items count as the same row, so the end row is kept and not
                // recreated. Items of any other type never match.
                return when (oldItem) {
                    is HotSaleWrapper -> {
                        if (newItem is HotSaleWrapper) {
                            oldItem.rawData == newItem.rawData
                        } else {
                            false
                        }
                    }
                    is PriorityProvider -> {
                        newItem is PriorityProvider
                    }
                    else -> {
                        false
                    }
                }

            }

            override fun areContentsTheSame(
                oldItem: ItemCountProvider,
                newItem: ItemCountProvider
            ): Boolean {
                // DiffUtil calls getChangePayload only when this returns false. So while goodsCode
                // and tracked state stay equal, no partial update is sent.
                return when (oldItem) {
                    is HotSaleWrapper -> {
                        if (newItem is HotSaleWrapper) {
                            // Only goodsCode and isTracked are compared, so other field changes do
                            // not by themselves mark a row as changed.
                            oldItem.goodsCode == newItem.goodsCode &&
                                oldItem.isTracked == newItem.isTracked
                        } else {
                            false
                        }
                    }
                    is PriorityProvider -> {
                        newItem is PriorityProvider
                    }
                    else -> {
                        false
                    }
                }

            }

            override fun getChangePayload(
                oldItem: ItemCountProvider,
                newItem: ItemCountProvider
            ): Any? {

                return when (oldItem) {
                    is HotSaleWrapper -> {
                        if (newItem is HotSaleWrapper) {
                            // A change in tracked state takes priority: the whole new wrapper is
                            // sent. A sales-info change only sends newItem.rawData.totalSalesInfo.
                            // For example, if both change in one update, only the wrapper goes
                            // out, so the holder handles it through updateFavorite.
                            if (oldItem.isTracked != newItem.isTracked) {
                                newItem
                            } else if (oldItem.totalSalesInfo != newItem.totalSalesInfo) {
                                newItem.rawData.totalSalesInfo
                            } else {
                                null
                            }
                        } else null
                    }
                    else -> {
                        null
                    }
                }

            }
        }
    ) {

    override fun onBindViewHolder(holder: BaseViewHolder<Any?>, position: Int) {
        bindItem(holder, position)

    }

    override fun onBindViewHolder(holder: BaseViewHolder<Any?>, position: Int, payloads: MutableList<Any>) {
        bindItemWithPayloads(holder, position, payloads)
    }


    @Suppress("UNCHECKED_CAST")
    fun bindItem(holder: BaseViewHolder<Any?>, position: Int) {
        // Only HotSaleViewHolder and LiveItemHolder are bound here. EmptyViewHolder rows are left
        // unbound, and each cast relies on the view type having chosen the matching holder.
        when (holder) {
            is HotSaleViewHolder -> {
                val item = getItem(position) as HotSaleWrapper
                holder.bindView(position, item)
            }
            is LiveItemHolder -> {
                val item = getItem(position) as PriorityProvider
                holder.bindItem(position, item)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun bindItemWithPayloads(holder: BaseViewHolder<Any?>, position: Int, payloads: MutableList<Any>) {
        when {
            // With no payload, the base adapter falls back to the two-argument onBindViewHolder
            // and so to bindItem for a full bind.
            payloads.isEmpty() -> super.onBindViewHolder(holder, position, payloads)
            // Only the first payload is read, so any other payloads queued for this bind are
            // ignored. If the holder is not a HotSaleViewHolder, the payload is dropped.
            payloads[0] is TotalSalesInfo -> {
                (holder as? HotSaleViewHolder)?.updateTotalSales(payloads[0] as TotalSalesInfo)
            }
             payloads[0] is HotSaleWrapper -> {
                 (holder as? HotSaleViewHolder)?.updateFavorite(payloads[0] as HotSaleWrapper)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any?> {
        val inflater = LayoutInflater.from(parent.context)
        // The viewType is the item's itemCount from getItemViewType, so these constants must match
        // the values the item classes return.
        return when (viewType) {
            // hot sale item
            2147483646 -> {
                val view = inflater.inflate(R.layout.single_row_item_with_rank, parent, false)
                HotSaleViewHolder(view, listener)
            }
            // list end item
            2147483645 -> {
                val view = inflater.inflate(R.layout.limit_buy_list_end_item, parent, false)
                LiveItemHolder(view)
            }
            else -> {
                EmptyViewHolder(
                    View(parent.context)
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemCount
    }


    // Shows a blank View for unrecognised view types, and its bindEmpty does nothing.
    class EmptyViewHolder(view: View) : BaseViewHolder<Any?>(view) {
        @Suppress("UNCHECKED_CAST")
        override fun bind(position: Int, item: Any?) {
            bindEmpty(position, item as LimitProvider)
        }

        fun bindEmpty(position: Int, item: LimitProvider) {

        }
    }
}
