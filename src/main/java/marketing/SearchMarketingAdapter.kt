/*
 * Adapts a search result list for a marketing page, adding promo rows, a filter bar row and spacer
 * rows to the rows SearchResultAdapter already handles. recyclerSetup prepares a RecyclerView with
 * a two-column sticky-header grid, a span rule chosen by layoutType and a fresh
 * GoodsItemDecoration, then attaches this adapter. The filter bar's view type is the sticky
 * header, and sticking or releasing it calls filterListener.onClose with true or false.
 * onCreateViewHolder and bindItemHolder pair each marketing view type with its holder and wrapper
 * class, passing other types to the parent.
 */
package marketing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.GoodsListEmptyItemBinding
import app.binding.SearchMarketingFilterBarBinding
import app.binding.SearchMarketingItemBinding
import app.goods.filter.FilterSpacerViewHolder
import app.goods.filter.MarketingFilterViewHolder
import app.goods.filter.PromoViewHolder
import app.list.PageState
import recycler.RecyclerDefaults
import app.search.text.BaseViewHolder
import app.search.wrappers.FilterBarMarketingWrapper
import app.search.wrappers.SpacingItemWrapper as MarketingEmptyWrapper
import app.search.wrappers.SearchMarketingWrapper
import app.search2.SearchItem
import callbacks.ViewCallbacks
import com.dorviria.module.utils.rv.StickyHeaderListener
import com.dorviria.module.utils.rv.StickyHeadersGridLayoutManager
import goodslist.ui.GoodsItemDecoration
import goodslist.ui.GoodsListCallback
import goodslist.ui.SearchResultAdapter

/**
 * 行銷頁
 */
class SearchMarketingAdapter(
    listener: GoodsListCallback,
    private val filterListener: ViewCallbacks,
    private val childFragmentManager: FragmentManager,
) : SearchResultAdapter(listener), StickyHeaderListener, StickyHeaderListener.OnHeaderClickListener {
    /**
     * The old decoration is removed before a new one is built from the current layoutType, so
     * running setup again on the same RecyclerView does not stack decorations.
     */
    override val recyclerSetup: (RecyclerView) -> Unit = {
        RecyclerDefaults.apply(it)
        (it.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        it.layoutManager = createLayoutManager(it)
        it.removeItemDecoration(itemDecoration)
        it.invalidateItemDecorations()
        itemDecoration = GoodsItemDecoration(layoutType)
        it.addItemDecoration(itemDecoration)
        it.setHasFixedSize(true)
        it.adapter = this
    }

    /**
     * With layoutType 1 every row spans both columns, giving one item per row. With 2, PageState,
     * promo and filter bar rows fill the row while other items take one of the two columns. Any
     * other value keeps the default lookup, where each item takes one column.
     */
    private fun createLayoutManager(view: RecyclerView): RecyclerView.LayoutManager {
        val manager: RecyclerView.LayoutManager = when (layoutType) {
            1 -> {
                val lineMgr = StickyHeadersGridLayoutManager<SearchMarketingAdapter>(view.context, 2)
                lineMgr.spanSizeLookup = FullSpanLookup()
                lineMgr
            }
            2 -> {
                val gridMgr = StickyHeadersGridLayoutManager<SearchMarketingAdapter>(view.context, 2)
                gridMgr.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (getItem(position)) {
                            is PageState, is SearchMarketingWrapper,
                            is FilterBarMarketingWrapper -> 2
                            else -> 1
                        }
                    }
                }
                gridMgr
            }
            else -> StickyHeadersGridLayoutManager<SearchMarketingAdapter>(view.context, 2)
        }
        return manager
    }

    private class FullSpanLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Two equals the span count given to every layout manager above, so each item fills a
            // whole row.
            return 2
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Binding is routed through bindItemHolder so the marketing cases below and the parent's
        // cases share one path.
        bindItemHolder(holder, position)
    }

    override fun isStickyHeader(position: Int): Boolean {
        // Positions at or past the end of currentList are reported as non-sticky before the view
        // type is looked up.
        return position < currentList.size &&
                SearchItem.layouts.marketingFilterBarLayout == getItemViewType(position)
    }

    override fun bindItemHolder(holder: BaseViewHolder<*>, position: Int) {
        // Each cast relies on the item at this position having the wrapper class matching the view
        // type that created the holder; any other item would throw ClassCastException.
        when (holder) {
            is PromoViewHolder -> holder.bindData(
                position,
                getItem(position) as SearchMarketingWrapper
            )
            is MarketingFilterViewHolder -> holder.bindFilter(
                position,
                getItem(position) as FilterBarMarketingWrapper
            )

            is FilterSpacerViewHolder -> holder.bindSpacerHeight(
                position,
                getItem(position) as MarketingEmptyWrapper
            )

            else -> super.bindItemHolder(holder, position)
        }
    }

    override fun onHeaderStuck(view: View?) {
        // 開啟篩選
        filterListener.onClose(true)
    }

    override fun onHeaderReleased(view: View?) {
        // The released view is not used; only the stuck or released state reaches filterListener.
        filterListener.onClose(false)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(viewGroup.context)
        // The promo holder receives childFragmentManager and the filter bar holder receives
        // filterListener, so filter actions reach the same listener as the sticky header events.
        return when (viewType) {
            SearchItem.layouts.marketingLayout -> {
                PromoViewHolder(
                    SearchMarketingItemBinding.inflate(inflater, viewGroup, false),
                    childFragmentManager
                )
            }
            SearchItem.layouts.marketingFilterBarLayout -> {
                MarketingFilterViewHolder(
                    SearchMarketingFilterBarBinding.inflate(inflater, viewGroup, false),
                    filterListener
                )
            }
            SearchItem.layouts.goodsListEmptyLayout -> {
                FilterSpacerViewHolder(
                    GoodsListEmptyItemBinding.inflate(inflater, viewGroup, false)
                )
            }
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }
}
