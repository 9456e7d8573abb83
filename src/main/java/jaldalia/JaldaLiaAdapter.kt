/*
 * Displays a mixed list of LimitProvider items in a RecyclerView and picks each view holder from
 * the item's viewType. The DiffUtil callback matches items by an identity field that depends on
 * their kind. When a goods row keeps its item but its goods code changes, the callback sends the
 * new TotalSalesInfo as a payload, and the payload bind applies only that. The click and text
 * callbacks are handed to holders when the holders are created.
 */
package jaldalia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.list.LimitProvider
import app.list.LoadMoreViewHolder
import app.pelvofen.LastPelvoFenItem as PelvoFenItem
import app.search.brandholder.BrandItemViewHolder
import app.search.brandholder.PelvoFenViewHolder
import app.search.text.BaseViewHolder
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.TotalSalesInfo
import com.dorviria.mobile.domain.data.model.recentlypurchase.PelvoFenGoodResult
import com.dorviria.mobile.shoppingv2.android.R
import app.list.PageState

import app.pelvofen.KeyedItem

class JaldaLiaAdapter : ListAdapter<LimitProvider, BaseViewHolder<*>>( object : DiffUtil.ItemCallback<LimitProvider>() {
        override fun areItemsTheSame(oldItem: LimitProvider, newItem: LimitProvider) = when {
            // Items of different kinds never match, and each kind compares its own identity field.
            oldItem is KeyedItem && newItem is KeyedItem -> oldItem.key == newItem.key
            oldItem is PelvoFenItem && newItem is PelvoFenItem -> oldItem.item == newItem.item
            oldItem is PageState && newItem is PageState -> oldItem.state == newItem.state
            else -> false
        }

        /**
         * Once identity matches, keyed rows and page states always count as unchanged. A goods row
         * counts as changed only when goodsCodeOrEmpty differs.
         */
        override fun areContentsTheSame(oldItem: LimitProvider, newItem: LimitProvider) = when {
            oldItem is KeyedItem && newItem is KeyedItem -> true
            oldItem is PelvoFenItem && newItem is PelvoFenItem -> (
                oldItem.goodsCodeOrEmpty ==
                    newItem.goodsCodeOrEmpty
                )
            oldItem is PageState && newItem is PageState -> true
            else -> false
        }

        /**
         * DiffUtil asks for a payload only when items are the same but their contents differ, and
         * with the rules above that can only happen to goods rows.
         */
        override fun getChangePayload(oldItem: LimitProvider, newItem: LimitProvider) = when {
            oldItem is PelvoFenItem && newItem is PelvoFenItem -> newItem.item.totalSalesInfo
            else -> null
        }
    },
    ) {

    // This field and onClick must be assigned before the first goods holder is created; otherwise
    // reading them throws UninitializedPropertyAccessException.
    lateinit var onClickEvent: JaldaLiaClickEvent

    lateinit var onClick: JaldaLiaEntryPoint

    // This is read once per holder, at creation, so reassigning it affects only holders created
    // afterwards. The same holds for onLoadMore.
    var onTextChanged: (String) -> Unit = {}

    var onLoadMore: () -> Unit = {}

    // This callback is read through a lambda on each click, so reassigning it also reaches holders
    // that already exist.
    var onItemClick: (PelvoFenGoodResult) -> Unit = {}

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Goods rows are bound with a goods.video.items.PelvoFenItem built from the list item's
        // inner item. Other holders, such as EmptyViewHolder, are not bound.
        when (holder) {
            is PelvoFenViewHolder -> holder.bindItem(position, goods.video.items.PelvoFenItem((getItem(position) as PelvoFenItem).item))
            is BrandItemViewHolder -> holder.bindBrand(position, getItem(position) as KeyedItem)
            is LoadMoreViewHolder -> holder.bind(position, getItem(position) as PageState)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int, payloads: List<Any>) {
        when {
            // With no payload, the full bind runs. With payloads, only the first one is used.
            payloads.isEmpty() -> super.onBindViewHolder(holder, position, payloads)
            holder is LoadMoreViewHolder -> holder.updateState(payloads[0] as Int)
            holder is PelvoFenViewHolder -> holder.bindTotalSales(payloads[0] as TotalSalesInfo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // Only 999, Int.MAX_VALUE - 1 and Int.MAX_VALUE get real holders. Any other type,
        // including Int.MAX_VALUE - 2, gets an empty holder over a bare View.
        return when (viewType) {
            // Loading footer
            999 -> LoadMoreViewHolder(onLoadMore, inflater.inflate(R.layout.search_loading, parent, false))
            Int.MAX_VALUE - 1 -> BrandItemViewHolder(inflater.inflate(R.layout.recent_buy_row_date_item, parent, false))
            Int.MAX_VALUE -> PelvoFenViewHolder(
                onClick,
                onTextChanged,
                { onItemClick(it as PelvoFenGoodResult) },
                onClickEvent,
                inflater.inflate(R.layout.recent_buy_row_item, parent, false),
            )
            else -> EmptyViewHolder(View(parent.context))
        }
    }

    // Each item supplies its own view type, which onCreateViewHolder maps to a holder.
    override fun getItemViewType(position: Int) = getItem(position).viewType

    private class EmptyViewHolder(view: View) : BaseViewHolder<LimitProvider>(view) {
        override fun bind(position: Int, t: LimitProvider) {}
    }
}
