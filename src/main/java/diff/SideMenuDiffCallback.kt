package diff

import androidx.recyclerview.widget.DiffUtil
import app.list.LimitProvider
import sidemenu.categories.ChildExtraListWrapper
import sidemenu.categories.ChildItemWrapper

/**
 * The category menu's child list (SideMenuAdapter): a category row stays the same row for the same
 * category; when only its selection changes, the payload is the new selected flag, which the adapter
 * hands to the holder's applySelectedState.
 */
class SideMenuDiffCallback : DiffUtil.ItemCallback<LimitProvider>() {
    override fun areItemsTheSame(oldItem: LimitProvider, newItem: LimitProvider): Boolean = when {
        oldItem is ChildItemWrapper && newItem is ChildItemWrapper -> oldItem.info == newItem.info && oldItem.uiType == newItem.uiType
        oldItem is ChildExtraListWrapper && newItem is ChildExtraListWrapper -> oldItem.info == newItem.info
        else -> oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: LimitProvider, newItem: LimitProvider): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: LimitProvider, newItem: LimitProvider): Any? = when {
        oldItem is ChildItemWrapper && newItem is ChildItemWrapper && oldItem.isSelected != newItem.isSelected -> newItem.isSelected
        oldItem is ChildExtraListWrapper && newItem is ChildExtraListWrapper && oldItem.isSelected != newItem.isSelected -> newItem.isSelected
        else -> null
    }
}
