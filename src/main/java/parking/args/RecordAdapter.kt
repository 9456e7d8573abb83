/*
 * Shows a mixed list of parking-record rows in a RecyclerView. Each item's view type comes from
 * casting it to LimitProvider, onCreateViewHolder maps that type to a holder, and bindHolder casts
 * the item at that position to the wrapper that holder expects. submitList swaps in a new list and
 * redraws everything. The two callback properties are handed to holders when they are created, so
 * they must be assigned before the first layout; holders already created keep the callback they
 * were given.
 */
package parking.args

import adapter.RecordCardViewHolder
import adapter.RecordItemEmptyViewHolder
import adapter.RecordItemViewHolder
import adapter.RecordTitleViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemParkingRecordEmptyBinding
import app.binding.ParkingRecordCardBinding
import app.binding.ParkingRecordInfoBinding
import app.binding.ParkingRecordTitleBinding
import app.list.PageState
import app.list.LimitProvider
import app.list.LoadMoreViewHolder
import app.quatanex.RecordCardWrapper
import app.quatanex.RecordItemEmptyWrapper
import app.quatanex.RecordItemWrapper
import app.quatanex.RecordTitleWrapper
import app.search.text.BaseViewHolder
import com.dorviria.mobile.shoppingv2.android.R

class RecordAdapter : RecyclerView.Adapter<BaseViewHolder<*>>() {
    private var items: List<Any> = emptyList()
    /**
     * Defaults to a no-op so a card holder created before assignment still has something to
     * invoke.
     */
    var onDataChanged: (List<Any>, List<Any>, List<Any>, List<Any>) -> Unit = NoOpListsCallback
    var onSelectionChanged: (String, String) -> Unit = NoOpSelectionCallback

    /**
     * An item that does not implement LimitProvider throws ClassCastException here.
     */
    override fun getItemViewType(position: Int): Int = (items[position] as LimitProvider).getViewType()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // Unrecognised view types get a DefaultViewHolder wrapping a bare View instead of failing.
        return when (viewType) {
            Int.MAX_VALUE - 2 ->
                RecordCardViewHolder(
                    ParkingRecordCardBinding.inflate(inflater, parent, false),
                    onDataChanged,
                )

            Int.MAX_VALUE - 3 ->
                RecordTitleViewHolder(
                    ParkingRecordTitleBinding.inflate(inflater, parent, false),
                )

            // items.size is read when the holder is created, so a holder reused after a later
            // submitList still carries the older size.
            Int.MAX_VALUE - 4 ->
                RecordItemViewHolder(
                    ParkingRecordInfoBinding.inflate(inflater, parent, false),
                    items.size,
                    onSelectionChanged,
                )

            Int.MAX_VALUE - 5 ->
                RecordItemEmptyViewHolder(
                    ItemParkingRecordEmptyBinding.inflate(inflater, parent, false),
                )

            // Type 999 inflates the search_loading layout into a LoadMoreViewHolder, which is
            // bound with a PageState item.
            999 ->
                LoadMoreViewHolder(
                    null,
                    LayoutInflater.from(parent.context).inflate(R.layout.search_loading, parent, false),
                    1,
                    null,
                )
            else -> DefaultViewHolder(View(parent.context))
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: BaseViewHolder<*>,
        position: Int,
    ) {
        bindHolder(holder, position)
    }

    private fun bindHolder(
        holder: BaseViewHolder<*>,
        position: Int,
    ) {
        // Each branch casts the item at position to the wrapper for that holder, so an item whose
        // class does not match its view type throws ClassCastException. DefaultViewHolder has no
        // branch, so such rows are never bound.
        when (holder) {
            is RecordCardViewHolder -> holder.bindItem(position, items[position] as RecordCardWrapper)
            is RecordTitleViewHolder -> holder.bindItem(position, items[position] as RecordTitleWrapper)
            is RecordItemViewHolder -> holder.bindItem(position, items[position] as RecordItemWrapper)
            is RecordItemEmptyViewHolder -> holder.bindItem(position, items[position] as RecordItemEmptyWrapper)
            is LoadMoreViewHolder -> holder.bind(position, items[position] as PageState)
        }
    }

    fun submitList(itemList: List<Any>) {
        items = itemList
        // Rebinds every visible row, with no diffing or item animations.
        notifyDataSetChanged()
    }

    private class DefaultViewHolder(
        view: View,
    ) : BaseViewHolder<Any>(view) {
        fun bindItem(
            position: Int,
            t: LimitProvider,
        ) {
        }

        override fun bind(
            position: Int,
            item: Any,
        ) {
            // The cast only checks that the item is a LimitProvider; bindItem itself does nothing.
            bindItem(position, item as LimitProvider)
        }
    }

    private object NoOpListsCallback : (List<Any>, List<Any>, List<Any>, List<Any>) -> Unit {
        override fun invoke(
            bindings: List<Any>,
            titles: List<Any>,
            records: List<Any>,
            empty: List<Any>,
        ) { }
    }

    private object NoOpSelectionCallback : (String, String) -> Unit {
        override fun invoke(
            p1: String,
            p2: String,
        ) { }
    }
}
