/*
 * Adapts a list of LimitProvider items into search result rows for a RecyclerView: promotional
 * banners, a filter bar, two-column goods cards, a load-more row and a spacer. Each item's
 * viewType picks the holder built in onCreateViewHolder, and bindItem casts the item at that
 * position to the wrapper that holder expects, so a viewType and its wrapper class must stay
 * paired. Partial updates arrive as payloads and only touch the goods selection frame and the
 * load-more state, while empty payloads fall back to a full bind. The filter bar also acts as the
 * sticky header and reports stuck and released changes to filterListener.
 */
package app.goods.optional

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.GoodsListEmptyItemBinding
import app.binding.OptionalDoubleRowItemBinding
import app.binding.OptionalFilterBarBinding
import app.binding.SearchMarketingItemBinding
import app.filter.FilterViewHolder
import app.filter.GoodsItemViewHolder
import app.goods.filter.FilterSpacerViewHolder
import app.goods.filter.PromoViewHolder
import app.list.LimitProvider
import app.list.LoadMoreViewHolder
import app.search.text.BaseViewHolder
import app.search2.SearchItem
import util.ViewUtils
import callbacks.ViewCallbacks
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.ActivityLimitDescriptResult
import com.dorviria.mobile.domain.data.model.goods.OptionalInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import app.list.PageState
import app.wrapper.FilterBarWrapper as FilterBarOptionalWrapper
import app.wrapper.GoodsItemWrapper as OptionalGoodsItemWrapper
import app.search.wrappers.SpacingItemWrapper as MarketingEmptyWrapper
import app.search.wrappers.SearchMarketingWrapper
import com.dorviria.module.utils.rv.StickyHeaderListener

class SearchResultAdapter(
    private val filterListener: ViewCallbacks,
    private val childFragmentManager: FragmentManager
) : ListAdapter<LimitProvider, RecyclerView.ViewHolder>(diffCallback),
    StickyHeaderListener, StickyHeaderListener.OnHeaderClickListener {

    /**
     * The same pool is passed to every GoodsItemViewHolder, so all goods rows share one
     * RecycledViewPool instead of each holding its own.
     */
    private val sharedViewPool = RecyclerView.RecycledViewPool()
    var onRefreshResult: (ActionResult) -> Unit = {}
    var onCouponResult: (ActionResult) -> Unit = {}
    var onActivityLimitResult: (ActivityLimitDescriptResult) -> Unit = {}
    /**
     * Like the lambdas below, this is read only when a LoadMoreViewHolder is created, so later
     * assignments do not reach holders that already exist.
     */
    var onClearCallback: () -> Unit = {}

    /**
     * These five lambdas are passed into a goods holder when onCreateViewHolder creates it, so
     * assigning them later does not reach existing holders; set them before the first list is
     * submitted.
     */
    var onOptionalInfoSelected: (OptionalInfoResult) -> Unit = {}
    var onOptionalInfoChanged: (OptionalInfoResult) -> Unit = {}
    var onOptionalInfoLoaded: (OptionalInfoResult) -> Unit = {}
    var onOptionalInfoCleared: (OptionalInfoResult) -> Unit = {}
    var onOptionalInfoFailed: (OptionalInfoResult) -> Unit = {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Casts to BaseViewHolder so bindItem can dispatch on the holder's concrete type.
        bindItem(holder as BaseViewHolder<*>, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        bindItemWithPayloads(holder as BaseViewHolder<*>, position, payloads)
    }

    /**
     * Returns the index of the first filter bar item in currentList, or -1 when there is none; for
     * example [banner, filterBar, goods] gives 1.
     */
    open fun findEndingItemIndex(): Int {
        currentList.forEachIndexed { index, provider ->
            when (provider.viewType) {
                SearchItem.layouts.marketingFilterBarLayout -> {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * Each branch casts getItem(position) to the wrapper its holder binds, so an item whose
     * viewType does not match its class throws ClassCastException. Holders not listed, such as the
     * empty placeholder, receive no data.
     */
    open fun bindItem(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is PromoViewHolder -> holder.bindData(position, getItem(position) as SearchMarketingWrapper)

            is FilterViewHolder -> holder.bindFilterData(position, getItem(position) as FilterBarOptionalWrapper)

            is GoodsItemViewHolder -> holder.bindView(position, getItem(position) as OptionalGoodsItemWrapper)

            is LoadMoreViewHolder -> holder.bind(position, getItem(position) as PageState)

            is FilterSpacerViewHolder -> holder.bindSpacerHeight(position, getItem(position) as MarketingEmptyWrapper)

            else -> {}
        }
    }

    open fun bindItemWithPayloads(holder: BaseViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        // With no payloads, RecyclerView's default three-argument bind forwards to
        // onBindViewHolder(holder, position), which runs the full bindItem.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is read: a Boolean shows or hides a goods card's selected
            // frame, and an Int updates the load-more state; payloads for other holders do
            // nothing.
            when (holder) {
                is GoodsItemViewHolder -> {
                    holder.setSelectedFrameVisible(payloads[0] as Boolean)
                }

                is LoadMoreViewHolder -> {
                    holder.updateState(payloads[0] as Int)
                }

                else -> {}
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each viewType maps to one binding and holder; any other type, including the -1 that
        // getItemViewType returns past the end of currentList, gets a bare View with an empty
        // holder.
        when (viewType) {
            SearchItem.layouts.marketingLayout -> {
                val binding = SearchMarketingItemBinding.inflate(inflater, parent, false)
                return PromoViewHolder(binding, childFragmentManager)
            }

            SearchItem.layouts.marketingFilterBarLayout -> {
                val binding = OptionalFilterBarBinding.inflate(inflater, parent, false)
                return FilterViewHolder(binding, filterListener)
            }

            SearchItem.layouts.optionalDoubleRowLayout -> {
                val binding = OptionalDoubleRowItemBinding.inflate(inflater)
                return GoodsItemViewHolder(
                    onOptionalInfoCleared,
                    onOptionalInfoSelected,
                    onOptionalInfoChanged,
                    onOptionalInfoLoaded,
                    onOptionalInfoFailed,
                    sharedViewPool,
                    binding
                )
            }

            // viewType 999 inflates the search_loading layout into a LoadMoreViewHolder that
            // carries onClearCallback.
            999 -> {
                val view = inflater.inflate(R.layout.search_loading, parent, false)
                return LoadMoreViewHolder(onClearCallback, view)
            }

            SearchItem.layouts.goodsListEmptyLayout -> {
                val binding = GoodsListEmptyItemBinding.inflate(inflater, parent, false)
                return FilterSpacerViewHolder(binding)
            }

            else -> {
                val view = View(parent.context)
                return SearchEmptyHolder(view)
            }
        }
    }

    /**
     * Positions beyond currentList return -1, which sends onCreateViewHolder to its placeholder
     * branch.
     */
    override fun getItemViewType(position: Int) =
        if (position < currentList.size) getItem(position).viewType else -1

    override fun isStickyHeader(position: Int): Boolean {
        // Positions past the last item are never headers; with itemCount 5, position 5 returns
        // false.
        if (position > itemCount - 1) return false

        return getItemViewType(position) == SearchItem.layouts.marketingFilterBarLayout
    }

    /**
     * While stuck, the header gets 4dp of elevation and filterListener.onClose receives true;
     * onHeaderReleased resets the elevation to 0 and passes false.
     */
    override fun onHeaderStuck(headerView: View?) {
        headerView?.elevation = ViewUtils.dpToPx(4f)
        filterListener.onClose.invoke(true)
    }

    override fun onHeaderReleased(headerView: View?) {
        headerView?.elevation = ViewUtils.dpToPx(0f)
        filterListener.onClose.invoke(false)
    }

    /**
     * Its bind ignores the item, so unmatched view types render as an empty View.
     */
    private class SearchEmptyHolder(view: View?) : BaseViewHolder<LimitProvider>(view) {
        override fun bind(position: Int, t: LimitProvider) {
        }
    }

    private companion object {
        val diffCallback = object : DiffUtil.ItemCallback<LimitProvider>() {
            override fun areItemsTheSame(oldItem: LimitProvider, newItem: LimitProvider): Boolean =
                oldItem.isSameItem(newItem)

            override fun areContentsTheSame(oldItem: LimitProvider, newItem: LimitProvider): Boolean =
                oldItem.isSameContent(newItem)

            // Banner, filter bar and spacer contents never compare equal, so every list submission
            // rebinds those rows; goods compare optionalInfo, page states compare state, and items
            // of different types always differ.
            private fun LimitProvider.isSameContent(another: LimitProvider) = when {
                this is SearchMarketingWrapper && another is SearchMarketingWrapper -> false
                this is FilterBarOptionalWrapper && another is FilterBarOptionalWrapper -> false
                this is OptionalGoodsItemWrapper && another is OptionalGoodsItemWrapper -> this.optionalInfo == another.optionalInfo
                this is PageState && another is PageState -> this.state == another.state
                this is MarketingEmptyWrapper && another is MarketingEmptyWrapper -> false

                else -> false
            }

            // Banner, filter bar, page state and spacer each count as one item per type, so a new
            // instance replaces the old one in place. Goods match on goodsCode: an old and a new
            // goods item with the same code but different optionalInfo are the same item with
            // changed contents, so that row is rebound with no payload and takes the full bind.
            private fun LimitProvider.isSameItem(another: LimitProvider) = when {
                this is SearchMarketingWrapper && another is SearchMarketingWrapper -> true
                this is FilterBarOptionalWrapper && another is FilterBarOptionalWrapper -> true
                this is OptionalGoodsItemWrapper && another is OptionalGoodsItemWrapper -> {
                    optionalInfo.goodsCode == another.optionalInfo.goodsCode
                }

                this is PageState && another is PageState -> true
                this is MarketingEmptyWrapper && another is MarketingEmptyWrapper -> true

                else -> false
            }
        }
    }
}
