/*
 * Shows the detail rows of a recycling record as a RecyclerView list of CodeProvider items. Each
 * item's count() value serves as its view type. onCreateViewHolder turns that code into a holder
 * with its own layout, and onBindViewHolder casts the item back to the class that holder expects.
 * The list is filled only through setItems, which replaces every row at once. Only
 * RecordItemHolder receives the callback passed to the constructor.
 */
package app.records

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.member.holder.ApplicantInfoViewHolder
import app.member.holder.SpacerViewHolder
import app.recycle.step.CancelMessageItem
import app.recycle.step.LogisticsItem
import app.recycle.step.OrderStatusItem
import app.recycling.wrapper.IntWrapper
import app.recycling.wrapper.TitleContentWrapper
import app.recycling2.CodeProvider
import app.recycling2.RecyclingListCallback
import app.search.text.BaseViewHolder
import com.dorviria.mobile.shoppingv2.android.R
import recycle.holder.RecordItemHolder
import recycle.holder.ReservationTimeHolder
import recycle.holder.TitleTextHolder

class PhoneRecycleDetailAdapter(private val listener: RecyclingListCallback) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    private val items = mutableListOf<CodeProvider>()

    init {
        // With stable ids on, RecyclerView keys each row by getItemId. Here that id is the item's
        // hashCode widened to Long, so two items with equal hash codes report the same id.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: BaseViewHolder<*>, position: Int) {
        // The holder was created from the view type of this same position. Each cast therefore
        // holds only while a given code is reported by a single item class; an item of another
        // class under that code throws ClassCastException here. PlaceholderHolder matches no
        // branch and binds nothing.
        when (holder) {
            is TitleTextHolder -> holder.bind(position, items[position] as CancelMessageItem)
            is ApplicantInfoViewHolder -> holder.bindData(position, items[position] as TitleContentWrapper)
            is SpacerViewHolder -> holder.bind(position, items[position] as IntWrapper)
            is ReservationTimeHolder -> holder.bind(position, items[position] as LogisticsItem)
            is RecordItemHolder -> holder.bind(position, items[position] as OrderStatusItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // view types are the codes the list items report through getItemViewType
        return when (viewType) {
            2147483639 -> TitleTextHolder(inflater.inflate(R.layout.item_phone_recycle_detail_cancel, parent, false))
            2147483548 -> SpacerViewHolder(inflater.inflate(R.layout.item_recycling_divider, parent, false))
            2147483642 -> ApplicantInfoViewHolder(inflater.inflate(R.layout.item_recycling_info, parent, false))
            2147483644 -> ReservationTimeHolder(inflater.inflate(R.layout.item_phone_recycle_detail_receiver, parent, false))
            2147483643 -> RecordItemHolder(inflater.inflate(R.layout.item_phone_recycle_detail_info, parent, false), listener)
            else -> PlaceholderHolder(View(parent.context))
        }
    }

    fun setItems(newList: List<CodeProvider>) {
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
