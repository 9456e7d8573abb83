/*
 * Binds one goods entry of an image-search result list into a two-column item view: a swipeable
 * image banner, favourite, buy and video icons, and text fields, with taps passed to an
 * ItemActions listener along with the adapter position. The whole row, the adult-limit badge and
 * every banner page share one detail-opening path. That path first stores the goods' banner
 * images, code, name and current page in GoodsDataCache, then calls openDetail with the banner
 * view and an image offset. A recycled holder may be bound many times, so each bind swaps out the
 * page-change callback registered by the bind before it.
 */
package com.dorviria.mobile.shoppingv2.android.modules.imagesearch

import alarm.CacheWrapper
import alarm.ListUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.BaseDoubleRowItemBinding
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import customlist.CustomViewHolder
import goods2.GoodsDataCache
import app.search2.GoodsBannerItem
import app.search.text.SearchTextStyler
import util.isNotNullOrEmpty
import util.ViewUtils

class ImgSearchDoubleRowHolder(
    parent: ViewGroup,
    private val listener: ItemActions,
    private val bannerPool: RecyclerView.RecycledViewPool
) : CustomViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.base_double_row_item, parent, false)
) {
    private val binding = BaseDoubleRowItemBinding.bind(itemView)
    /**
     * Holds the callback registered by the latest bind so the next bind can unregister it, and is
     * null before the first bind; without it every rebind would add another callback still holding
     * an older item's vodUrl.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Refreshes only the favourite icon and leaves the rest of the row untouched.
     */
    fun updateFavorite(isFav: Boolean) {
        binding.itemFavPic.updatePicView(isFav)
    }

    fun bindView(item: GoodsBannerItem) {
        val src = item.rawData
        val vodUrl = src.vodUrl
        val images = src.bannerImages

        // The cache is written before openDetail is called, using the page the banner shows at tap
        // time; the offset is computed by ListUtils.findIndexOffset from externalImgUrlArray,
        // bannerImages and that page.
        itemView.setOnClickListener {
            GoodsDataCache.putGoods(
                it.context,
                CacheWrapper(
                    src.bannerImages,
                    src.goodsCode,
                    src.goodsName,
                    binding.doubleItemBanner.getCurrentItem()
                )
            )
            // customPosition is read when the tap happens, not when the row is bound.
            listener.openDetail(
                customPosition,
                GoodsDetailActivity.TransitionParameter(
                    binding.doubleItemBanner,
                    ListUtils.findIndexOffset(
                        src.externalImgUrlArray,
                        src.bannerImages,
                        binding.doubleItemBanner.getCurrentItem()
                    )
                )
            )
        }
        binding.doubleItemVodPic.setOnClickListener { listener.onVodClick(customPosition) }
        binding.itemBuyPic.setOnClickListener { listener.onMoreIconClick(customPosition) }

        // The adult-limit badge repeats the row's click path exactly instead of having its own
        // action.
        binding.itemLimitPic.setOnClickListener {
            GoodsDataCache.putGoods(
                it.context,
                CacheWrapper(
                    src.bannerImages,
                    src.goodsCode,
                    src.goodsName,
                    binding.doubleItemBanner.getCurrentItem()
                )
            )
            listener.openDetail(
                customPosition,
                GoodsDetailActivity.TransitionParameter(
                    binding.doubleItemBanner,
                    ListUtils.findIndexOffset(
                        src.externalImgUrlArray,
                        src.bannerImages,
                        binding.doubleItemBanner.getCurrentItem()
                    )
                )
            )
        }

        val vp = binding.doubleItemBanner
        // Pool, data and indicator colours are set again on every bind because a recycled holder
        // may now show different goods.
        vp.setViewPool(bannerPool)
        vp.setData(images)
        vp.setIndicatorBackground(R.color.momo_color)
        vp.setIndicatorUnSelectBackground(R.color.banner_indicator_default)
        // Every banner page gets the same action. Only the page index differs, and the handler
        // reads vp.getCurrentItem() rather than i.
        images.forEachIndexed { i, _ ->
            vp.setClickListener(i) {
                GoodsDataCache.putGoods(
                    it.context,
                    CacheWrapper(
                        src.bannerImages,
                        src.goodsCode,
                        src.goodsName,
                        vp.getCurrentItem()
                    )
                )
                listener.openDetail(
                    customPosition,
                    GoodsDetailActivity.TransitionParameter(
                        vp,
                        ListUtils.findIndexOffset(
                            src.externalImgUrlArray,
                            src.bannerImages,
                            vp.getCurrentItem()
                        )
                    )
                )
            }
        }
        // replace the callback registered by a previous bind
        pageChangeCallback?.let { vp.unregisterOnPageChangeCallback(it) }
        // A null vodUrl becomes an empty string, which the callback treats as having no video.
        VodPageChangeCallback(binding, vodUrl.orEmpty()).also {
            pageChangeCallback = it
            vp.registerOnPageChangeCallback(it)
        }

        binding.frameTag.setTagImage(src.getGoodsTagImages)
        // Each helper call fills one view from one field of the source data.
        SearchTextStyler.helper.run {
            setIconVisible(binding.doubleItemVodPic, src.vodUrl)
            setViewVisible(binding.itemLimitPic, src.isAdultLimit)
            setTextWithSize(binding.itemGoodsSoldStatus, src.onSaleDescription, false)
            bindOptionalText(binding.itemSubTitle, src.goodsSubName)
            bindTaggedText(binding.itemName, src.goodsName?.toString(), src.goodsTag)
            setFormattedPrice(binding.itemPrice, src.goodsPrice)
            bindIconSpans(itemView.context, binding.itemStatusIcon, src.icon)
            // A null isTracked is shown as not favourited; the toggle reports only the position,
            // so the listener decides what happens next.
            binding.itemFavPic.setPicView(src.isTracked ?: false) {
                listener.onFavToggle(customPosition)
            }
        }
    }

    /**
     * Each method receives the holder's customPosition at tap time, and openDetail also receives
     * the banner view and image offset.
     */
    interface ItemActions {
        fun openDetail(pos: Int, param: GoodsDetailActivity.TransitionParameter)
        fun onVodClick(pos: Int)
        fun onMoreIconClick(pos: Int)
        fun onFavToggle(pos: Int)
    }

    /**
     * Ties the video icon and tag frame to the first banner page. On page 0 the tag frame shows,
     * and the video icon shows only if vodUrl is non-empty. On any other page both are hidden, so
     * swiping to page 1 hides both, and swiping back to page 0 with no video URL shows only the
     * tag frame.
     */
    class VodPageChangeCallback(
        private val binding: BaseDoubleRowItemBinding,
        private val vodUrl: String
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.doubleItemVodPic.visibility =
                if (position == 0 && vodUrl.isNotNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            val frameTag = binding.frameTag
            if (position == 0) {
                ViewUtils.show(frameTag)
            } else {
                ViewUtils.hide(frameTag)
            }
        }
    }

}
