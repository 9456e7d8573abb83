/*
 * Feeds the side menu's RecyclerView from a ListAdapter, choosing a holder and layout by each
 * item's own viewType and binding it with the wrapper class that matches that holder. Partial
 * updates carry a Boolean payload that only toggles selection on picture and extra-list rows, and
 * rows of type 2005 are reported as sticky headers through StickyHeaderListener. Item identity and
 * change checks come from SideMenuDiffCallback.
 */
package sidemenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.CategoriesChildDivideBinding
import app.binding.CategoryExtraListItemBinding
import app.binding.CategoryExtraTitleBinding
import app.binding.CategoryItemBinding
import app.binding.CategoryTitleBinding
import app.binding.CategoryType3ItemBinding
import app.list.LimitProvider
import app.menu.ui.ActionItemHolder
import app.menu.ui.CategoryItemHolder
import app.menu.ui.EmptyItemHolder
import app.menu.ui.PictureCategoryHolder
import app.menu.ui.SideMenuItemHolder
import app.menu.ui.SubMenuViewHolder
import app.menu.ui.TextItemHolder
import app.search.text.BaseViewHolder
import com.dorviria.module.utils.rv.StickyHeaderListener
import diff.SideMenuDiffCallback
import settings.Accessors
import sidemenu.categories.ChildCategoryItem as ChildBrandWrapper
import sidemenu.categories.ChildSeparatorWrapper as ChildDivideWrapper
import sidemenu.categories.ExtraChildHeaderWrapper as ChildExtraHeaderWrapper
import sidemenu.categories.ChildExtraListWrapper
import sidemenu.categories.ChildHeaderWrapper
import sidemenu.categories.ChildItemWrapper
import sidemenu.categories.ChildSpacerWrapper
import sidemenu.categories.ChildRecordTypeWrapper as RecordHeaderWrapper

class SideMenuAdapter(private val listener: Accessors) :
    ListAdapter<LimitProvider, BaseViewHolder<*>>(SideMenuDiffCallback()), StickyHeaderListener {
    /**
     * Each holder class expects one wrapper class, so an item whose viewType maps to a different
     * holder fails the cast with ClassCastException; holders not listed, such as the spacer and
     * placeholder, are left unbound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is SubMenuViewHolder -> holder.bindItem(position, getItem(position) as RecordHeaderWrapper)

            is TextItemHolder -> holder.bindItem(position, getItem(position) as ChildHeaderWrapper)

            is PictureCategoryHolder -> holder.bindItem(position, getItem(position) as ChildItemWrapper)

            is SideMenuItemHolder -> holder.bindItem(position, getItem(position) as ChildBrandWrapper)

            is ActionItemHolder -> holder.bindItem(position, getItem(position) as ChildExtraHeaderWrapper)
            is CategoryItemHolder -> holder.bindItem(position, getItem(position) as ChildExtraListWrapper)
            is EmptyItemHolder -> holder.bindItem(position, getItem(position) as ChildDivideWrapper)
            else -> {
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<*>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payload means a full rebind; otherwise only the first payload is read, and anything
        // that isn't a Boolean counts as false.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            when (holder) {
                is PictureCategoryHolder -> holder.applySelectedState((payloads[0] as? Boolean) ?: false)

                is CategoryItemHolder -> holder.applySelectedState((payloads[0] as? Boolean) ?: false)
                else -> {
                }
            }
        }
    }

    // The numbers are the view types reported by the list items.
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BaseViewHolder<*> = LayoutInflater.from(
        parent.context
    ).let { inflater ->
        when (type) {
            2001 -> SubMenuViewHolder(CategoryTitleBinding.inflate(inflater, parent, false), listener)

            // Both types share one holder and layout; 2005 rows alone are sticky headers.
            2002, 2005 -> TextItemHolder(CategoryTitleBinding.inflate(inflater, parent, false), listener)

            2004 -> PictureCategoryHolder(CategoryItemBinding.inflate(inflater, parent, false), listener)

            2012 -> SideMenuItemHolder(CategoryType3ItemBinding.inflate(inflater, parent, false), listener)

            2014 -> EmptyItemHolder(CategoriesChildDivideBinding.inflate(inflater, parent, false))

            // An unstyled View whose holder binds nothing.
            2015 -> EmptyViewHolder(View(parent.context))

            2021 -> ActionItemHolder(CategoryExtraTitleBinding.inflate(inflater, parent, false), listener)

            2022 -> CategoryItemHolder(CategoryExtraListItemBinding.inflate(inflater, parent, false), listener)

            else -> PlaceholderViewHolder(View(parent.context))
        }
    }

    /**
     * The size check keeps a stale position from reaching getItem, which would throw.
     */
    override fun isStickyHeader(position: Int): Boolean = position < currentList.size && 2005 == getItemViewType(
        position
    )

    /**
     * The item decides its own type, so the values in onCreateViewHolder must match those the
     * wrappers report.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    /**
     * Inner, so each instance keeps a reference to its adapter.
     */
    inner class EmptyViewHolder(view: View) : BaseViewHolder<ChildSpacerWrapper>(view) {
        override fun bind(position: Int, t: ChildSpacerWrapper) {
        }
    }
}
