/*
 * Shows a mixed list of two kinds of goods cards and a loading footer in a RecyclerView, letting
 * ListAdapter and DiffUtil work out list changes. Each LimitProvider reports its own viewType.
 * getItemViewType passes that value on, onCreateViewHolder maps it to a layout and holder, and
 * onBindViewHolder casts the item back to the class that holder expects. The two callback
 * properties are read only when a card holder is created, so they must be assigned before the
 * adapter creates views.
 */
package app.home.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.shoppingv2.android.R
import app.search.text.BaseViewHolder
import app.list.LimitProvider
import app.list.LoadMoreViewHolder
import app.list.PageState
import app.goods.LimitBuyViewHolder
import app.goods.JaldaLiaViewHolder
import goods.video.items.PelvoFenItem
import goods.video.items.TalleZoItem

class GoodsListAdapter :
    ListAdapter<LimitProvider, BaseViewHolder<*>>(object :
        DiffUtil.ItemCallback<LimitProvider>() {
        override fun areItemsTheSame(
            oldItem: LimitProvider,
            newItem: LimitProvider
        ): Boolean = isSameItem(oldItem, newItem)

        override fun areContentsTheSame(
            oldItem: LimitProvider,
            newItem: LimitProvider
        ): Boolean = isSameContent(oldItem, newItem)

        private fun isSameItem(
            oldItem: LimitProvider,
            newItem: LimitProvider
        ): Boolean {
            // Identity is compared only between items of the same class. Any mixed pair, such as a
            // TalleZoItem against a PageState, counts as different, so DiffUtil removes one and
            // inserts the other.
            return when {
                oldItem is TalleZoItem && newItem is TalleZoItem ->
                    oldItem.item == newItem.item
                oldItem is PelvoFenItem && newItem is PelvoFenItem ->
                    oldItem.item == newItem.item
                // Two footers match only when their state values are equal, so a state change
                // becomes a removal plus an insertion rather than a content change.
                oldItem is PageState && newItem is PageState ->
                    oldItem.state == newItem.state
                else -> false
            }
        }

        private fun isSameContent(
            oldItem: LimitProvider,
            newItem: LimitProvider
        ): Boolean {
            return when {
                // Matching goods items are rebound only when goodsCodeOrEmpty differs; changes to
                // any other field are not reported.
                oldItem is TalleZoItem && newItem is TalleZoItem ->
                    oldItem.goodsCodeOrEmpty == newItem.goodsCodeOrEmpty
                oldItem is PelvoFenItem && newItem is PelvoFenItem ->
                    oldItem.goodsCodeOrEmpty == newItem.goodsCodeOrEmpty
                // Footers that got this far already share a state, so they are never reported as
                // changed.
                oldItem is PageState && newItem is PageState -> true
                else -> false
            }
        }
    }) {
    var onActionClick: (ActionResult) -> Unit = {}
    var onJaldaLiaOutOfStock: () -> Unit = {}

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Holders without a branch here, such as EmptyViewHolder, are left unbound. Each cast
        // throws if an item's viewType leads to a holder expecting a different item class.
        when (holder) {
            is LimitBuyViewHolder -> holder.bind(position, getItem(position) as TalleZoItem)
            is JaldaLiaViewHolder -> holder.bind(position, getItem(position) as PelvoFenItem)
            is LoadMoreViewHolder -> holder.bind(position, getItem(position) as PageState)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // 999 is the loading footer, the two largest Int values are the goods cards
        return when (viewType) {
            999 -> {
                val view = inflater.inflate(R.layout.search_loading_vertical, parent, false)
                LoadMoreViewHolder(
                    {},
                    view
                )
            }
            2147483646 -> {
                val view = inflater.inflate(R.layout.lay_v2_home_track_recent_card_item, parent, false)
                // onActionClick and onJaldaLiaOutOfStock are passed by value here, so reassigning
                // them later does not reach holders that already exist.
                JaldaLiaViewHolder(
                    onActionClick = onActionClick,
                    outOfStock = onJaldaLiaOutOfStock,
                    containerView = view
                )
            }
            2147483647 -> {
                val view = inflater.inflate(R.layout.lay_v2_home_track_recent_card_item, parent, false)
                LimitBuyViewHolder(
                    onActionClick = onActionClick,
                    outOfStock = onJaldaLiaOutOfStock,
                    containerView = view
                )
            }
            else -> {
                // Any other viewType gets a blank View, so an unknown type shows nothing instead
                // of failing.
                EmptyViewHolder(View(parent.context))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    class EmptyViewHolder(containerView: View) : BaseViewHolder<LimitProvider>(containerView) {
        override fun bind(position: Int, data: LimitProvider) {
        }
    }
}
