/*
 * Binds a new-arrivals card with a title, a see-more button and up to five goods, one large and
 * four small, each showing an image, a price and tag images. bindView hides all five goods images,
 * then binds each entry through bindGoodsItem, which also sets a click that fills GoodsDataCache
 * for goods-detail actions. Prices can arrive later: bindAdPrices redraws only the price text of
 * the same five slots through bindPriceText, with the same shimmer rule for a missing price and
 * the same font sizes. Every click handler here ignores taps within 700 ms of the last accepted
 * one.
 */
package app.home.banner

import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import app.home.common.PriceTextFormatter
import app.binding.BrandNewArrivalBinding
import app.binding.GoodsTagPriceBinding
import goods2.GoodsDataCache
import app.action.PageType
import ui.transform.RoundedCornersTransformation
import app.view.hide
import app.view.show
import app.search.text.BaseViewHolder

/**
 * 商品宮格 ViewHolder
 * 綁定商品圖片、標題、價格 (含廣告價)、標籤、新品 4+1 宮格、查看更多按鈕
 */
class GoodsGridViewHolder(
    private val binding: BrandNewArrivalBinding,
    private val onActionClick: (ActionResult) -> Unit,
    private val instantGoodsPositionListener: (Int) -> Unit
) : BaseViewHolder<Any>(binding.root) {

    override fun bind(position: Int, item: Any) {
        // Any item that is not a BrandNewArrivalItem makes this cast throw.
        bindView(position, item as BrandNewArrivalItem)
    }

    fun bindView(position: Int, item: BrandNewArrivalItem) {
        with(binding) {
            title.text = item.contentInfoGroup.title ?: ""

            ivSeeMore.run {
                Glide.with(this)
                    .load(item.seeMoreImgUrl)
                    .placeholder(R.drawable.ic_brand_new_arrival_see_more)
                    .into(this)

                // With an action, the button is shown and fires that action at most once per 700
                // ms. The timestamp is a local captured by the listener, so each bind starts a
                // fresh debounce window.
                item.contentInfoGroup.action?.let { action ->
                    show()
                    var lastClickTime = 0L
                    setOnClickListener {
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - lastClickTime > 700L) {
                            onActionClick(action)
                            lastClickTime = currentTime
                        }
                    }
                } ?: hide().also {
                    var lastClickTime = 0L
                    setOnClickListener {
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - lastClickTime > 700L) {
                            lastClickTime = currentTime
                        }
                    }
                }
            }

            // All five images are hidden first, so a group with fewer than five entries leaves no
            // image from an earlier bind. bindGoodsItem shows each slot it fills.
            bigPic.ivGoodsPic.hide()
            smallPic1.ivGoodsPic.hide()
            smallPic2.ivGoodsPic.hide()
            smallPic3.ivGoodsPic.hide()
            smallPic4.ivGoodsPic.hide()

            item.contentInfoGroup.contentInfo?.forEachIndexed { index, contentInfoResult ->
                when (index) {
                    // The pair gives the price text size and unit size passed to
                    // PriceTextFormatter: 13 and 17 for the large first slot, and 11 and 13 for
                    // the four small ones. Entries after the fifth are dropped.
                    0 -> bindGoodsItem(bigPic, 13 to 17, contentInfoResult, onActionClick)
                    1 -> bindGoodsItem(smallPic1, 11 to 13, contentInfoResult, onActionClick)
                    2 -> bindGoodsItem(smallPic2, 11 to 13, contentInfoResult, onActionClick)
                    3 -> bindGoodsItem(smallPic3, 11 to 13, contentInfoResult, onActionClick)
                    4 -> bindGoodsItem(smallPic4, 11 to 13, contentInfoResult, onActionClick)
                    else -> {}
                }
            }

            // Only positions above 1 are reported to instantGoodsPositionListener, so positions 0
            // and 1 never are.
            if (position > 1) {
                instantGoodsPositionListener(position)
            }
        }
    }

    /**
     * 綁定單個商品項目
     */
    fun bindGoodsItem(
        layGoodsItem: GoodsTagPriceBinding,
        price: Pair<Int, Int>,
        contentInfoResult: ContentInfoResult,
        onActionClick: (ActionResult) -> Unit
    ) {
        layGoodsItem.ivGoodsPic.apply {
            show()
            val imageUrl = contentInfoResult.contentImage ?: ""
            Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.main_page_load_default)
                .transform(RoundedCornersTransformation(4))
                .into(this)

            // The timestamp is updated even when the entry has no action, so a tap on an entry
            // without an action still starts the 700 ms window.
            var lastClickTime = 0L
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 700L) {
                    contentInfoResult.action?.let { action ->
                        if (action.type == PageType.GoodsInfo.code) {
                            // For goods-detail actions, the action value, image URL and title are
                            // stored, and the image starts loading before onActionClick runs. This
                            // way the cache is filled before navigation begins.
                            GoodsDataCache.putData(
                                action.value,
                                imageUrl,
                                contentInfoResult.title?.toString().orEmpty()
                            )
                            GoodsDataCache.preloadImage(context, imageUrl)
                        }
                        onActionClick(action)
                    }
                    lastClickTime = currentTime
                }
            }
        }

        // If no ad price is present yet, the shimmer placeholder shows and the old text is
        // cleared. bindAdPrices can fill the price in later without a full rebind.
        if (contentInfoResult.isAdPriceStringEmpty()) {
            layGoodsItem.shimmerPrice.show()
            layGoodsItem.tvGoodsPrice.text = ""
        } else {
            layGoodsItem.shimmerPrice.hide()
            PriceTextFormatter.applyPriceSpansDefault(layGoodsItem.tvGoodsPrice, contentInfoResult.adPriceString ?: emptyList<String>(), price.first, price.second, 0, 8, null)
        }

        layGoodsItem.run {
            // Tag images come from the entry on every bind, so a reused view takes on the new
            // entry's tags.
            frameTag.setTagImage(
                contentInfoResult.getGoodsTagImages
            )
        }
    }

    /**
     * 刷新單個首頁item
     */
    fun bindAdPrices(newList: List<ContentInfoResult>) {
        // Index n updates the same slot that bindView used for entry n, so newList must be in the
        // same order as contentInfoGroup.contentInfo. Only the price text changes: images, tags
        // and click handlers stay as they were bound.
        newList.forEachIndexed { index, result ->
            when (index) {
                0 -> bindPriceText(
                    layGoodsItem = binding.bigPic,
                    adPriceString = result.adPriceString ?: emptyList(),
                    priceTextAndUnitSize = 13 to 17
                )
                1 -> bindPriceText(
                    layGoodsItem = binding.smallPic1,
                    adPriceString = result.adPriceString ?: emptyList(),
                    priceTextAndUnitSize = 11 to 13
                )
                2 -> bindPriceText(
                    layGoodsItem = binding.smallPic2,
                    adPriceString = result.adPriceString ?: emptyList(),
                    priceTextAndUnitSize = 11 to 13
                )
                3 -> bindPriceText(
                    layGoodsItem = binding.smallPic3,
                    adPriceString = result.adPriceString ?: emptyList(),
                    priceTextAndUnitSize = 11 to 13
                )
                4 -> bindPriceText(
                    layGoodsItem = binding.smallPic4,
                    adPriceString = result.adPriceString ?: emptyList(),
                    priceTextAndUnitSize = 11 to 13
                )
                else -> {}
            }
        }
    }

    /**
     *綁定並決定文字的顯示與否，決定尺寸
     */
    fun bindPriceText(
        layGoodsItem: GoodsTagPriceBinding,
        adPriceString: List<String>,
        priceTextAndUnitSize: Pair<Int, Int>
    ) {
        // bindAdPrices turns a null price list into an empty one, so a null price also lands here
        // and shows the shimmer.
        if (adPriceString.isEmpty()) {
            layGoodsItem.shimmerPrice.show()
            layGoodsItem.tvGoodsPrice.text = ""
        } else {
            layGoodsItem.shimmerPrice.hide()
            PriceTextFormatter.applyPriceSpansDefault(layGoodsItem.tvGoodsPrice, adPriceString, priceTextAndUnitSize.first, priceTextAndUnitSize.second, 0, 8, null)
        }
    }
}
