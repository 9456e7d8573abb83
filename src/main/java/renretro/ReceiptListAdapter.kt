/*
 * Lists receipt items, choosing a holder from each item's viewType. Three reserved types get
 * ReceiptDetailHolder, ReceiptPrizeHolder or ReceiptEmptyHolder, and any other type gets a blank
 * holder. bindItem casts each item to the alias matching its holder, so an item's viewType and
 * class must agree. setData replaces the whole list and redraws every row.
 */
package renretro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search.text.BaseViewHolder
import app.binding.ReceiptPrintedHolderBinding
import app.binding.ReceiptUnprintedHolderBinding
import app.binding.UnprintedReceiptNoticeBinding
import state.ListItem
import app.receipt.holder.ReceiptDetailHolder
import app.receipt.holder.ReceiptEmptyHolder
import app.receipt.holder.ReceiptPrizeHolder
import receipt.ReceiptHeaderItem as ReceiptNoticeWrapper
import receipt.ReceiptItem as ReceiptPrintedWrapper
import receipt.ReceiptBarcodeItem as ReceiptUnPrintedWrapper
import state.ListItem as IReceipt

class ReceiptListAdapter :
    RecyclerView.Adapter<BaseViewHolder<*>>() {
    /**
     * Public and mutable, but RecyclerView learns of changes only through the notify call in
     * setData.
     */
    val items = mutableListOf<IReceipt>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(i: Int): Int {
        return items[i].viewType
    }

    /**
     * There is no payload overload, so partial change notifications fall back to this full bind
     * through RecyclerView.Adapter's default.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, i: Int) {
        bindItem(holder, i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BaseViewHolder<*> {
        return when (i) {
            Int.MAX_VALUE -> {
                ReceiptDetailHolder(
                    ReceiptUnprintedHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            Int.MAX_VALUE - 1 -> ReceiptPrizeHolder(
                ReceiptPrintedHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            Int.MAX_VALUE - 2 -> {
                ReceiptEmptyHolder(
                    UnprintedReceiptNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> {
                // A blank View with a no-op bind. bindItem has no branch for it, so it is never
                // bound.
                object : BaseViewHolder<ListItem>(View(parent.context)) {
                    override fun bind(i: Int, t: ListItem) {

                    }
                }
            }
        }
    }

    /**
     * For example, an item with viewType Int.MAX_VALUE must be a ReceiptUnPrintedWrapper, or the
     * cast throws ClassCastException.
     */
    fun bindItem(holder: BaseViewHolder<*>, i: Int) {
        when (holder) {
            is ReceiptDetailHolder -> holder.bindData(i, items[i] as ReceiptUnPrintedWrapper)
            is ReceiptPrizeHolder -> holder.bindData(i, items[i] as ReceiptPrintedWrapper)
            is ReceiptEmptyHolder -> holder.bindData(i, items[i] as ReceiptNoticeWrapper)
        }
    }

    /**
     * addAll copies the elements into the adapter's own list, so later changes to the caller's
     * list are not seen. notifyDataSetChanged rebinds all visible rows.
     */
    fun setData(data: List<IReceipt>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
