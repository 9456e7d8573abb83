/*
 * Feeds a RecyclerView with SearchRow items, choosing a holder from each row's priority and
 * casting the row to the matching row class when binding. getItemViewType returns the priority,
 * onCreateViewHolder maps that number to a holder and layout, and onBindViewHolder dispatches on
 * the holder's class. A row's priority must therefore agree with its actual class, or the cast in
 * onBindViewHolder fails. The click listener and SearchFilterState are passed to the holders that
 * need them.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.advance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorviria.mobile.shoppingv2.android.R
import search.filter.SearchFilterState
import search.advance.holder.CategoryItemViewHolder
import search.advance.holder.EmptyItemViewHolder
import search.advance.holder.ListSelectItemViewHolder
import search.advance.holder.SelectItemViewHolder
import app.search.text.BaseViewHolder
import app.search2.ContentRow as SearchBrandWrapper
import app.search2.CategoryRow as SearchCategoryWrapper
import app.search2.CodedContentRow as SearchIndexInfoWrapper
import app.search2.SearchRow

class SearchAdvanceAdapter(
    private val listener: CategoryClickListener,
    private val dataHelper: SearchFilterState
) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    private var items: MutableList<SearchRow> = mutableListOf()

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is CategoryItemViewHolder -> {
                // Each cast is safe only if the row's priority led onCreateViewHolder to this
                // holder type.
                holder.bindItem(position, items[position] as SearchCategoryWrapper)
            }
            is SelectItemViewHolder -> {
                holder.bindItem(position, items[position] as SearchBrandWrapper)
            }
            is ListSelectItemViewHolder -> {
                holder.bindItem(position, items[position] as SearchIndexInfoWrapper)
            }
            is EmptyItemViewHolder -> {
                holder.bind(position, items[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // View types are the rows' priority values
        return when (viewType) {
            2147483647 -> {
                CategoryItemViewHolder(
                    inflater.inflate(R.layout.search_advance_item, parent, false),
                    listener
                )
            }
            // Two priority values share the select holder and layout.
            2147483643,
            2147483645 -> {
                SelectItemViewHolder(
                    inflater.inflate(R.layout.search_advance_select_item, parent, false),
                    dataHelper,
                    listener
                )
            }
            // Uses the same layout as the select rows but a different holder, which binds a
            // different row class.
            2147483644 -> {
                ListSelectItemViewHolder(
                    inflater.inflate(R.layout.search_advance_select_item, parent, false),
                    dataHelper,
                    listener
                )
            }
            else -> EmptyItemViewHolder(inflater.inflate(R.layout.unknown_view, parent, false))
        }
    }

    fun setItems(itemList: MutableList<SearchRow>) {
        // Clears the previous list in place only when a different list object is passed, so any
        // other holder of that old list sees it emptied. No change is notified here, so the view
        // is not refreshed by this call.
        if (items.isNotEmpty() && items !== itemList) {
            items.clear()
        }
        items = itemList
    }

    fun replaceItems(newList: MutableList<SearchRow>) {
        // Takes the new list by reference without clearing the old one, then redraws every row.
        items = newList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * A null priority becomes 0, which matches no case in onCreateViewHolder and so gets the empty
     * holder.
     */
    override fun getItemViewType(position: Int): Int = items[position].priority ?: 0

    interface CategoryClickListener {
        fun onCategoryItemClick(categoryID: String, categoryName: String, currentItemID: String)
        fun onUpdateViewHolder(
            themeChange: Boolean,
            categoryChange: Boolean,
            pos: Int,
            removeChange: Boolean
        )
    }
}
