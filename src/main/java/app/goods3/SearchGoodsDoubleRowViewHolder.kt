/*
 * Binds one goods card in a two-column search result grid: a banner pager, name, price, sales,
 * tags, rating stars and the favorite, buy, video and age-limit icons. bind casts the untyped
 * adapter item to GoodsBannerItem and passes it to bindView, which sets every view and wires taps
 * and long-presses to GoodsListCallback. When the goods has its show-ad flag set, most gestures
 * and each bind are also reported to the optional ad listener. The banner keeps one page-change
 * callback per holder, which is swapped on every bind, and setTrackedState and updateTotalSales
 * later refresh single views without a full rebind.
 */
package app.goods3

import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.BaseDoubleRowItemBinding
import app.search.text.BaseViewHolder
import app.search.text.SearchTextStyler
import app.search2.GoodsBannerItem
import app.text.EudcFont
import alarm.CacheWrapper
import alarm.ListUtils
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.TotalSalesInfo
import com.dorviria.mobile.domain.data.model.search.adplatform.ClickAdGoodsParams
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import app.common.ValueChecks
import app.view.hide
import app.view.show
import goods2.GoodsDataCache
import goodslist.ui.AdGoodsClickListener
import goodslist.ui.GoodsListCallback
import goodslist.ui.RatingBarWithText

/**
 * bannerViewPool is handed to the banner on every bind, so the banner's page views come from a
 * pool supplied by whoever creates the holder.
 */
internal class SearchGoodsDoubleRowViewHolder(
    val binding: BaseDoubleRowItemBinding,
    private val listener: GoodsListCallback,
    private val adClickListener: AdGoodsClickListener?,
    private val bannerViewPool: RecyclerView.RecycledViewPool
) : BaseViewHolder<Any?>(binding.root) {

    /**
     * Stays uninitialized until the first bind; the isInitialized check in bindView depends on
     * this to know whether a callback is registered.
     */
    lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    /**
     * Read when a tap happens, not at bind time, so the cache entry and the transition use the
     * page the user is currently looking at.
     */
    private fun getCurrentBannerPosition(): Int =
        binding.doubleItemBanner.getCurrentItem()

    override fun bind(
        position: Int,
        item: Any?
    ) {
        // A null item or a non-GoodsBannerItem fails this cast with an exception, because the
        // target type is non-null.
        bindView(position, item as GoodsBannerItem)
    }

    fun bindView(
        position: Int,
        item: GoodsBannerItem
    ) {
        val goods = item.rawData
        val vodUrl = goods.vodUrl
        val bannerList = goods.bannerImages
        // Computed once per bind; every ad report below is sent only when this is true.
        val goodsAdIcon = goods.getAdIcon.getShowAdIcon

        // A card tap caches the banner images, code, name and current page for product-type items
        // first, then opens detail with the banner as the shared transition view.
        itemView.onNoDoubleClick {
            if (item.isProductType) {
                GoodsDataCache.putGoods(
                    it.context,
                    CacheWrapper(
                        goods.bannerImages,
                        goods.goodsCode,
                        goods.goodsName,
                        getCurrentBannerPosition()
                    )
                )
            }

            // The transition index comes from ListUtils.findIndexOffset, which gets the external
            // image list, the banner list and the current page.
            listener.onGoodsDetailOpen(
                goods,
                GoodsDetailActivity.TransitionParameter(
                    binding.doubleItemBanner,
                    ListUtils.findIndexOffset(
                        goods.externalImgUrlArray,
                        goods.bannerImages,
                        getCurrentBannerPosition()
                    )
                )
            )
            if (goodsAdIcon) {
                adClickListener?.onAdGoodsClicked(
                    goods.getSortingId,
                    ClickAdGoodsParams.ClickType.ClickGoods
                )
            }
        }

        // Sends an empty URL when vodUrl is null, and a new ActionResult when the goods has no
        // action.
        binding.doubleItemVodPic.onNoDoubleClick {
            listener.onSpecSelected(
                vodUrl.orEmpty(),
                goods.goodsName.toString(),
                goods.action ?: ActionResult()
            )
            if (goodsAdIcon) {
                adClickListener?.onAdGoodsClicked(
                    goods.getSortingId,
                    ClickAdGoodsParams.ClickType.ClickGoods
                )
            }
        }

        with(binding.itemFavPic) {
            // A null tracked state shows as untracked, and counts as untracked on toggle too.
            setPicView(goods.isTracked ?: false) {
                // The requested state is the opposite of goods.isTracked as read at tap time, so a
                // null or false value asks to track and true asks to untrack.
                listener.onItemChanged(
                    position,
                    item.rawData,
                    !(goods.isTracked ?: false)
                )
                if (goodsAdIcon) {
                    adClickListener?.onAdGoodsClicked(
                        goods.getSortingId,
                        ClickAdGoodsParams.ClickType.AddTrack
                    )
                }
            }
        }

        // The buy icon goes to onGoodsLongClick and reports the tap as AddCart, not ClickGoods.
        binding.itemBuyPic.onNoDoubleClick {
            listener.onGoodsLongClick(goods)
            if (goodsAdIcon) {
                adClickListener?.onAdGoodsClicked(
                    goods.getSortingId,
                    ClickAdGoodsParams.ClickType.AddCart
                )
            }
        }

        // The age-limit overlay opens detail like a card tap, but it writes no cache entry and
        // sends no ad report.
        binding.itemLimitPic.onNoDoubleClick {
            listener.onGoodsDetailOpen(
                goods,
                GoodsDetailActivity.TransitionParameter(
                    binding.doubleItemBanner,
                    ListUtils.findIndexOffset(
                        goods.externalImgUrlArray,
                        goods.bannerImages,
                        getCurrentBannerPosition()
                    )
                )
            )
        }
        // Returning true consumes the long-press, so Android does not also deliver a click to this
        // view.
        itemView.setOnLongClickListener {
            listener.onGoodsClick(goods)
            if (goodsAdIcon) {
                adClickListener?.onAdGoodsClicked(
                    goods.getSortingId,
                    ClickAdGoodsParams.ClickType.LongPress
                )
            }
            true
        }
        binding.itemLimitPic.setOnLongClickListener {
            listener.onGoodsClick(goods)
            if (goodsAdIcon) {
                adClickListener?.onAdGoodsClicked(
                    goods.getSortingId,
                    ClickAdGoodsParams.ClickType.LongPress
                )
            }
            true
        }

        // The pool and the indicator styling are applied before setData, and the per-page
        // listeners after it, so there is one listener pair for each banner image.
        with(binding.doubleItemBanner) {
            setViewPool(bannerViewPool)
            setIndicatorStyle("ig")
            setData(bannerList)
            setIndicatorBackground(R.color.momo_color)
            setIndicatorUnSelectBackground(R.color.banner_indicator_default)
            // Each page repeats the card-tap flow (cache, open detail, ad ClickGoods) and the
            // long-press flow, with the banner itself as the transition view.
            bannerList.forEachIndexed { index, _ ->
                setClickListener(index) {
                    if (item.isProductType) {
                        GoodsDataCache.putGoods(
                            it.context,
                            CacheWrapper(
                                goods.bannerImages,
                                goods.goodsCode,
                                goods.goodsName,
                                getCurrentBannerPosition()
                            )
                        )
                    }

                    listener.onGoodsDetailOpen(
                        goods,
                        GoodsDetailActivity.TransitionParameter(
                            this,
                            ListUtils.findIndexOffset(
                                goods.externalImgUrlArray,
                                goods.bannerImages,
                                getCurrentBannerPosition()
                            )
                        )
                    )
                    if (goodsAdIcon) {
                        adClickListener?.onAdGoodsClicked(
                            goods.getSortingId,
                            ClickAdGoodsParams.ClickType.ClickGoods
                        )
                    }
                }
                setLongClickListener(index) {
                    listener.onGoodsClick(item.rawData)
                    if (goodsAdIcon) {
                        adClickListener?.onAdGoodsClicked(
                            goods.getSortingId,
                            ClickAdGoodsParams.ClickType.LongPress
                        )
                    }
                    true
                }
            }
            // A recycled holder still has the callback from its previous bind registered
            if (this@SearchGoodsDoubleRowViewHolder::pageChangeCallback.isInitialized) {
                unregisterOnPageChangeCallback(pageChangeCallback)
            }
            // Page 0 shows the frame tag, and shows the video icon only if vodUrl has text; any
            // other page hides both. For example, with a video URL, swiping to page 1 hides the
            // icon, and returning to page 0 shows it again.
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (position == 0 && ValueChecks.hasText(vodUrl)) {
                        binding.doubleItemVodPic.show()
                    } else {
                        binding.doubleItemVodPic.hide()
                    }

                    if (position == 0) {
                        binding.frameTag.show()
                    } else {
                        binding.frameTag.hide()
                    }
                }
            }
            registerOnPageChangeCallback(pageChangeCallback)

            setPlaceHolder(R.drawable.main_page_load_default)
        }

        SearchTextStyler.helper.run {
            // This sets the initial video icon visibility from vodUrl alone, before any page
            // change; after that the page callback takes over.
            setIconVisible(binding.doubleItemVodPic, goods.vodUrl)
            setViewVisible(binding.itemLimitPic, goods.isAdultLimit)
            setTextWithSize(
                binding.itemGoodsSoldStatus,
                goods.onSaleDescription,
                false
            )
            bindOptionalText(binding.itemSubTitle, goods.goodsSubName)
            // The default typeface is set again in the else branch because a recycled holder would
            // otherwise keep the Eudc font from an earlier item.
            if (goods.goodsName?.isMoWord == true) {
                binding.itemName.typeface = EudcFont.loadEudcTypeface(itemView.context)
            } else {
                binding.itemName.typeface = Typeface.DEFAULT
            }
            bindTaggedText(
                binding.itemName,
                goods.goodsName?.toString(),
                goods.goodsTag
            )
            // The name's typeface is set before bindTaggedText writes the name text and its tag
            // into the same view.
            setFormattedPrice(binding.itemPrice, goods.goodsPrice)

            bindIconSpans(itemView.context, binding.itemStatusIcon, goods.icon)
            bindTotalSales(binding.tvTotalSaleAmount, goods.totalSalesInfo)
            // The sold-status view's id is passed along with the goods' ad icon data to place the
            // ad tag.
            bindAdGoodsTag(
                binding.tvAdTag,
                item.rawData.getAdIcon,
                binding.itemGoodsSoldStatus.id
            )
        }

        // The impression is reported on every bind, so a card that is bound again, for example
        // after scrolling back, is reported again.
        if (goodsAdIcon) {
            adClickListener?.onAdGoodsShown(goods.getSortingId)
        }
        binding.frameTag.setTagImage(goods.getGoodsTagImages)

        // The rating stars are composed content, and a missing rating count or rating becomes an
        // empty string.
        binding.doubleRowStars.setContent {
            RatingBarWithText(
                ratingTimes = item.rawData.ratingTimes ?: "",
                rating = item.rawData.rating ?: ""
            )
        }
    }

    /**
     * Updates only the favorite icon, for changes in tracked state that come after bindView
     * without a rebind.
     */
    fun setTrackedState(isTracked: Boolean) =
        binding.itemFavPic.updatePicView(isTracked)

    fun updateTotalSales(totalSalesInfo: TotalSalesInfo) {
        // Uses the same helper call as bindView, so a refreshed sales line looks the same as a
        // freshly bound one.
        SearchTextStyler.helper.bindTotalSales(binding.tvTotalSaleAmount, totalSalesInfo)
    }
}
