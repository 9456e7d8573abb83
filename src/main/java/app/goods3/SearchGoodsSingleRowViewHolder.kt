/*
 * Binds one search-result goods row: a banner, an optional book/car sub-row, a tracking icon, a
 * buy button, the title, price, status and rating. User actions are forwarded to
 * GoodsListCallback, and ad items also report shows and clicks to the optional
 * AdGoodsClickListener. bind hands each item to bindView, which rebuilds every handler and text on
 * each call. setTracked and setTotalSales update a single view without a full rebind.
 */
package app.goods3

import alarm.CacheWrapper
import alarm.ListUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.binding.SingleRowItemBinding
import util.isNotNullOrEmpty
import app.search.text.BaseViewHolder
import app.search.text.BookCarDataBinder
import app.search.text.SearchTextStyler
import app.search2.GoodsBannerItem
import app.text.EudcFont
import app.view.hide as gone
import app.view.show as visible
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.TotalSalesInfo
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.domain.data.model.search.adplatform.ClickAdGoodsParams
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import goodslist.ui.AdGoodsClickListener
import goodslist.ui.GoodsListCallback
import goodslist.ui.RatingBarWithText
import goods2.GoodsDataCache

class SearchGoodsSingleRowViewHolder(
    val binding: SingleRowItemBinding,
    private val listener: GoodsListCallback,
    private val adListener: AdGoodsClickListener?
) : BaseViewHolder<Any?>(binding.root) {

    /**
     * The adapter must pass a GoodsBannerItem here; any other type fails the cast with a
     * ClassCastException.
     */
    override fun bind(adapterPosition: Int, data: Any?) {
        this.bindView(adapterPosition, data as GoodsBannerItem)
    }

    /**
     * Cloned once per holder from the included row's current layout, then handed to
     * bindBookCarData on every bind.
     */
    private val constraintSet: ConstraintSet = (ConstraintSet()).apply {
        clone(binding.includedRow.root)
    }

    fun bindView(adapterPosition: Int, data: GoodsBannerItem) {
        // 整合設定BookCar(特殊商品)資料
        val info = data.rawData
        // A null bookData becomes an empty list, so the helper and the visibility check below
        // always get a non-null list.
        val bookData = info.bookData ?: ArrayList()
        val carData = info.carData
        val isAd = info.getAdIcon.getShowAdIcon
        val helper = SearchTextStyler.helper
        helper.bindBookCarData(binding.includedRow.root,
            BookCarDataBinder(
                binding.includedRow.authorName,
                binding.includedRow.pressName,
                binding.includedRow.pressReleaseDate
            ),
            constraintSet,
            bookData,
            carData,
            false) {
            listener.onAddCartResult(it as ActionResult)
        }

        // The sub-row is shown when there is at least one book entry or any car data, and hidden
        // otherwise.
        if (bookData.isNotNullOrEmpty() || carData != null) {
            binding.includedRow.root.visible()
        } else {
            binding.includedRow.root.gone()
        }
        // The lambda receives the tapped banner page i. The cache stores i itself, while the
        // transition index comes from ListUtils.findIndexOffset over externalImgUrlArray and
        // bannerImages.
        binding.banner.onBannerClickListener = { i ->
            if (isAd) {
                adListener?.onAdGoodsClicked(info.getSortingId, ClickAdGoodsParams.ClickType.ClickGoods)
            }
            if (data.isProductType) {
                // Only product-type items are cached, and a null goodsCode is stored as an empty
                // string.
                GoodsDataCache.putGoods(itemView.context, CacheWrapper(
                    info.bannerImages,
                    info.goodsCode ?: "",
                    info.goodsName,
                    i
                ))
            }
            listener.onGoodsDetailOpen(info, GoodsDetailActivity.TransitionParameter(
                binding.banner,
                ListUtils.findIndexOffset(info.externalImgUrlArray, info.bannerImages, i)
            ))
        }
        // Unlike a tap, a long press calls onGoodsClick first and reports the ad afterwards.
        binding.banner.onBannerLongClickListener = {
            listener.onGoodsClick(info)
            if (isAd) {
                adListener?.onAdGoodsClicked(info.getSortingId, ClickAdGoodsParams.ClickType.LongPress)
            }
        }
        // Fallbacks keep the callback arguments non-null: an empty vod URL and a fresh
        // ActionResult.
        binding.banner.onVodClickListener = {
            val vod = info.vodUrl ?: ""
            val s = info.goodsName.toString()
            listener.onSpecSelected(vod, s, info.action ?: ActionResult())

            if (isAd) {
                adListener?.onAdGoodsClicked(info.getSortingId, ClickAdGoodsParams.ClickType.ClickGoods)
            }
        }
        val bannerItem  = data.toBannerItem()
        binding.banner.setBannerInfo(bannerItem)
        // click item to detail page
        var mLastClickTime: Long = 0
        // The row's long press shares its logic with onLongClick below.
        itemView.setOnLongClickListener { view ->
            onLongClick(info, isAd, view)
        }

        // mLastClickTime is local to this bindView call, so every rebind resets it to 0 and the
        // first tap always passes. Taps within 700 ms of the last accepted tap are dropped. For
        // example, if a tap is accepted at 1000, a tap at 1500 is ignored (500 is not more than
        // 700), while one at 1701 goes through.
        itemView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - mLastClickTime > 700L) {
                if (isAd) {
                    adListener?.onAdGoodsClicked(info.getSortingId, ClickAdGoodsParams.ClickType.ClickGoods)
                }
                // A tap on the row itself has no page index, so the banner's currentItem is used
                // for both the cache and the transition.
                if (data.isProductType) {
                    GoodsDataCache.putGoods(itemView.context, CacheWrapper(
                        info.bannerImages,
                        info.goodsCode ?: "",
                        info.goodsName,
                        binding.banner.currentItem
                    ))
                }
                listener.onGoodsDetailOpen(
                    info, GoodsDetailActivity.TransitionParameter(
                        binding.banner,
                        ListUtils.findIndexOffset(
                            info.externalImgUrlArray, info.bannerImages, binding.banner.currentItem
                        )
                    )
                )
                // The time is updated only for accepted taps, so the window counts from the last
                // tap that went through.
                mLastClickTime = currentTimeMillis
            }
        }

        // Track icon
        binding.favIcon.setPicView(info.isTracked ?: false) {
            // Passes the inverted tracked state. A null isTracked counts as untracked, matching
            // how the icon was drawn.
            listener.onItemChanged(
                adapterPosition, data.rawData, !(info.isTracked ?: false)
            )
            // The ad is reported after the tracking change is passed on.
            if (isAd) {
                adListener?.onAdGoodsClicked(info.getSortingId, ClickAdGoodsParams.ClickType.AddTrack)
            }
        }

        // This is a separate 700 ms debounce for the buy icon, with the same reset on each bind.
        // An accepted tap calls onGoodsLongClick.
        var mLastBuyClickTime: Long = 0
        binding.buyPicture.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - mLastBuyClickTime > 700L) {
                listener.onGoodsLongClick(info)
                if (isAd) {
                    adListener?.onAdGoodsClicked(info.getSortingId, ClickAdGoodsParams.ClickType.AddCart)
                }
                mLastBuyClickTime = currentTimeMillis
            }
        }
        helper.bindOptionalText(binding.itemSubTitle, info.goodsSubName)
        // Title & price
        info.goodsName?.let {
            // Only the isMoWord case sets a typeface; no other branch here changes it.
            if (it.isMoWord) {
                binding.itemName.typeface = EudcFont.loadEudcTypeface(itemView.context)
            }
        }
        helper.bindTaggedText(
            binding.itemName,
            info.goodsName?.toString(),
            info.goodsTag
        )
        helper.setFormattedPrice(binding.itemPrice, info.goodsPrice)
        helper.bindIconSpans(itemView.context, binding.itemStatusIcon, info.icon)
        helper.bindTotalSales(binding.totalSaleAmount, info.totalSalesInfo)
        binding.itemStatus.run {
            // A null or empty status hides the view.
            if (info.goodsStatusText.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = info.goodsStatusText
            }
        }
        // The ad show is reported on every bindView of an ad item, so rebinding the same item
        // reports it again.
        if (isAd) {
            adListener?.onAdGoodsShown(info.getSortingId)
        }
        // Missing rating values are passed as empty strings.
        binding.rowStars.setContent {
            RatingBarWithText(
                ratingTimes = info.ratingTimes ?: "",
                rating = info.rating ?: ""
            )
        }
    }

    /**
     * This only redraws the icon; it does not call the listener.
     */
    fun setTracked(isTracked: Boolean) {
        binding.favIcon.updatePicView(isTracked)
    }

    /**
     * Refreshes only the total-sales text, using the same helper as bindView.
     */
    fun setTotalSales(totalSalesInfo: TotalSalesInfo) {
        val helper = SearchTextStyler.helper
        helper.bindTotalSales(binding.totalSaleAmount, totalSalesInfo)
    }

    private fun onLongClick(
        info: GoodsInfoListResult,
        isAd: Boolean,
        it: View
    ): Boolean {
        listener.onGoodsClick(info)
        if (isAd) {
            adListener?.onAdGoodsClicked(info.getSortingId, ClickAdGoodsParams.ClickType.LongPress)
        }
        // Returning true marks the long press as consumed, so Android does not treat it as a click
        // too.
        return true
    }
}
