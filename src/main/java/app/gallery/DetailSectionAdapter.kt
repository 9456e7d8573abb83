/*
 * Feeds a RecyclerView of detail rows. Each ContentLayoutProvider gives its layoutId, which
 * getItemViewType returns as the view type; onCreateViewHolder turns that type into an inflated
 * binding and holder, and bindItem sends the item to that holder's typed bind method. Whole lists
 * arrive through ListAdapter's submitList and are diffed with the callback below. The timer and
 * rate rows are found by scanning currentList for their view types, changed in place and refreshed
 * with notifyItemChanged, while removeItemPair submits a shortened copy of the list.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.search.text.BaseViewHolder
import app.goods.comment.GoodsCommentSection
import cyletor.RateType
import app.binding.ComplianceItemBinding
import app.binding.GoodsDetailRateBinding
import app.binding.ImagePagerItemBinding
import app.binding.LimitBuyAvailableItemBinding
import app.binding.LimitBuyDividerBinding
import app.binding.LimitBuyGoodsInfoBinding
import app.binding.LimitBuyOneRowBinding
import app.binding.LimitBuyTimerItemBinding
import app.binding.MofunInfoBinding
import app.binding.PurchaseGiftItemBinding
import app.binding.RawSpecItemBinding
import app.binding.ReturnGoodsItemBinding
import dalderex.ContentLayoutProvider
import dalderex.DaldeRexView
import ui.goods.holder.AvailableStoreViewHolder
import ui.goods.holder.DescriptionTextHolder
import ui.goods.holder.ReturnGoodsNoticeHolder
import ui.goods.holder.WebViewHolder
import app.limitbuy.holder.ExpandableHolder
import app.limitbuy.holder.GoodsNameHolder
import app.limitbuy.holder.CyleTorHolder
import app.limitbuy.holder.InfoHolder
import app.limitbuy.holder.LimitBuyBannerHolder
import app.limitbuy.holder.LimitBuyPagerHolder
import app.limitbuy.holder.NestedListHolder
import app.limitbuy.holder.TimerHolder
import app.limitbuy2.CountdownItem
import app.limitbuy2.FilterStateItem
import app.limitbuy2.GiftItem
import app.limitbuy2.GoodsDetailItem
import app.limitbuy2.GoodsTagItem
import app.limitbuy2.MoFunItem
import app.limitbuy2.MomoCardItem as OneRowItem
import app.limitbuy2.SpacerItem
import app.limitbuy2.StoreInfoItem

/**
 * The listener is handed to five holders: the pager, goods name, expandable, nested list and rate
 * holders. The others are built without it.
 */
class DetailSectionAdapter(val listener: DaldeRexView)
    : ListAdapter<ContentLayoutProvider, BaseViewHolder<*>>(object : DiffUtil.ItemCallback<ContentLayoutProvider>() {
        /**
         * Items of different classes never match. Six of the paired classes match any instance of
         * the same class, so one row of each kind counts as the same item across submits. Classes
         * not listed here, such as GiftItem, never match, so DiffUtil removes and reinserts those
         * rows on every submit.
         */
        override fun areItemsTheSame(oldItem: ContentLayoutProvider, newItem: ContentLayoutProvider): Boolean {
            return when {
                oldItem is GoodsDetailItem && newItem is GoodsDetailItem -> {
                    true
                }
                oldItem is CountdownItem && newItem is CountdownItem -> {
                    true
                }
                oldItem is GoodsTagItem && newItem is GoodsTagItem -> {
                    // A changed selectedIndex makes the pager row a different item, so DiffUtil
                    // replaces it rather than rebinding it in place.
                    oldItem.selectedIndex == newItem.selectedIndex
                }
                oldItem is MoFunItem && newItem is MoFunItem -> {
                    true
                }
                oldItem is OneRowItem && newItem is OneRowItem -> {
                    oldItem.type == newItem.type
                }
                oldItem is FilterStateItem && newItem is FilterStateItem -> {
                    true
                }
                oldItem is StoreInfoItem && newItem is StoreInfoItem -> {
                    true
                }
                oldItem is SpacerItem && newItem is SpacerItem -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        // Contents are never treated as equal, so matching items are always rebound
        override fun areContentsTheSame(oldItem: ContentLayoutProvider, newItem: ContentLayoutProvider): Boolean {
            return false
        }
    }) {
    companion object {}

    // Every layoutId must be one of the cases in onCreateViewHolder; any other value gets an empty
    // PlaceholderViewHolder.
    override fun getItemViewType(i: Int): Int {
        return getItem(i).layoutId
    }

    // Drops the row at i together with the row just before it, so i must be at least 1. Removing i
    // first keeps i - 1 pointing at the same element. The shortened copy is submitted as the list.
    fun removeItemPair(i: Int) {
        val reduce = currentList.toMutableList()
        reduce.removeAt(i)
        reduce.removeAt(i - 1)
        submitList(reduce)
    }

    // Returns -1 when no row has the rate view type. If several rows have it, the first one wins.
    fun indexOfCyleTor(): Int {
        return currentList.indexOfFirst {
            // Matches the view type that onCreateViewHolder turns into a CyleTorHolder.
            it.layoutId == 2147483633
        }
    }

    // Int.MAX_VALUE is 2147483647, the view type that onCreateViewHolder builds as a TimerHolder.
    // Returns -1 when there is no timer row.
    fun indexOfTimer(): Int {
        return currentList.indexOfFirst {
            it.layoutId == Int.MAX_VALUE
        }
    }

    // Fallback holder for unknown view types; binds nothing
    class PlaceholderViewHolder(view: View) : BaseViewHolder<ContentLayoutProvider>(view) {
        override fun bind(i: Int, t: ContentLayoutProvider) {
        }
    }

    // RecyclerView calls the payload overload below. Both overloads end in bindItem for a full
    // bind.
    override fun onBindViewHolder(holder: BaseViewHolder<*>, i: Int) {
        bindItem(holder, i)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, i: Int, payloads: MutableList<Any>) {
        bindPayloads(holder, i, payloads)
    }

    private fun bindItem(
            holder: BaseViewHolder<*>,
            i: Int
    ) {
        // Each branch casts the item to the class its holder expects, so a layoutId paired with
        // another item class throws ClassCastException here. Four holder classes share
        // StoreInfoItem. PlaceholderViewHolder matches no branch and stays unbound.
        if (holder is TimerHolder) {
            holder.bindInfo(i, getItem(i) as CountdownItem)
        } else if (holder is LimitBuyPagerHolder) {
            holder.bindInfo(i, getItem(i) as GoodsTagItem)
        } else if (holder is GoodsNameHolder) {
            holder.bindGoods(i, getItem(i) as GoodsDetailItem)
        } else if (holder is ExpandableHolder) {
            holder.bindInfo(i, getItem(i) as OneRowItem)
        } else if (holder is DescriptionTextHolder) {
            holder.bindText(i, getItem(i) as StoreInfoItem)
        } else if (holder is AvailableStoreViewHolder) {
            holder.bindStores(i, getItem(i) as StoreInfoItem)
        } else if (holder is WebViewHolder) {
            holder.bindUrl(i, getItem(i) as StoreInfoItem)
        } else if (holder is ReturnGoodsNoticeHolder) {
            holder.bindNotice(i, getItem(i) as StoreInfoItem)
        } else if (holder is LimitBuyBannerHolder) {
            holder.bindHeight(i, getItem(i) as SpacerItem)
        } else if (holder is NestedListHolder) {
            holder.bindItems(i, getItem(i) as GiftItem)
        } else if (holder is CyleTorHolder) {
            holder.setRateContent(i, getItem(i) as FilterStateItem)
        } else if (holder is InfoHolder) {
            holder.bindInfo(i, getItem(i) as MoFunItem)
        }
    }

    private fun bindPayloads(holder: BaseViewHolder<*>, i: Int, payloads: List<Any>) {
        // Only the image pager handles partial updates; everything else gets a full bind
        if (payloads.isNotEmpty() && holder is LimitBuyPagerHolder) {
            val item = getItem(i) as GoodsTagItem
            val itemIndex = item.selectedIndex
            // Only the first payload is read. Any other string leaves the pager untouched with no
            // full bind. For example, "img_update_by_spec" with selectedIndex 3 moves the pager to
            // page 3 without rebinding the row.
            val payload = payloads[0]
            if (payload == "img_update_by_spec") {
                holder.moveToPage(itemIndex)
            }
        } else {
            bindItem(holder, i)
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            i: Int
    ): BaseViewHolder<*> {
        // Bindings are inflated with attachToRoot false because RecyclerView attaches the item
        // views itself.
        val inflater = LayoutInflater.from(parent.context)
        return when (i) {
            2147483646 -> {
                val binding = ImagePagerItemBinding.inflate(
                        inflater,
                        parent,
                        false
                )
                LimitBuyPagerHolder(binding, listener)
            }
            2147483645 -> {
                val binding = LimitBuyGoodsInfoBinding.inflate(
                        inflater,
                        parent,
                        false
                )
                GoodsNameHolder(binding, listener)
            }
            2147483639 -> {
                val binding = LimitBuyOneRowBinding.inflate(
                        inflater,
                        parent,
                        false
                )
                ExpandableHolder(binding, listener)
            }
            2147483636 -> {
                val binding = ComplianceItemBinding.inflate(
                        inflater,
                        parent,
                        false
                )
                WebViewHolder(binding)
            }
            2147483634 -> {
                val binding = LimitBuyDividerBinding.inflate(
                        inflater,
                        parent,
                        false
                )
                LimitBuyBannerHolder(binding)
            }
            2147483638 -> {
                val binding = RawSpecItemBinding.inflate(
                        inflater,
                        parent,
                        false
                )
                DescriptionTextHolder(binding)
            }
            2147483635 -> {
                val binding = ReturnGoodsItemBinding.inflate(
                        inflater,
                        parent,
                        false
                )
                ReturnGoodsNoticeHolder(binding)
            }
            2147483637 -> {
                val binding = LimitBuyAvailableItemBinding.inflate(
                        inflater,
                        parent,
                        false
                )
                AvailableStoreViewHolder(binding)
            }
            // This value equals Int.MAX_VALUE, the type indexOfTimer searches for.
            2147483647 -> {
                val binding = LimitBuyTimerItemBinding.inflate(
                        inflater,
                        parent,
                        false
                )
                TimerHolder(binding)
            }
            2147483631 -> {
                val binding = PurchaseGiftItemBinding.inflate(
                        inflater,
                        parent,
                        false
                )
                NestedListHolder(binding, listener)
            }
            2147483633 -> {
                val binding = GoodsDetailRateBinding.inflate(
                        inflater,
                        parent,
                        false
                )
                CyleTorHolder(binding, listener)
            }
            2147483632 -> {
                val binding = MofunInfoBinding.inflate(
                        inflater,
                        parent,
                        false
                )
                InfoHolder(binding)
            }
            else -> {
                // A bare View keeps an unknown layoutId from failing and shows an empty row.
                val view = View(parent.context)
                PlaceholderViewHolder(view)
            }
        }
    }

    // Does nothing when there is no timer row. The flag is written on the CountdownItem held in
    // currentList itself. notifyItemChanged carries no payload, so bindPayloads falls through to
    // bindItem, and TimerHolder.bindInfo reads useEndTime again.
    fun setTimerRunning(running: Boolean) {
        if (indexOfTimer() == -1) {
            return
        }
        val any = currentList[indexOfTimer()] as CountdownItem
        any.useEndTime = running
        notifyItemChanged(indexOfTimer())
    }

    // Updates or drops the rate row for a new comment section. It does nothing when there is no
    // rate row.
    fun updateSection(sectionWrapper: GoodsCommentSection) {
        val index = indexOfCyleTor()
        if (index == -1) {
            return
        }
        // In Sales mode, a null or empty commentSaleAmount removes the rate row and the row just
        // above it. For example, a rate row at index 5 removes indices 5 and 4. Every other case
        // falls through to the update below.
        if (sectionWrapper.overviewWrapper.rateStatus == RateType.Sales) {
            if (sectionWrapper.overviewWrapper.commentSaleAmount.isNullOrEmpty()) {
                removeItemPair(index)
                return
            }
        }
        val any = currentList[index] as FilterStateItem
        // The section is stored on the existing FilterStateItem instance. The payload-less
        // notifyItemChanged then rebinds the row through CyleTorHolder.setRateContent.
        any.state = sectionWrapper
        notifyItemChanged(index)
    }
}
