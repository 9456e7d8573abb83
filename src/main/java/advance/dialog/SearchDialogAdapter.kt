/*
 * Renders the mixed rows of the search dialog by choosing a holder for each row from the item's
 * type value, then casting the row to the wrapper class that holder expects. submitList swaps in
 * the list that getItemCount, getItemViewType and bindItem all read. The shared Listener goes to
 * every holder except EmptyViewHolder, which also takes any type value not handled here.
 */
package advance.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchGroupBtnBinding
import app.search.filter.SearchDialogBrandWrapper
import app.search.filter.SearchDialogGroupButtonWrapper
import app.search.filter.SearchDialogIndexInfoWrapper
import app.search.filter.SearchDialogItem
import app.search.filter.SearchDialogButtonWrapper
import app.search.filter.SearchDialogPriceRangeWrapper
import app.search.text.BaseViewHolder
import com.dorviria.mobile.shoppingv2.android.R
import ui.searchdialog.DialogTextViewHolder
import ui.searchdialog.EmptyViewHolder
import ui.searchdialog.GroupViewHolder
import ui.searchdialog.InfoDialogViewHolder
import ui.searchdialog.PriceRangeViewHolder

class SearchDialogAdapter(private val listener: Listener) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    /**
     * submitList replaces this reference with the caller's own list, so later changes the caller
     * makes to that list show up on the next bind.
     */
    private var items: MutableList<SearchDialogItem> = mutableListOf()

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    fun isButton(position: Int): Boolean {
        return items[position] is SearchDialogButtonWrapper
    }

    /**
     * Each branch casts the item to the wrapper its holder pairs with, so the cast throws if
     * getItemViewType and onCreateViewHolder disagree, and EmptyViewHolder receives the item
     * uncast.
     */
    fun bindItem(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is PriceRangeViewHolder -> holder.bindItem(
                position,
                items[position] as SearchDialogPriceRangeWrapper
            )
            is InfoDialogViewHolder -> holder.bindItem(
                position,
                items[position] as SearchDialogBrandWrapper
            )
            is DialogTextViewHolder -> holder.bindItem(
                position,
                items[position] as SearchDialogIndexInfoWrapper
            )
            is GroupViewHolder -> holder.bindItem(
                position,
                items[position] as SearchDialogGroupButtonWrapper
            )
            is EmptyViewHolder -> holder.bind(position, items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // Keys are the values that getItemViewType returns from SearchDialogItem.type; two of them
        // build InfoDialogViewHolder on the same layout, and any other value falls back to
        // EmptyViewHolder.
        return when (viewType) {
            2147483642 ->
                InfoDialogViewHolder(
                    inflater.inflate(
                        R.layout.search_dialog_single_row_item,
                        parent,
                        false
                    ),
                    listener
                )
            2147483644 ->
                DialogTextViewHolder(
                    inflater.inflate(
                        R.layout.search_dialog_single_row_item,
                        parent,
                        false
                    ),
                    listener
                )
            2147483643 ->
                GroupViewHolder(SearchGroupBtnBinding.inflate(inflater), listener)
            2147483646 ->
                PriceRangeViewHolder(
                    inflater.inflate(
                        R.layout.search_dialog_price,
                        parent,
                        false
                    ), listener
                )
            2147483645 ->
                InfoDialogViewHolder(
                    inflater.inflate(
                        R.layout.search_dialog_single_row_item,
                        parent,
                        false
                    ),
                    listener
                )
            else -> EmptyViewHolder(inflater.inflate(R.layout.unknown_view, parent, false))
        }
    }

    fun submitList(list: MutableList<SearchDialogItem>) {
        // A different list causes the previous list object to be emptied before it is replaced,
        // while passing the same list again keeps its contents, and nothing here notifies the
        // RecyclerView of the change.
        if (items.isNotEmpty() && items !== list) {
            items.clear()
        }
        items = list
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // This value is the view type that onCreateViewHolder switches on.
        return items[position].type
    }

    /**
     * Handed to the holders so they can report keyword, brand and filter selections.
     */
    interface Listener {
        fun onKeywordSelected(key: String, title: String)
        fun onBrandSelected(title: String, key: String)
        fun onFilterAdded(type: Int, key: String, list: MutableList<out Any>?)
        fun onFilterChanged(type: Int, key: String, list: MutableList<out Any>)
    }
}
