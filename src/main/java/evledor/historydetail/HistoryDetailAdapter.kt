/*
 * Shows the rows of a payment history detail, where each EvleDorHistoryDetailViewType supplies a
 * layout resource id as its view type. onCreateViewHolder inflates the view binding for that
 * layout into one of four holders. onBindViewHolder then casts the row to the item class that
 * holder binds. An unknown id gets an empty placeholder view that binds nothing.
 */
package evledor.historydetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyPayHistoryBinding
import app.binding.EvleDorHistoryMoreBinding
import app.binding.PayHistoryItemBinding
import app.binding.PaymentHistoryHeaderBinding
import app.list.LimitProvider
import app.parkingfee.item.CarFeeListHolder
import app.parkingfee.item.EmptyItemHolder
import app.parkingfee.item.PriceItemHolder
import app.parkingfee.item.StatusTextHolder
import app.search.text.BaseViewHolder
import com.dorviria.mobile.shoppingv2.android.R
import app.payment2.PlaceholderItem
import app.payment2.PaymentInfoItem
import app.payment2.CarFeeItem
import app.payment2.PaymentResultItem

class HistoryDetailAdapter : RecyclerView.Adapter<BaseViewHolder<*>>() {

    @JvmField
    var items = listOf<EvleDorHistoryDetailViewType>()

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: BaseViewHolder<*>, position: Int) {
        // Each cast holds only when the row's viewType names the layout that built this holder.
        // For example, a row that reports the header layout id must be a PaymentInfoItem, because
        // that layout builds PriceItemHolder; a mismatch throws ClassCastException.
        when (holder) {
            is PriceItemHolder -> holder.bind(position, items[position] as PaymentInfoItem)
            is StatusTextHolder -> holder.bind(position, items[position] as PaymentResultItem)
            is CarFeeListHolder -> holder.bind(position, items[position] as CarFeeItem)
            is EmptyItemHolder -> holder.bind(position, items[position] as PlaceholderItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.living_pay_history_detail_header_item -> PriceItemHolder(PaymentHistoryHeaderBinding.inflate(inflater, parent, false))
            R.layout.living_pay_history_detail_single_item -> StatusTextHolder(PayHistoryItemBinding.inflate(inflater, parent, false))
            R.layout.living_pay_history_detail_more_item -> CarFeeListHolder(EvleDorHistoryMoreBinding.inflate(inflater, parent, false))
            R.layout.living_pay_history_detail_empty_item -> EmptyItemHolder(EmptyPayHistoryBinding.inflate(inflater, parent, false))
            else -> PlaceholderHolder(View(parent.context))
        }
    }

    fun setItems(data: List<EvleDorHistoryDetailViewType>) {
        // The list reference is stored as given, not copied, so later changes the caller makes to
        // that list show up here without a notify call.
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    class PlaceholderHolder(itemView: View?) : BaseViewHolder<LimitProvider>(itemView) {
        override fun bind(position: Int, t: LimitProvider) {
        }
    }

}
