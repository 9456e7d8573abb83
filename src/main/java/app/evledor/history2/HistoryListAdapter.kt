/*
 * Shows a mixed payment history list in a RecyclerView. Each item reports its own view type
 * through LimitProvider, onCreateViewHolder turns that type into a matching holder, and bindItem
 * casts the item at the same position to the class that holder expects. Items arrive only through
 * submitList, which replaces the whole list and redraws every row. Rows whose type is
 * Int.MAX_VALUE, the type that builds the header holder, are reported as sticky headers. The two
 * constructor callbacks are handed to the online pay and credit card auto pay holders when those
 * holders are created.
 */
package app.evledor.history2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.EvleDorHistoryItemBinding
import app.binding.PayCarHistoryBinding
import app.binding.PayHistoryDividerBinding
import app.binding.PayHistoryHeaderBinding
import app.list.PageState
import app.list.LimitProvider
import app.list.LoadMoreViewHolder
import app.evledor.items.ParkingPlateItem
import app.evledor.items.FooterItem
import app.evledor.items.HeaderItem
import app.evledor.items.DebitItem
import app.payment.list.BoldableTextViewHolder
import app.payment.list.CreditCardAutoPayViewHolder
import app.payment.list.PlaceholderViewHolder as DividerViewHolder
import app.payment.list.OnlinePayHistoryViewHolder
import app.search.text.BaseViewHolder
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.module.utils.rv.StickyHeaderListener

class HistoryListAdapter(
    val onlinePayClickListener: (String, String) -> Unit,
    val creditCardAutoPayClickListener: (String, String) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderListener {

    init {
        // Ids come from getItemId, which hashes each item, so RecyclerView can match rows across
        // notifyDataSetChanged; two equal items get the same id.
        setHasStableIds(true)
    }

    object NoOpRetryAction : () -> Unit {
        override fun invoke() = Unit
    }

    private val items = mutableListOf<Any>()
    private val retryAction: () -> Unit = NoOpRetryAction

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BaseViewHolder<*>, position)
    }

    /**
     * The item class is chosen from the holder class, not from the view type. The item at a
     * position must therefore be the class its holder expects, for example a HeaderItem for
     * Int.MAX_VALUE, or the cast throws ClassCastException. A PlaceholderViewHolder matches no
     * branch and is left unbound.
     */
    fun bindItem(holder: BaseViewHolder<*>, position: Int) {
        if (holder is BoldableTextViewHolder)
            holder.bind(position, items[position] as HeaderItem)
        else if (holder is OnlinePayHistoryViewHolder)
            holder.bind(position, items[position] as DebitItem)
        else if (holder is CreditCardAutoPayViewHolder)
            holder.bind(position, items[position] as ParkingPlateItem)
        else if (holder is DividerViewHolder)
            holder.bind(position, items[position] as FooterItem)
        else if (holder is LoadMoreViewHolder)
            holder.bind(position, items[position] as PageState)

    }

    /**
     * View type 999 builds the load more row and Int.MAX_VALUE builds the header. Int.MAX_VALUE -
     * 1 and - 2 build the two history rows with their click callbacks, and Int.MAX_VALUE - 3
     * builds the divider. Any other type gets an empty View.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            999 -> LoadMoreViewHolder(
                retryAction,
                inflater.inflate(R.layout.search_loading, parent, false)
            )

            Int.MAX_VALUE -> BoldableTextViewHolder(
                PayHistoryHeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            Int.MAX_VALUE - 1 -> OnlinePayHistoryViewHolder(
                EvleDorHistoryItemBinding.inflate(inflater, parent, false),
                onlinePayClickListener
            )

            Int.MAX_VALUE - 2 -> CreditCardAutoPayViewHolder(
                PayCarHistoryBinding.inflate(inflater, parent, false),
                creditCardAutoPayClickListener
            )

            Int.MAX_VALUE - 3 -> DividerViewHolder(
                PayHistoryDividerBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            else -> PlaceholderViewHolder(View(parent.context))

        }
    }

    /**
     * The elements are copied into items, so later changes to newList do not reach the adapter
     * until the list is submitted again.
     */
    fun submitList(newList: List<Any>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].hashCode().toLong()
    }

    /**
     * Every item must implement LimitProvider, or this cast throws.
     */
    override fun getItemViewType(position: Int): Int {
        return (items[position] as LimitProvider).viewType
    }

    override fun isStickyHeader(position: Int): Boolean {
        return (items[position] as LimitProvider).viewType == Int.MAX_VALUE
    }

    class PlaceholderViewHolder(itemView: View) : app.search.text.BaseViewHolder<LimitProvider>(itemView) {
        // Unknown view types show an empty view with nothing to bind
        override fun bind(position: Int, t: LimitProvider) {
        }
    }

}
