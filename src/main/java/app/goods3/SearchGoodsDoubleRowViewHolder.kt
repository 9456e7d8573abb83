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
import ext.text.hasText
import ext.view.hide
import ext.view.show
import goods2.GoodsDataCache
import goodslist.ui.AdGoodsClickListener
import goodslist.ui.GoodsListCallback
import goodslist.ui.RatingBarWithText

/**
 * Binds one GoodsBannerItem into a double-row cell. The banner view pool is passed in so several
 * holders can share recycled banner page views.
 */
internal class SearchGoodsDoubleRowViewHolder(
    val binding: BaseDoubleRowItemBinding,
    private val listener: GoodsListCallback,
    private val adClickListener: AdGoodsClickListener?,
    private val bannerViewPool: RecyclerView.RecycledViewPool
) : BaseViewHolder(binding.root) {

    lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    /**
     * Read when a click happens, not during bind, because the user may have swiped the banner
     * after binding.
     */
    private fun getCurrentBannerPosition(): Int =
        binding.doubleItemBanner.getCurrentItem()

    override fun bind(
        position: Int,
        item: Any
    ) {
        // Any item that is not a GoodsBannerItem throws ClassCastException here.
        bindView(position, item as GoodsBannerItem)
    }

    fun bindView(
        position: Int,
        item: GoodsBannerItem
    ) {
        val goods = item.rawData
        val vodUrl = goods.getVodUrl()
        val bannerList = goods.getBannerImages()
        // This flag decides every ad report below. When it is false, no click or impression is
        // sent.
        val goodsAdIcon = goods.getGetAdIcon().getGetShowAdIcon()

        itemView.onNoDoubleClick {
            if (item.isProductType) {
                // Only product-type items are cached, together with the page showing at click
                // time.
                GoodsDataCache.putGoods(
                    it.context,
                    CacheWrapper(
                        goods.getBannerImages(),
                        goods.getGoodsCode(),
                        goods.getGoodsName(),
                        getCurrentBannerPosition()
                    )
                )
            }

            // The offset is computed from both image lists and the current page inside the click,
            // so it follows swipes made after bind.
            listener.onGoodsDetailOpen(
                goods,
                GoodsDetailActivity.TransitionParameter(
                    binding.doubleItemBanner,
                    ListUtils.findIndexOffset(
                        goods.getExternalImgUrlArray(),
                        goods.getBannerImages(),
                        getCurrentBannerPosition()
                    )
                )
            )
            if (goodsAdIcon) {
                adClickListener?.onAdGoodsClicked(
                    goods.getGetSortingId(),
                    ClickAdGoodsParams.ClickType.ClickGoods
                )
            }
        }

        binding.doubleItemVodPic.onNoDoubleClick {
            // A null vodUrl becomes an empty string, and a null action becomes a new ActionResult.
            listener.onSpecSelected(
                vodUrl.orEmpty(),
                goods.getGoodsName().toString(),
                goods.getAction() ?: ActionResult()
            )
            if (goodsAdIcon) {
                adClickListener?.onAdGoodsClicked(
                    goods.getGetSortingId(),
                    ClickAdGoodsParams.ClickType.ClickGoods
                )
            }
        }

        with(binding.itemFavPic) {
            // A null tracked state shows as untracked. The value passed on toggle is then null,
            // not true.
            setPicView(goods.isTracked() ?: false) {
                listener.onItemChanged(
                    position,
                    item.rawData,
                    goods.isTracked()?.not()
                )
                if (goodsAdIcon) {
                    adClickListener?.onAdGoodsClicked(
                        goods.getGetSortingId(),
                        ClickAdGoodsParams.ClickType.AddTrack
                    )
                }
            }
        }

        binding.itemBuyPic.onNoDoubleClick {
            listener.onGoodsLongClick(goods)
            if (goodsAdIcon) {
                adClickListener?.onAdGoodsClicked(
                    goods.getGetSortingId(),
                    ClickAdGoodsParams.ClickType.AddCart
                )
            }
        }

        // This click opens the detail screen without caching the goods and without reporting an ad
        // click.
        binding.itemLimitPic.onNoDoubleClick {
            listener.onGoodsDetailOpen(
                goods,
                GoodsDetailActivity.TransitionParameter(
                    binding.doubleItemBanner,
                    ListUtils.findIndexOffset(
                        goods.getExternalImgUrlArray(),
                        goods.getBannerImages(),
                        getCurrentBannerPosition()
                    )
                )
            )
        }
        itemView.setOnLongClickListener {
            listener.onGoodsClick(goods)
            if (goodsAdIcon) {
                adClickListener?.onAdGoodsClicked(
                    goods.getGetSortingId(),
                    ClickAdGoodsParams.ClickType.LongPress
                )
            }
            // Returning true consumes the long press, so no click fires after it.
            true
        }
        binding.itemLimitPic.setOnLongClickListener {
            listener.onGoodsClick(goods)
            if (goodsAdIcon) {
                adClickListener?.onAdGoodsClicked(
                    goods.getGetSortingId(),
                    ClickAdGoodsParams.ClickType.LongPress
                )
            }
            true
        }

        with(binding.doubleItemBanner) {
            setViewPool(bannerViewPool)
            setIndicatorStyle("ig")
            setData(bannerList)
            setIndicatorBackground(R.color.momo_color)
            setIndicatorUnSelectBackground(R.color.banner_indicator_default)
            // Every banner page gets the same click and long-click behaviour. Only the index
            // differs.
            bannerList.forEachIndexed { index, _ ->
                setClickListener(index) {
                    if (item.isProductType) {
                        GoodsDataCache.putGoods(
                            it.context,
                            CacheWrapper(
                                goods.getBannerImages(),
                                goods.getGoodsCode(),
                                goods.getGoodsName(),
                                getCurrentBannerPosition()
                            )
                        )
                    }

                    listener.onGoodsDetailOpen(
                        goods,
                        GoodsDetailActivity.TransitionParameter(
                            this,
                            ListUtils.findIndexOffset(
                                goods.getExternalImgUrlArray(),
                                goods.getBannerImages(),
                                getCurrentBannerPosition()
                            )
                        )
                    )
                    if (goodsAdIcon) {
                        adClickListener?.onAdGoodsClicked(
                            goods.getGetSortingId(),
                            ClickAdGoodsParams.ClickType.ClickGoods
                        )
                    }
                }
                setLongClickListener(index) {
                    listener.onGoodsClick(item.rawData)
                    if (goodsAdIcon) {
                        adClickListener?.onAdGoodsClicked(
                            goods.getGetSortingId(),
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
            // The callback captures this bind's vodUrl. The video icon and the tag frame are shown
            // only on page 0.
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (position == 0 && vodUrl.hasText()) {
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
            // Sets the video icon's visibility from the URL alone. After that, the page callback
            // hides or shows it per page.
            setIconVisible(binding.doubleItemVodPic, goods.getVodUrl())
            setViewVisible(binding.itemLimitPic, goods.isAdultLimit())
            setTextWithSize(
                binding.itemGoodsSoldStatus,
                goods.getOnSaleDescription(),
                false
            )
            bindOptionalText(binding.itemSubTitle, goods.getGoodsSubName())
            // Both branches assign a typeface. Otherwise a recycled view would keep the custom
            // font from its previous item.
            if (goods.getGoodsName()?.isMoWord() == true) {
                binding.itemName.typeface = EudcFont.instance.loadTypeface(itemView.context)
            } else {
                binding.itemName.typeface = Typeface.DEFAULT
            }
            bindTaggedText(
                binding.itemName,
                goods.getGoodsName()?.toString(),
                goods.getGoodsTag()
            )
            setFormattedPrice(binding.itemPrice, goods.getGoodsPrice())

            bindIconSpans(itemView.context, binding.itemStatusIcon, goods.getIcon())
            bindTotalSales(binding.tvTotalSaleAmount, goods.getTotalSalesInfo())
            bindAdGoodsTag(
                binding.tvAdTag,
                item.rawData.getGetAdIcon(),
                binding.itemGoodsSoldStatus.id
            )
        }

        // Sent on every bind, so rebinding the same goods reports it as shown again.
        if (goodsAdIcon) {
            adClickListener?.onAdGoodsShown(goods.getGetSortingId())
        }
        binding.frameTag.setTagImage(goods.getGetGoodsTagImages())

        // The content is replaced on each bind. A null rating or rating count shows as an empty
        // string.
        binding.doubleRowStars.setContent {
            RatingBarWithText(
                ratingTimes = item.rawData.getRatingTimes() ?: "",
                rating = item.rawData.getRating() ?: ""
            )
        }
    }

    /**
     * Redraws only the favourite icon, without a full rebind.
     */
    fun setTrackedState(isTracked: Boolean) =
        binding.itemFavPic.updatePicView(isTracked)

    fun updateTotalSales(totalSalesInfo: TotalSalesInfo) {
        SearchTextStyler.helper.bindTotalSales(binding.tvTotalSaleAmount, totalSalesInfo)
    }
}
