/*
 * Renders a brand-tracking list in which each row is a TrackBrandState, and its view type is the
 * layout resource id chosen in getItemViewType. The diff callback matches rows by kind or by brand
 * code. getChangePayload turns a change inside one brand into a payload, which the payload
 * overload of onBindViewHolder applies through updateUi or updateGoodsList instead of a full
 * rebind. Each brand row holds an inner list. Its first visible position is saved per brand code
 * when the holder is recycled, and it is scrolled back to on the next full bind unless the row is
 * refreshing.
 */
package track.brand

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchLoadingBinding
import app.binding.TrackBrandInfoBinding
import app.binding.TrackBrandNoticeBinding
import app.binding.TrackBrandShimmerBinding
import app.search.text.BaseViewHolder
import app.search.text.BindingViewHolder
import ly.TrackBrandCallbacks
import app.track3.BrandTrackViewHolder
import app.track3.LoadingFooterViewHolder
import app.track3.NoticeViewHolder
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.track.brand.BrandActivityResult
import com.dorviria.mobile.domain.data.model.track.brand.BrandTrackListResult
import com.dorviria.mobile.shoppingv2.android.R

class BrandTrackAdapter : ListAdapter<TrackBrandState, BaseViewHolder<*>>(object :
    DiffUtil.ItemCallback<TrackBrandState>() {

    /**
     * Retry, Offline, Placeholder and Loading rows match any row of the same kind. BrandInfo rows
     * match by brandCode alone, so brand "A" stays the same row even when its other fields change.
     * All other rows match only by equality.
     */
    override fun areItemsTheSame(oldItem: TrackBrandState, newItem: TrackBrandState): Boolean {
        return (oldItem is TrackBrandState.Retry && newItem is TrackBrandState.Retry) ||
                (oldItem is TrackBrandState.Offline && newItem is TrackBrandState.Offline) ||
                (oldItem is TrackBrandState.Placeholder && newItem is TrackBrandState.Placeholder) ||
                (oldItem is TrackBrandState.Loading && newItem is TrackBrandState.Loading) ||
                (oldItem is TrackBrandState.BrandInfo && newItem is TrackBrandState.BrandInfo &&
                        oldItem.brandCode == newItem.brandCode) ||
                (oldItem == newItem)
    }

    /**
     * A Notice row counts as unchanged by type alone. A BrandInfo row compares every field, so a
     * changed resultList, selection, edit mode or pin reaches getChangePayload.
     */
    override fun areContentsTheSame(oldItem: TrackBrandState, newItem: TrackBrandState): Boolean {
        return (oldItem is TrackBrandState.Retry && newItem is TrackBrandState.Retry) ||
                (oldItem is TrackBrandState.Offline && newItem is TrackBrandState.Offline) ||
                (oldItem is TrackBrandState.Placeholder && newItem is TrackBrandState.Placeholder) ||
                (oldItem is TrackBrandState.Loading && newItem is TrackBrandState.Loading) ||
                (oldItem is TrackBrandState.BrandNoticeState && newItem is TrackBrandState.BrandNoticeState) ||
                (oldItem == newItem)
    }

    /**
     * A payload is produced only when both rows are the same brand with an unchanged
     * brandActivity. A changed resultList yields a Pair of the new row and its moreAction, and any
     * other change yields the new row alone.
     */
    override fun getChangePayload(oldItem: TrackBrandState, newItem: TrackBrandState): Any? {
        return when {
            oldItem is TrackBrandState.BrandInfo && newItem is TrackBrandState.BrandInfo &&
                    oldItem.brandCode == newItem.brandCode &&
                    oldItem.brandActivity == newItem.brandActivity -> {
                when {
                    oldItem.resultList != newItem.resultList -> {
                        newItem to newItem.moreAction
                    }
                    else -> newItem // brandInfo更新
                }
            }
            else -> {
                // The base callback returns null, so the row goes through a full bind, including
                // the scroll restore.
                super.getChangePayload(oldItem, newItem)
            }
        }
    }
}) {

    // Saved offsets are keyed by brand code and entries are never removed, so they follow the
    // brand across list updates.
    private val scrollOffsets = HashMap<String, Int>()

    // Must be assigned before the first brand row is created, or creating its holder throws. This
    // and the lambdas below are passed into holders at creation, so later reassignments do not
    // reach holders that already exist.
    lateinit var trackBrandClick: TrackBrandCallbacks

    var onFavoriteToggle: (Boolean) -> Unit = {}

    var onBrandInfoClick: (BrandTrackListResult.BrandInfo, Int) -> Unit = { _, _ -> }

    var onNoticeClick: (BrandTrackListResult.Notice?) -> Unit = {}

    var onGoodsClick: (List<BrandActivityResult.ActivityListItem>) -> Unit = {}

    var onResultChange: (ActionResult) -> Unit = {}

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when(holder) {
            is NoticeViewHolder -> holder.bindData(position, getItem(position) as TrackBrandState.BrandNoticeState)
            is BrandTrackViewHolder -> {
                val item = getItem(position) as TrackBrandState.BrandInfo
                holder.bindBrand(position, item)

                // The value is the inner list's saved first visible position, not a pixel offset.
                // For example, a saved 5 scrolls inner item 5 to the top. A refreshing row, a
                // missing entry, or a stored 0 or -1 skips the scroll.
                val offset = if (item.isRefreshing) 0 else scrollOffsets[item.brandCode] ?: 0

                if (offset > 0) {
                    holder.layoutManager.scrollToPositionWithOffset(offset, 0)
                }
            }
            is LoadingFooterViewHolder -> holder.bindData(position, getItem(position))
        }
    }

    // Only the first payload is read. A lone BrandInfo goes to updateUi, and a Pair goes to
    // updateGoodsList, where either half is null if its cast fails. Any other payload, an empty
    // list or a non-brand holder falls back to the full bind.
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && holder is BrandTrackViewHolder) {
            when (payloads[0]) {
                is TrackBrandState.BrandInfo -> holder.updateUi(payloads[0] as TrackBrandState.BrandInfo)
                is Pair<*, *> -> {
                    val pair = payloads[0] as? Pair<*, *>
                    val brand = pair?.first as? TrackBrandState.BrandInfo
                    val result = pair?.second as? ActionResult
                    holder.updateGoodsList(brand, result)
                }
                else -> super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)

        return when(viewType) {
            R.layout.item_track_brand_notice -> {
                val binding = TrackBrandNoticeBinding.inflate(inflater, parent, false)
                NoticeViewHolder(binding, onNoticeClick)
            }

            R.layout.item_track_brand_info -> {
                val binding = TrackBrandInfoBinding.inflate(inflater, parent, false)
                BrandTrackViewHolder(
                    binding,
                    trackBrandClick,
                    onFavoriteToggle,
                    onBrandInfoClick,
                    onGoodsClick,
                    onResultChange)
            }

            R.layout.search_loading -> {
                val binding = SearchLoadingBinding.inflate(inflater, parent, false)
                LoadingFooterViewHolder(binding)
            }

            else -> { // Shimmer
                val binding = TrackBrandShimmerBinding.inflate(inflater, parent, false)
                BindingViewHolder(binding)
            }
        }
    }

    // Runs before the holder is reused for another row, so the position saved is the one that row
    // was last showing.
    override fun onViewRecycled(holder: BaseViewHolder<*>) {
        saveScrollState(holder)
    }

    private fun saveScrollState(holder: BaseViewHolder<*>) {
        if (holder is BrandTrackViewHolder) {
            // This is NO_POSITION once the row has been removed from the list, and in that case
            // nothing is saved.
            val position = holder.bindingAdapterPosition
            // This can be RecyclerView.NO_POSITION when the inner list shows nothing. That value
            // is stored, but the bind-time check ignores it.
            val offset = holder.layoutManager.findFirstVisibleItemPosition()
            val brand = if (position != RecyclerView.NO_POSITION) getItem(position) as? TrackBrandState.BrandInfo else null
            if (brand != null) {
                scrollOffsets[brand.brandCode] = offset
            }
        }

        super.onViewRecycled(holder)
    }

    // Retry falls to the shimmer branch in onCreateViewHolder because its layout id is not a case
    // there. The 0 returned for unlisted states lands in the same branch. Offline, Placeholder and
    // Loading share the loading footer, which is bound with the state itself.
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is TrackBrandState.BrandNoticeState -> R.layout.item_track_brand_notice
            is TrackBrandState.BrandInfo -> R.layout.item_track_brand_info
            is TrackBrandState.Retry -> R.layout.item_track_brand_shimmer
            is TrackBrandState.Offline,
            is TrackBrandState.Placeholder,
            is TrackBrandState.Loading -> R.layout.search_loading
            else -> 0
        }
    }
}
