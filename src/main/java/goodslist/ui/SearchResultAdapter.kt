/*
 * Shows search results in a RecyclerView, either as one column or as a two-column grid, depending
 * on layoutType. Each item reports its own view type. onCreateViewHolder turns that type into a
 * holder whose layout also depends on the row mode, and bindItemHolder casts the item to the class
 * that holder expects. Binds that carry a Boolean or TotalSalesInfo payload update only the
 * tracked state or sales figures. Apply recyclerSetup to the list after layoutType is set, so the
 * layout manager and the item decoration match the chosen mode.
 */
package goodslist.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.TotalSalesInfo
import com.dorviria.mobile.shoppingv2.android.R
import app.list.PageState
import app.list.LimitProvider
import app.list.LoadMoreViewHolder
import app.search2.SectionTitleItem as SearchBarcodeTitleWrapper
import app.search2.FlagshipListItem as SearchBrandFlagshipWrapper
import app.search2.BrandTrackItem as SearchBrandTrackWrapper
import app.search2.GoodsListItem as SearchEdmWrapper
import app.search2.KeywordItem as SearchFuzzyWrapper
import app.search2.GoodsBannerItem as SearchGoodsInfoWrapper
import app.search2.SearchItem
import app.search.text.BaseViewHolder
import app.core.IntPreferenceStore
import app.binding.BaseDoubleRowItemBinding
import app.binding.BrandTrackItemBinding
import app.binding.BrandTrackListBinding
import app.binding.LayDoubleGoodsShimmerBinding
import app.binding.SearchBarcodeTitleBinding
import app.binding.SearchFuzzyItemBinding
import app.binding.SingleGoodsShimmerBinding
import app.binding.SingleRowItemBinding
import recycler.RecyclerDefaults
import androidx.recyclerview.widget.DiffUtil
import app.goods3.BrandFlagshipGroupHolder
import app.goods3.FindCountHolder
import app.goods3.GoodsTrackViewHolder
import app.goods3.GoodsViewHolder
import app.goods3.GoodsViewHolder2
import app.goods3.SearchFuzzyTextHolder
import app.goods3.SearchGoodsDoubleRowViewHolder
import app.goods3.SearchGoodsSingleRowViewHolder

/**
 * Passes listener into every goods, brand and track holder it creates; clickHandler goes only to
 * the single-row and double-row goods info holders.
 */
open class SearchResultAdapter(
    private val listener: GoodsListCallback,
    private val clickHandler: AdGoodsClickListener? = null
) : ListAdapter<LimitProvider, BaseViewHolder<*>>(@Suppress("UNCHECKED_CAST") (GoodsDiffCallback() as DiffUtil.ItemCallback<LimitProvider>)) {

    /**
     * Handed to each LoadMoreViewHolder when it is created, so assigning a new lambda later does
     * not reach holders that already exist.
     */
    internal var loadingAction: () -> Unit = {}
    internal var actionResultHandler: ((ActionResult) -> Unit) = {}

    /**
     * One pool is shared by every SearchGoodsDoubleRowViewHolder this adapter creates.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * Starts from the stored preference value. 1 gives a single column and 2 gives a grid. Any
     * other value, such as 3, gives a linear list, but isSingleRow is false, so the double-row
     * holders are used.
     */
    var layoutType: Int = IntPreferenceStore.instance.value
    /**
     * Built for the initial layoutType; recyclerSetup replaces it on each run.
     */
    var itemDecoration = GoodsItemDecoration(layoutType)

    /**
     * The old decoration is removed before the new one is built from the current layoutType, so
     * running this again after a mode change does not stack spacing. With itemAnimator set to
     * null, payload updates redraw in place without change animations.
     */
    open val recyclerSetup: RecyclerView.() -> Unit = {
        RecyclerDefaults.apply(this)
        layoutManager = createLayoutManager(this)
        removeItemDecoration(itemDecoration)
        invalidateItemDecorations()
        itemDecoration = GoodsItemDecoration(layoutType)
        addItemDecoration(itemDecoration)
        setHasFixedSize(true)
        adapter = this@SearchResultAdapter
        itemAnimator = null
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        bindItemHolder(holder, position)
    }

    /**
     * Payload binds are routed to bindPartialHolder, which falls back to a full bind when there is
     * no payload.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder<*>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        bindPartialHolder(holder, position, payloads)
    }

    fun isSingleRow(): Boolean = layoutType == 1

    /**
     * Creates a fresh layout manager for each setup, based on layoutType at that moment.
     */
    private fun createLayoutManager(recyclerView: RecyclerView): RecyclerView.LayoutManager =
        when (layoutType) {
            // The grid has two spans; the lookup decides per position whether an item fills the
            // row.
            2 -> GridLayoutManager(recyclerView.context, 2).apply {
                setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Reads the adapter's current list when the lookup runs, so spans follow
                        // list updates.
                        val item = getItem(position)
                        // The load-more footer, fuzzy keyword rows and both brand items take the
                        // full width (2 spans). Every other item takes half, so two goods sit side
                        // by side.
                        return if (item is PageState || item is SearchFuzzyWrapper || item is SearchBrandFlagshipWrapper || item is SearchBrandTrackWrapper) {
                            2
                        } else {
                            1
                        }
                    }
                })
            }
            1 -> LinearLayoutManager(recyclerView.context)
            else -> LinearLayoutManager(recyclerView.context)
        }

    /**
     * The cast target must match the class of the item whose view type produced the holder,
     * otherwise the cast throws. Shimmer and empty holders fall to the else branch and show
     * nothing.
     */
    protected open fun bindItemHolder(holder: BaseViewHolder<*>, position: Int) {
       when(holder){
            is GoodsViewHolder2 -> holder.bindItem(position, getItem(position) as SearchEdmWrapper)
            is GoodsViewHolder -> holder.bindItem(position, getItem(position) as SearchEdmWrapper)
            is FindCountHolder -> holder.bind(position, getItem(position) as SearchBarcodeTitleWrapper)
            is BrandFlagshipGroupHolder -> holder.bind(position, getItem(position) as SearchBrandFlagshipWrapper)
            is GoodsTrackViewHolder -> holder.bindItem(position, getItem(position) as SearchBrandTrackWrapper)
            is SearchGoodsSingleRowViewHolder -> holder.bindView(position, getItem(position) as SearchGoodsInfoWrapper)
            is SearchGoodsDoubleRowViewHolder -> holder.bindView(position, getItem(position) as SearchGoodsInfoWrapper)
            is SearchFuzzyTextHolder -> holder.bind(position, getItem(position) as SearchFuzzyWrapper)
            is LoadMoreViewHolder -> holder.bind(position, getItem(position) as PageState)
            else -> {
                //do nothing
            }
        }
    }

    /**
     * Only payloads[0] is read; any later payloads in the same bind are ignored.
     */
    private fun bindPartialHolder(holder: BaseViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            when (holder) {
                is SearchGoodsSingleRowViewHolder -> {
                    // A Boolean payload is the tracked state, and a TotalSalesInfo payload
                    // refreshes sales. Any other payload type leaves the row unchanged.
                    if (payloads[0] is Boolean) {
                        holder.setTracked(payloads[0] as Boolean)
                    } else if (payloads[0] is TotalSalesInfo) {
                        holder.setTotalSales(payloads[0] as TotalSalesInfo)
                    }
                }

                is SearchGoodsDoubleRowViewHolder -> {
                    if (payloads[0] is Boolean) {
                        holder.setTrackedState(payloads[0] as Boolean)
                    } else if (payloads[0] is TotalSalesInfo) {
                        holder.updateTotalSales(payloads[0] as TotalSalesInfo)
                    }
                }
                is GoodsTrackViewHolder -> {
                    // Payloads for this holder are always cast to Boolean tracked state.
                    holder.updateTrackState(payloads[0] as Boolean)
                }
                else -> {
                    //do nothing
                }
            }
        } else {
            // With no payloads the base adapter calls onBindViewHolder(holder, position), which
            // runs bindItemHolder for a full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * viewType comes from getItemViewType, which asks the item itself. isSingleRow is read at
     * creation, so a holder keeps the layout of the mode in which it was made.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        val layouts = SearchItem.layouts
        return when (viewType) {
            // The same view type gets a single-column or a two-column layout, depending on the row
            // mode.
            layouts.goodsSingleEdmLayout -> {
                if (isSingleRow()) {
                    GoodsViewHolder2(
                        inflater.inflate(R.layout.goods_single_edm_item, parent, false),
                        listener
                    )
                } else {
                    GoodsViewHolder(
                        inflater.inflate(R.layout.goods_double_edm_item, parent, false),
                        listener
                    )
                }
            }
            layouts.brandTrackListLayout -> {
                BrandFlagshipGroupHolder(BrandTrackListBinding.inflate(inflater, parent, false), listener)
            }
            layouts.brandTrackFlagshipLayout -> {
                GoodsTrackViewHolder(BrandTrackItemBinding.inflate(inflater, parent, false),listener)
            }
            // Only the double-row variant receives the shared viewPool.
            layouts.baseSingleRowLayout -> {
                if (isSingleRow()) {
                    SearchGoodsSingleRowViewHolder(
                        SingleRowItemBinding.inflate(inflater, parent, false),
                        listener,
                        clickHandler
                    )
                } else {
                    SearchGoodsDoubleRowViewHolder(
                        BaseDoubleRowItemBinding.inflate(inflater, parent, false),
                        listener,
                        clickHandler,
                        viewPool
                    )
                }
            }
            layouts.barcodeTitleLayout -> {
                FindCountHolder(SearchBarcodeTitleBinding.inflate(inflater, parent, false))
            }
            layouts.fuzzyLayout -> {
                SearchFuzzyTextHolder(SearchFuzzyItemBinding.inflate(inflater, parent, false))
            }
            // A view type of 999 yields the load-more footer. It is bound to a PageState item and
            // runs loadingAction as captured at this moment.
            999 -> {
                LoadMoreViewHolder(loadingAction, inflater.inflate(R.layout.search_loading, parent, false))
            }
            // The placeholder layout follows the row mode. Its root must be a ShimmerFrameLayout
            // for ShimmerViewHolder to accept it.
            layouts.searchDoubleDefaultLayout -> {
                val view = if (isSingleRow()) {
                    SingleGoodsShimmerBinding.inflate(inflater, parent, false).root
                } else {
                    LayDoubleGoodsShimmerBinding.inflate(inflater, parent, false).root
                }
                ShimmerViewHolder(view)
            }
            else -> {
                // Unrecognised view types get a blank View instead of failing, and bindItemHolder
                // leaves them unbound.
                EmptyViewHolder(View(parent.context))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    /**
     * Holds a placeholder view only; binding does nothing, so any LimitProvider item can occupy
     * it.
     */
    class ShimmerViewHolder(view: ShimmerFrameLayout) : BaseViewHolder<LimitProvider>(view) {
        override fun bind(position: Int, t: LimitProvider) {
        }
    }

    /**
     * Fallback holder for unknown view types; it displays and binds nothing.
     */
    class EmptyViewHolder(view: View) : BaseViewHolder<LimitProvider>(view) {
        override fun bind(position: Int, t: LimitProvider) {
        }
    }
}
