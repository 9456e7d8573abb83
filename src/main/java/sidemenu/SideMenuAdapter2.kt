/*
 * Adapts a list of LimitProvider items into side menu rows. getItemViewType reads each item's own
 * viewType. onCreateViewHolder maps 2014 to a divider holder, 2013 to a MarginTextHolder that gets
 * the listener, and any other value to an EmptyViewHolder with a bare View. Binding casts the item
 * to the wrapper type its holder expects, so setListener must be called before the first 2013 row
 * is created.
 */
package sidemenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.CategoryTitleFloatBinding2
import app.binding.CategoryTitleFloatBinding3
import app.list.LimitProvider
import app.menu.ui.MarginTextHolder
import app.search.text.BaseViewHolder
import settings.Accessors
import sidemenu.categories.ChildSeparatorWrapper
import sidemenu.categories.ChildTitleWrapper

class SideMenuAdapter2 :
    ListAdapter<LimitProvider, BaseViewHolder<*>>(object : DiffUtil.ItemCallback<LimitProvider>() {
        /**
         * Only two ChildTitleWrapper items can count as the same item, and only when their
         * isSelected values match. DiffUtil treats every other pair as a removal plus an
         * insertion.
         */
        override fun areItemsTheSame(oldItem: LimitProvider, newItem: LimitProvider): Boolean {
            return when {
                oldItem is ChildTitleWrapper && newItem is ChildTitleWrapper -> oldItem.isSelected == newItem.isSelected
                else -> false
            }
        }

        /**
         * Contents match only when both title and position are equal.
         */
        override fun areContentsTheSame(oldItem: LimitProvider, newItem: LimitProvider): Boolean {
            return when {
                oldItem is ChildTitleWrapper && newItem is ChildTitleWrapper -> oldItem.title == newItem.title && oldItem.position == newItem.position
                else -> false
            }
        }
    }) {

    // A lateinit property: creating a 2013 row before setListener throws
    // UninitializedPropertyAccessException.
    private lateinit var listener: Accessors

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        bindHolder(holder, position)
    }

    // Holders of any other type, such as EmptyViewHolder, are left unbound.
    private fun bindHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is MarginTextHolder -> {
                val dynamicType: Any = getItem(position)
                // This relies on each item whose viewType selects this holder being a
                // ChildTitleWrapper; any other item throws ClassCastException.
                holder.bindItem(position, dynamicType as ChildTitleWrapper)
            }
            is DividerViewHolder -> {
                val dynamicType: Any = getItem(position)
                holder.bindDivider(position, dynamicType as ChildSeparatorWrapper)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            2014 -> DividerViewHolder(
                CategoryTitleFloatBinding3.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            2013 -> MarginTextHolder(
                CategoryTitleFloatBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), listener
            )
            else -> {
                EmptyViewHolder(View(parent.context))
            }
        }
    }

    fun setListener(l: Accessors) {
        this.listener = l
    }

    override fun getItemViewType(position: Int): Int {
        val item: Any = getItem(position)
        // The cast cannot fail, because the list type is already LimitProvider.
        return (item as LimitProvider).viewType
    }


    // Inner class, so each holder keeps a reference to its adapter; the generic bind casts to
    // ChildSeparatorWrapper before forwarding.
    inner class DividerViewHolder(private val binding: CategoryTitleFloatBinding3) :
        BaseViewHolder<Any>(binding.root) {

        override fun bind(position: Int, t: Any) {
            bindDivider(position, t as ChildSeparatorWrapper)
        }

        fun bindDivider(position: Int, t: ChildSeparatorWrapper) {
        }
    }
}
