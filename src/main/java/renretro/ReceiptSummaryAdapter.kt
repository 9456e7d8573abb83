/*
 * Lists receipt rows by each item's viewType. Int.MAX_VALUE - 4 gets a ReceiptInfoHolder and
 * Int.MAX_VALUE - 3 a ReceiptCountHolder. Any other type gets a blank holder that is never bound.
 * setReceipts replaces the list and redraws every row.
 */
package renretro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search.text.BaseViewHolder
import app.binding.ReceiptCountHolderBinding
import app.binding.ReceiptInfoHolderBinding
import state.ListItem
import app.receipt.holder.PrizeReceiptHolder as ReceiptCountHolder
import app.receipt.holder.ReceiptStatusHolder as ReceiptInfoHolder
import receipt.ReceiptFooterItem as ReceiptTotalWrapper
import receipt.ReceiptPrintItem as ReceiptWrapper
import state.ListItem as IReceipt

class ReceiptSummaryAdapter :
    RecyclerView.Adapter<BaseViewHolder<*>>() {
    val items = mutableListOf<IReceipt>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(i: Int): Int {
        return items[i].viewType
    }

    /**
     * There is no payload overload, so partial change notifications fall back to this full bind.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, i: Int) {
        bindItem(holder, i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BaseViewHolder<*> {
        return when (i) {
            Int.MAX_VALUE - 4 -> ReceiptInfoHolder(
                ReceiptInfoHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            Int.MAX_VALUE - 3 -> ReceiptCountHolder(
                ReceiptCountHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> object : BaseViewHolder<ListItem>(View(parent.context)) {
                override fun bind(i: Int, t: ListItem) {

                }
            }
        }
    }

    /**
     * An Int.MAX_VALUE - 4 item must be a ReceiptWrapper and an Int.MAX_VALUE - 3 item a
     * ReceiptTotalWrapper, or the cast throws ClassCastException. Blank holders match no branch.
     */
    fun bindItem(holder: BaseViewHolder<*>, i: Int) {
        when (holder) {
            is ReceiptInfoHolder -> holder.bindData(i, items[i] as ReceiptWrapper)
            is ReceiptCountHolder ->
                holder.bindData(i, items[i] as ReceiptTotalWrapper)
        }
    }

    /**
     * The elements are copied into items, so later changes to the caller's list are not seen until
     * setReceipts is called again.
     */
    fun setReceipts(receipts: List<IReceipt>) {
        items.clear()
        items.addAll(receipts)
        notifyDataSetChanged()
    }
}
