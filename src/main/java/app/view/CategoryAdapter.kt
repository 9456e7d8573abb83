/*
 * Shows category crumbs from a list of LimitProvider items, choosing the row type from each item's
 * viewType. Only type 10011 gets a CategoryBarHolder wired to categoryClickListener; every other
 * type gets an EmptyHolder over a bare View that binds nothing.
 */
package app.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.CategoryListElementBinding
import app.goods.item.CategoryBarHolder
import app.home.model.CategoryCrumbItem
import app.list.LimitProvider
import app.search.text.BaseViewHolder
import com.dorviria.mobile.domain.data.model.goods.CategoryCrumbsResult

class CategoryAdapter :
    ListAdapter<LimitProvider, BaseViewHolder<*>>(object : DiffUtil.ItemCallback<LimitProvider>() {
        /**
         * Rows that are not both CategoryCrumbItem never match, so DiffUtil removes and reinserts
         * them on each list update.
         */
        override fun areItemsTheSame(oldItem: LimitProvider, newItem: LimitProvider): Boolean {
            // 非 CategoryCrumbItem 類型：預設視為不同
            return if (oldItem is CategoryCrumbItem && newItem is CategoryCrumbItem) {
                oldItem.category == newItem.category
            } else false
        }

        override fun areContentsTheSame(oldItem: LimitProvider, newItem: LimitProvider): Boolean {
            if (oldItem is CategoryCrumbItem && newItem is CategoryCrumbItem) {
                return oldItem.category.categoryCode == newItem.category.categoryCode
            } else {
                return false
            }
        }
    }) {

    // Its current value is passed into each CategoryBarHolder at creation, so holders built before
    // a reassignment keep the earlier lambda.
    var categoryClickListener: (CategoryCrumbsResult) -> Unit = {}

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is CategoryBarHolder) {
            // Assumes every item with viewType 10011 is a CategoryCrumbItem; any other item there
            // makes this cast throw.
            holder.bind(position, getItem(position) as CategoryCrumbItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 10011) {
            CategoryBarHolder(CategoryListElementBinding.inflate(inflater), categoryClickListener)
        } else {
            EmptyHolder(View(parent.context))
        }
    }

    class EmptyHolder(view: View) : BaseViewHolder<LimitProvider>(view) {
        override fun bind(position: Int, item: LimitProvider) {
            bindItem(position, item)
        }

        fun bindItem(position: Int, t: LimitProvider) {
            // no-op
        }
    }

    override fun getItemViewType(position: Int): Int = getItem(position).viewType
}
