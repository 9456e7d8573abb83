/*
 * Shows SearchDialogButtonWrapper items as buttons, each bound by an AdvancedItemViewHolder that
 * shares one SearchDialogAdapter.Listener. New lists go through the inherited submitList and are
 * diffed with the callback below.
 */
package advance.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.search.filter.SearchDialogButtonWrapper
import app.search.filter.SearchDialogItem
import app.search.text.BaseViewHolder
import com.dorviria.mobile.shoppingv2.android.R
import ui.searchdialog.AdvancedItemViewHolder

class SearchButtonAdapter(
    private val listener: SearchDialogAdapter.Listener
) : ListAdapter<SearchDialogItem, BaseViewHolder<*>>(
    object : DiffUtil.ItemCallback<SearchDialogItem>() {
        /**
         * Only two button wrappers with equal key and equal isSelected match, so a selection
         * toggle is diffed as a remove plus an insert, and any other item type never matches.
         */
        override fun areItemsTheSame(
            oldItem: SearchDialogItem,
            newItem: SearchDialogItem
        ): Boolean {
            return oldItem is SearchDialogButtonWrapper &&
                    newItem is SearchDialogButtonWrapper &&
                    oldItem.key == newItem.key &&
                    oldItem.isSelected == newItem.isSelected
        }

        /**
         * Always true, so a matched row is never rebound for a content change.
         */
        override fun areContentsTheSame(
            oldItem: SearchDialogItem,
            newItem: SearchDialogItem
        ): Boolean {
            return true
        }
    }
) {
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        bindButton(holder, position)
    }

    fun bindButton(holder: BaseViewHolder<*>, position: Int) {
        if (holder is AdvancedItemViewHolder) {
            // The cast throws ClassCastException if an item is not a button wrapper, while any
            // other holder type is left unbound.
            holder.bindItem(position, getItem(position) as SearchDialogButtonWrapper)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // viewType is ignored because every row uses the same layout and holder, and attachToRoot
        // false lets the RecyclerView attach the view itself.
        return AdvancedItemViewHolder(LayoutInflater
            .from(parent.context)
            .inflate(R.layout.search_dialog_btn, parent, false), listener)
    }
}
