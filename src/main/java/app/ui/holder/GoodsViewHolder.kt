/*
 * Binds one goods item into a double-row list cell: an image banner, text fields styled through
 * SearchTextStyler.helper, a favourite icon and click handlers that forward to
 * GoodsDetailCallbacks. Each bindView call replaces the banner's page callback and every click
 * listener, so nothing from the previously bound item stays attached. The page callback shows the
 * video icon and tag frame only while page 0 is reported. Opening a detail first stores the
 * images, code, name and current banner page in GoodsDataCache, then calls onResultAction with a
 * TransitionParameter built from the banner.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import alarm.CacheWrapper
import alarm.ListUtils
import app.binding.BaseDoubleRowItemBinding
import app.fivehours.di.GoodsDetailCallbacks
import app.search.text.BaseViewHolder
import app.search.text.SearchTextStyler
import app.text.EudcFont
import app.view.hide
import app.view.show
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import galveria.GalveRiaGoodsItem
import goods2.GoodsDataCache
import goodslist.ui.RatingBarWithText

/**
 * Binds one GalveRiaGoodsItem into a double-row cell. The banner shares viewPool with other holders,
 * and the holder is rebound as the list recycles it.
 */
class GoodsViewHolder(
    val binding: BaseDoubleRowItemBinding,
    val listener: GoodsDetailCallbacks,
    private val viewPool: RecyclerView.RecycledViewPool
) : BaseViewHolder<Any>(binding.root) {
    /**
     * Kept so the next bindView can unregister it; otherwise callbacks from earlier items would
     * pile up on the recycled banner and toggle the overlays using a stale goods.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Captured at construction, before any item is bound, so the EUDC typeface set for a Mo-word
     * name can be undone when the holder is rebound with an ordinary name.
     */
    private val defaultNameTypeface = binding.itemName.typeface

    /**
     * Throws ClassCastException if the item is not a GalveRiaGoodsItem.
     */
    override fun bind(position: Int, item: Any) {
        bindView(position, item as GalveRiaGoodsItem)
    }

    private fun currentPageIndex() = binding.doubleItemBanner.getCurrentItem()

    fun bindView(position: Int, goods: GalveRiaGoodsItem) {
        binding.doubleItemBanner.apply {
            // Removes the previous item's callback before the new one is registered.
            pageCallback?.let { unregisterOnPageChangeCallback(it) }

            pageCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // On page 0 the tag frame is shown and the video icon follows hasVod; on any
                    // other page both are hidden.
                    if (position == 0) {
                        if (goods.hasVod()) {
                            binding.doubleItemVodPic.show()
                        } else {
                            binding.doubleItemVodPic.hide()
                        }
                        binding.frameTag.show()
                    } else {
                        binding.doubleItemVodPic.hide()
                        binding.frameTag.hide()
                    }
                }
            }.also {
                registerOnPageChangeCallback(it)
            }

            setViewPool(viewPool)
            setPlaceHolder(R.drawable.main_page_load_default)
            setData(goods.imgUrls)

            // indicator
            setIndicatorBackground(R.color.momo_color)
            setIndicatorUnSelectBackground(R.color.banner_indicator_default)

            // listeners
            for (i in goods.imgUrls.indices) {
                // The same handlers go on every index of imgUrls, so tapping or long-pressing any
                // banner page acts on this goods.
                setClickListener(i) { onDetailClick(goods) }
                setLongClickListener(i) { onItemLongClick(goods) }
            }
        }

        SearchTextStyler.helper.apply {
            setViewVisible(binding.itemLimitPic, null)
            // goodsName is passed through toString here, while its isMoWord flag is checked below
            // to choose the typeface.
            setTextOrEmpty(binding.itemName, goods.goodsName.toString())
            bindOptionalText(binding.itemSubTitle, goods.goodsSubName)
            setFormattedPrice(binding.itemPrice, goods.goodsPrice)
            bindStockStatus(binding.itemGoodsSoldStatus, goods.canTipStock)
            bindTotalSales(binding.tvTotalSaleAmount, goods.totalSalesInfo)
            bindIconSpans(itemView.context, binding.itemStatusIcon, goods.icons)
        }

        binding.itemFavPic.setPicView(goods.isTracked) {
            // Passes the negation of goodsInfo.isTracked, which is the state being requested; if
            // isTracked is null, null is passed.
            listener.onGoodsInfoLoaded(position, goods.goodsInfo, goods.goodsInfo.isTracked?.not())
        }
        if (goods.goodsName.isMoWord)
            binding.itemName.typeface = EudcFont.loadEudcTypeface(itemView.context)
        else
            binding.itemName.typeface = defaultNameTypeface

        // clicks within 700 ms of the last handled one are ignored
        var favoriteLastClick: Long = 0
        // favoriteLastClick is a local captured by this lambda, so every bind starts a new window.
        // It begins at 0, so the first click always passes, because the current time far exceeds
        // 700.
        binding.itemBuyPic.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - favoriteLastClick > 700) {
                favoriteLastClick = currentTimeMillis
                listener.onGoodsListRefreshed(goods.goodsInfo)
            }
        }

        // Each button keeps its own timestamp, so a tap on one does not block a tap on another.
        var detailLastClick: Long = 0
        binding.root.setOnClickListener { _ ->
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - detailLastClick > 700) {
                detailLastClick = currentTimeMillis
                // The cache is written before onResultAction, and currentPageIndex is read at
                // click time, not bind time, so the page the user is viewing is the one passed on.
                GoodsDataCache.putGoods(
                    itemView.context,
                    CacheWrapper(goods.imgUrls, goods.goodsCode, goods.goodsName, currentPageIndex())
                )
                listener.onResultAction(
                    goods.action,
                    GoodsDetailActivity.TransitionParameter(
                        binding.doubleItemBanner,
                        ListUtils.findIndexOffset(
                            goods.goodsInfo.externalImgUrlArray,
                            goods.imgUrls,
                            currentPageIndex()
                        )
                    )
                )
            }
        }

        var orderLastClick: Long = 0
        binding.doubleItemVodPic.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - orderLastClick > 700) {
                orderLastClick = currentTimeMillis
                listener.onActionResult(
                    goods.vodUrl,
                    goods.goodsName.toString(),
                    goods.action
                )
            }
        }

        // The long press on the root and the long press on the banner pages both call
        // onGoodsListLoaded and return true, which consumes the event.
        binding.root.setOnLongClickListener { onPicLongClick(goods) }

        binding.frameTag.setTagImage(goods.goodsTagImages)
        // A missing rating or rating count is shown as an empty string.
        binding.doubleRowStars.setContent {
            RatingBarWithText(
                ratingTimes = goods.goodsInfo.ratingTimes ?: "",
				rating = goods.goodsInfo.rating ?: ""
            )
        }
    }

    /**
     * Follows the same cache-then-callback order as the root click, but without the 700 ms guard.
     */
    private fun onDetailClick(goods: GalveRiaGoodsItem) = GoodsDataCache.putGoods(
        itemView.context,
        CacheWrapper(
            goods.imgUrls,
            goods.goodsCode,
            goods.goodsName,
            currentPageIndex()
        )
    ).let {
        listener.onResultAction(
            goods.action,
            GoodsDetailActivity.TransitionParameter(
                binding.doubleItemBanner,
                ListUtils.findIndexOffset(
                    goods.goodsInfo.externalImgUrlArray,
                    goods.imgUrls,
                    currentPageIndex()
                )
            )
        )
    }

    private fun onItemLongClick(goods: GalveRiaGoodsItem): Boolean {
        listener.onGoodsListLoaded(goods.goodsInfo)
        return true
    }

    private fun onPicLongClick(goods: GalveRiaGoodsItem): Boolean {
        listener.onGoodsListLoaded(goods.goodsInfo)
        return true
    }

    /**
     * Updates only the favourite icon, without rebinding the rest of the cell.
     */
    fun updateFavPic(picOn: Boolean) = binding.itemFavPic.updatePicView(picOn)
}
