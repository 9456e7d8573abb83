/*
 * Binds a home-page banner section whose pages each show up to three product cards. The init block
 * registers one card layout with the banner, and for each page the banner passes a list whose
 * first three goods are bound into three card slots by bindGoodsCard. bind casts the item to
 * GoodsInfoSection, and bindBanner hands the section's rows to the banner, sets indicator colours,
 * starts auto play, styles the container from the header info and reports an impression. Card
 * clicks are debounced and, for goods-detail actions, fill GoodsDataCache before the action goes
 * to onActionClick.
 */
package app.home.banner

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.action.PageType
import app.binding.HomeBannerBinding
import app.binding.ProductTagCardsBinding
import app.goods2.GoodsInfoSection
import app.home.common.AdImageBinder
import ui.transform.RoundedCornersTransformation
import app.search.text.BaseViewHolder
import app.search.text.SearchTextStyler
import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.v2.GoodsInfoList
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer
import goods2.GoodsDataCache

/**
 * onActionClick receives the ActionResult of a tapped card, and impressListener receives the
 * header mdiv string on every bind.
 */
class HomeGuessLikeHolder(
    private val binding: HomeBannerBinding,
    private val onActionClick: (ActionResult) -> Unit,
    private val impressListener: (String) -> Unit
) : BaseViewHolder<Any>(binding.root) {

    init {
        // The item callback runs for each banner page with that page's list; a null list binds
        // nothing, and entries past index 2 are ignored because the layout has only three card
        // slots.
        binding.banner.setCustomItemView(
            R.layout.lay_home_guess_like_items,
            { view: View, _: Int, list: List<GoodsInfoList>? ->
                val bindingCard = ProductTagCardsBinding.bind(view)
                list?.forEachIndexed { index, goods ->
                    when (index) {
                        0 -> bindGoodsCard(
                            goods,
                            bindingCard.image1,
                            bindingCard.tvPrice1,
                            bindingCard.viewCard1,
                            bindingCard.tvSoldOut1,
                            bindingCard.tvOriginalPrice1,
                            bindingCard.frameTag1
                        )
                        1 -> bindGoodsCard(
                            goods,
                            bindingCard.image2,
                            bindingCard.tvPrice2,
                            bindingCard.viewCard2,
                            bindingCard.tvSoldOut2,
                            bindingCard.tvOriginalPrice2,
                            bindingCard.frameTag2
                        )
                        2 -> bindGoodsCard(
                            goods,
                            bindingCard.image3,
                            bindingCard.tvPrice3,
                            bindingCard.viewCard3,
                            bindingCard.tvSoldOut3,
                            bindingCard.tvOriginalPrice3,
                            bindingCard.frameTag3
                        )
                    }
                }
            }
        )
    }

    /**
     * Any data that is not a GoodsInfoSection makes this cast throw ClassCastException.
     */
    override fun bind(position: Int, data: Any) {
        bindBanner(position, data as GoodsInfoSection)
    }

    private fun bindGoodsCard(
        goods: GoodsInfoList,
        image: ImageView,
        price: TextView,
        container: View,
        soldOut: TextView,
        oldPrice: TextView,
        tagLayer: ResizeTagImageLayer
    ) {

        // The request is tied to the card container, shows the placeholder until the image
        // arrives, and applies the rounded-corner transformation to the loaded image.
        Glide.with(container)
            .load(goods.imgUrl ?: "")
            .placeholder(R.drawable.main_page_load_default)
            .transform(
                RoundedCornersTransformation(20)
            )
            .into(image)

        SearchTextStyler.helper.setFormattedPrice(price, goods.goodsPrice ?: "")

        // The strike-through flag is OR-ed into the existing flags, so other paint flags are kept
        // and repeated binds leave it set.
        oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        oldPrice.text = goods.marketPrice ?: ""
        val action = goods.action
        // With a null action the listener is cleared, so no listener from an earlier bind of the
        // same card stays in place.
        container.setOnClickListener(null)
        action?.let { actionResult ->
            var lastClickTime = 0L
            container.setOnClickListener {
                val now = System.currentTimeMillis()
                // Taps at 10000 ms and 10500 ms differ by 500, which is not more than 700, so the
                // second is dropped; a tap at 10800 ms passes.
                if (now - lastClickTime > 700) {
                    // Only goods-detail actions store the image URL and name in the cache and
                    // preload the image before navigating; other action types are forwarded
                    // unchanged.
                    if (actionResult.type == PageType.GoodsInfo.code) {
                        GoodsDataCache.putData(
                            actionResult.value,
                            goods.imgUrl ?: "",
                            goods.goodsName?.toString(),
                        )
                        GoodsDataCache.preloadImage(binding.root.context, goods.imgUrl ?: "")
                    }
                    onActionClick.invoke(actionResult)
                    // The timestamp moves only on an accepted tap, so dropped taps do not extend
                    // the window.
                    lastClickTime = now
                }
            }
        }
        // Sold-out text and tag images are applied on every bind, whether or not the card has an
        // action.
        SearchTextStyler.helper.setSmallText(soldOut, goods.onSaleDescription)
        tagLayer.setTagImage(goods.getGoodsTagImages)
    }

    fun bindBanner(position: Int, data: GoodsInfoSection) {
        // The banner receives the section's rows and has auto play re-enabled on every bind.
        binding.banner.setData(data.getTripleRows(), 0, true)
        binding.banner.setIndicatorBackground(R.color.banner_indicator_select)
        binding.banner.setIndicatorUnSelectBackground(R.color.banner_indicator_default)
        binding.banner.enableAutoPlay()
        AdImageBinder.INSTANCE.applyBackgroundColor(binding.containerLayout, data.headerInfo.columnBgColor)
        AdImageBinder.INSTANCE.setVisibilityByFlag(binding.viewUnderSpace, data.headerInfo.underSpace)
        // A null mdiv is reported as an empty string, so an impression is sent on every bind.
        impressListener.invoke(data.headerInfo.mdiv ?: "")
    }
}
