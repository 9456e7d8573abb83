/*
 * Lists recycling records as cards plus a closing text row, driven by a list of CodeProvider
 * items. The item's count() value picks one of four holders in onCreateViewHolder, and
 * onBindViewHolder casts the item to the type that holder binds. The three card holders all bind
 * an OrderItem, imported here as RecordWrapper, and each gets the RecyclingDetailCallback. The
 * text row takes an OrderTextItem, imported as EndTextWrapper, and gets no callback.
 */
package app.records

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycle.step.OrderTextItem as EndTextWrapper
import app.recycle.step.OrderItem as RecordWrapper
import app.recycling2.CodeProvider
import app.recycling2.RecyclingDetailCallback
import app.search.text.BaseViewHolder
import com.dorviria.mobile.shoppingv2.android.R
import recycle.holder.RecordListHolder
import recycle.holder.RecycleStatusHolder
import recycle.holder.RecyclingRecordViewHolder
import recycle.holder.TipTextHolder

class PhoneRecycleRecordAdapter(private val listener: RecyclingDetailCallback) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    private val items = mutableListOf<CodeProvider>()

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: BaseViewHolder<*>, position: Int) {
        // These casts match the holders only while every card code comes from an OrderItem and the
        // end code comes from an OrderTextItem; any other pairing throws ClassCastException. The
        // placeholder falls through every branch.
        when (holder) {
            is RecordListHolder -> holder.bind(position, items[position] as RecordWrapper)
            is RecycleStatusHolder -> holder.bind(position, items[position] as RecordWrapper)
            is RecyclingRecordViewHolder -> holder.bind(position, items[position] as RecordWrapper)
            is TipTextHolder -> holder.bind(position, items[position] as EndTextWrapper)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // view types are the codes the list items report through getItemViewType
        return when (viewType) {
            2147483646 -> RecordListHolder(inflater.inflate(R.layout.item_phone_recycle_record_card_processing, parent, false), listener)
            2147483641 -> RecycleStatusHolder(inflater.inflate(R.layout.item_phone_recycle_record_card_complete, parent, false), listener)
            2147483640 -> RecyclingRecordViewHolder(inflater.inflate(R.layout.item_phone_recycle_record_card_return, parent, false), listener)
            2147483645 -> TipTextHolder(inflater.inflate(R.layout.item_phone_recycle_record_end, parent, false))
            else -> PlaceholderHolder(View(parent.context))
        }
    }

    fun setItems(newList: List<CodeProvider>) {
        // The rows are copied into this adapter's own list, so later edits to newList do not reach
        // the adapter. notifyDataSetChanged then redraws every row.
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun getItemViewType(position: Int): Int = items[position].count()

    class PlaceholderHolder(itemView: View?) : BaseViewHolder<CodeProvider>(itemView) {
        override fun bind(position: Int, t: CodeProvider) {
        }
    }
}
