/*
 * Extends SearchResultAdapter with three extra row types for coupon search: a Compose coupon row
 * (viewType 256), a marketing filter bar (512) and an empty-list spacer. Creation and binding both
 * dispatch on these and hand any other type or holder to the parent adapter, while recyclerSetup2
 * prepares a RecyclerView and attaches this adapter.
 */
package coupon.search.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.GoodsListEmptyItemBinding
import app.binding.SearchMarketingFilterBarBinding
import app.goods.filter.FilterSpacerViewHolder
import app.search.text.BaseViewHolder
import app.search2.SearchItem
import app.search.wrappers.SpacingItemWrapper as MarketingEmptyWrapper
import callbacks.ViewCallbacks
import goodslist.ui.GoodsItemDecoration
import goodslist.ui.GoodsListCallback
import goodslist.ui.SearchResultAdapter
import recycler.RecyclerDefaults
import search.SearchCouponWrapper
import search.SearchGoodsItem
import viewholders.CouponComposeViewHolder
import viewholders.MarketingFilterViewHolder

class CouponSearchAdapter(
    listener: GoodsListCallback,
    private val filterListener: ViewCallbacks,
) : SearchResultAdapter(listener) {

    /**
     * The old itemDecoration is removed before the property is replaced, because afterwards its
     * reference is gone and it could no longer be detached. The new one is built from the current
     * layoutType, so calling this again after a layout change swaps decorations without stacking
     * them.
     */
    val recyclerSetup2: (RecyclerView) -> Unit = { rv ->
        RecyclerDefaults.applyDefaults(rv)
        (rv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        rv.removeItemDecoration(itemDecoration)
        rv.invalidateItemDecorations()
        itemDecoration = GoodsItemDecoration(layoutType)
        rv.addItemDecoration(itemDecoration)
        rv.setHasFixedSize(true)
        rv.adapter = this
    }

    /**
     * Each branch casts getItem to the type its holder expects, so the item at a position must
     * match the viewType it reported or the cast throws.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is CouponComposeViewHolder -> holder.bindView(
                position,
                getItem(position) as SearchCouponWrapper
            )

            is MarketingFilterViewHolder -> holder.bindView(
                position,
                getItem(position) as SearchGoodsItem
            )

            is FilterSpacerViewHolder -> holder.bindSpacerHeight(
                position,
                getItem(position) as MarketingEmptyWrapper
            )

            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            256 -> {
                CouponComposeViewHolder(
                    compose = ComposeView(parent.context),
                )
            }

            512 -> {
                MarketingFilterViewHolder(
                    SearchMarketingFilterBarBinding.inflate(inflater, parent, false),
                    filterListener
                )
            }

            SearchItem.layouts.goodsListEmptyLayout -> {
                FilterSpacerViewHolder(
                    GoodsListEmptyItemBinding.inflate(inflater, parent, false)
                )
            }

            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }
}
