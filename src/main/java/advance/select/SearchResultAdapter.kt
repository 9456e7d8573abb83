/*
 * Shows a list of mixed rows in which each row's SearchRow priority also serves as its view type.
 * onCreateViewHolder maps that priority to a check-row, simpler check-row, title or fallback
 * holder, and onBindViewHolder casts the row to the type its holder binds.
 */
package advance.select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog3.DetailCheckViewHolder
import app.dialog3.SimpleDetailCheckViewHolder
import app.search.text.BaseViewHolder
import app.search2.SearchBrandTitleWrapper
import app.search2.ContentRow as SearchBrandWrapper
import app.search2.CodedContentRow as SearchIndexInfoWrapper
import app.search2.SearchRow
import com.dorviria.mobile.shoppingv2.android.R
import search.advance.holder.EmptyItemViewHolder

class SearchResultAdapter(
    private val listener: Listener,
    private var itemList: List<Any>
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Dispatches on the holder's class, not on the view type. The row at the position is cast to
     * the wrapper that holder binds, so a row's priority and its row type have to agree.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when {
            holder is AdvanceSelectViewHolder -> holder.bindItem(position, (itemList[position] as SearchBrandTitleWrapper))
            holder is DetailCheckViewHolder -> holder.bindData(position, (itemList[position] as SearchBrandWrapper))
            holder is SimpleDetailCheckViewHolder -> holder.bindData(position, (itemList[position] as SearchIndexInfoWrapper))
            holder is EmptyItemViewHolder -> holder.bindItem(position, itemList[position] as SearchRow)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Two priorities share this holder and layout. The listener goes only to the two
            // check-row holders.
            2147483643, 2147483645 -> DetailCheckViewHolder(inflater.inflate(R.layout.search_detail_dialog_item, parent, false), listener)
            2147483644 -> SimpleDetailCheckViewHolder(inflater.inflate(R.layout.search_detail_dialog_item, parent, false), listener)
            2147483646 -> AdvanceSelectViewHolder(inflater.inflate(R.layout.search_advance_select_item_title, parent, false))
            else -> EmptyItemViewHolder(inflater.inflate(R.layout.unknown_view, parent, false))
        }
    }

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int {
        // Every item has to be a SearchRow. A null priority gives 0, which no case in
        // onCreateViewHolder matches, so that row gets the EmptyItemViewHolder fallback.
        return (itemList[position] as SearchRow).priority ?: 0
    }

    /**
     * Swaps in the new list and redraws every row, since no diff is computed.
     */
    fun updateItems(newList: List<Any>) {
        itemList = newList
        notifyDataSetChanged()
    }

    interface Listener {
        fun onUpdateViewHolder(isChecked: Boolean, isDropDownMenu: Boolean, parentPosition: Int, shouldCheckAllChildren: Boolean)
    }
}
