/*
 * Shows title rows in a RecyclerView, each as an OptionViewHolder bound to a title wrapper and
 * wired to the listener set beforehand.
 */
package sidemenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.CategoryTitleItemBinding
import app.list.LimitProvider
import app.menu.ui.OptionViewHolder
import app.search.text.BaseViewHolder
import settings.Accessors
import sidemenu.categories.ChildTitleWrapper as ChildTitleListItemWrapper

class SideMenuTitleAdapter : ListAdapter<LimitProvider, BaseViewHolder<*>>(
    object : DiffUtil.ItemCallback<LimitProvider>() {
        /**
         * Only two title wrappers with the same selected state count as the same item; any other
         * pair is treated as a removal plus an insertion.
         */
        override fun areItemsTheSame(
            oldItem: LimitProvider, newItem: LimitProvider
        ): Boolean = oldItem is ChildTitleListItemWrapper && newItem is ChildTitleListItemWrapper
                && oldItem.isSelected == newItem.isSelected

        override fun areContentsTheSame(
            oldItem: LimitProvider, newItem: LimitProvider
        ): Boolean = oldItem is ChildTitleListItemWrapper && newItem is ChildTitleListItemWrapper && oldItem.title == newItem.title && oldItem.position == newItem.position
    }
) {
    // Must be set through setListener before the first onCreateViewHolder, or reading it throws
    // UninitializedPropertyAccessException.
    internal lateinit var listener: Accessors
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is OptionViewHolder -> holder.bindItem(position, getItem(position) as ChildTitleListItemWrapper)
            else -> {
            }
        }
    }

    // Every view type gets the same holder and layout, so getItemViewType has no effect on which
    // holder is made.
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BaseViewHolder<*> = LayoutInflater.from(
        parent.context
    ).let { inflater ->
        OptionViewHolder(CategoryTitleItemBinding.inflate(inflater, parent, false), listener)
    }

    fun setListener(l: Accessors) {
        listener = l
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }
}
