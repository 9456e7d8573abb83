/*
 * Binds one goods row of a list: a banner carousel, a tagged name, a formatted price, an optional
 * process badge and type label, and buy and trash buttons. Banner and row taps first go through
 * checkSoldOutThen, which shows a dialog for sold-out goods. Otherwise they cache the goods data
 * and call the listener's onGoodsClick with a transition parameter built from the banner's current
 * page. Row, buy and trash taps are throttled to 700 ms, and every bindView installs new
 * listeners, so the throttle timers restart on each rebind.
 */
package app.holder

import android.graphics.drawable.GradientDrawable
import android.view.View
import ao.BannerListener
import co.GoodsItem
import com.dorviria.mobile.domain.data.model.custask.CustAskGoodsData
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import com.dorviria.module.base.R
import app.search.text.BaseViewHolder
import app.search.text.SearchTextStyler
import k00.dp
import k00.parseColor
import app.binding.GoodsSingleRowBannerBinding
import alarm.ListUtils
import q00.hide
import q00.show
import app.action.PageType
import goods2.GoodsDataCache

class GoodsBannerViewHolder(
    private val listener: BannerListener,
    val containerView: View
) : BaseViewHolder<GoodsItem>(containerView) {

    /**
     * Bound lazily on first use, then reused for every later bindView on this holder.
     */
    private val binding by lazy { GoodsSingleRowBannerBinding.bind(containerView) }

    override fun bindView(position: Int, goodsItem: GoodsItem) {
        val itemData = goodsItem.goodsData

        with(binding) {
            banner.setOnBannerClickListener {
                checkSoldOutThen(goodsItem.isSoldOut) {
                    handleAction(itemData)
                    // The transition parameter gets the banner view and an index computed from the
                    // item's banner start index, its banner size and the page now shown.
                    listener.onGoodsClick.invoke(itemData, GoodsDetailActivity.TransitionParameter(banner, ListUtils.findIndexOffset(goodsItem.bannerStartIndex,
                        goodsItem.bannerSize, banner.currentItem)))
                }
            }

            banner.setOnBannerLongClickListener { listener.onGoodsLongClick.invoke(itemData) }
            // Only goods that are not sold out pass the extra true flag to setBannerInfo.
            if (goodsItem.isSoldOut) {
                banner.setBannerInfo(goodsItem.bannerInfo)
            } else {
                banner.setBannerInfo(goodsItem.bannerInfo, true)
            }

            SearchTextStyler.bindTaggedText(
                this.goodsName,
                goodsItem.goodsName,
                goodsItem.goodsTags
            )
            SearchTextStyler.setFormattedPrice(this.goodsPrice, goodsItem.goodsPrice)

            // An empty processText hides the badge. Otherwise its text color and background color
            // come from the item's color strings. A new GradientDrawable with 4 dp corners is
            // built on every bind.
            if (goodsItem.processText.isEmpty()) {
                goodsProcess.hide()
            } else {
                goodsProcess.text = goodsItem.processText
                goodsProcess.setTextColor(goodsItem.processTextColor.parseColor())
                val background = GradientDrawable().apply {
                    cornerRadius = 4f.dp
                    setColor(goodsItem.processBackgroundColor.parseColor())
                }
                goodsProcess.background = background
                goodsProcess.show()
            }

            if (goodsItem.typeText.isEmpty()) {
                goodsType.hide()
            } else {
                goodsType.text = goodsItem.typeText
                goodsType.show()
            }

            // Repeated clicks within 700 ms are ignored
            var lastRowClickTime = 0L
            // The timer starts at 0, so the first tap always passes the 700 ms check.
            containerView.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastRowClickTime > 700L) {
                    checkSoldOutThen(goodsItem.isSoldOut) {
                        handleAction(itemData)
                        listener.onGoodsClick.invoke(itemData, GoodsDetailActivity.TransitionParameter(binding.banner, ListUtils.findIndexOffset(goodsItem.bannerStartIndex,
                            goodsItem.bannerSize, banner.currentItem)))
                    }
                    // The time is recorded even when the sold-out dialog was shown, so a quick
                    // second tap does not open a second dialog.
                    lastRowClickTime = currentTimeMillis
                }
            }

            if (goodsItem.showBuyButton) {
                buyPic.show()
                // Each bind starts a fresh timer, separate from the row and trash timers.
                var lastBuyClickTime = 0L
                buyPic.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - lastBuyClickTime > 700L) {
                        listener.onBuyClick.invoke(itemData)
                        lastBuyClickTime = currentTimeMillis
                    }
                }
            } else {
                buyPic.hide()
            }
            var lastTrashClickTime = 0L
            trashPic.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastTrashClickTime > 700L) {
                    // Sends the item's record id and record key to the trash listener.
                    listener.trashListener.onTrashClick(u(), goodsItem.recordId, goodsItem.recordKey)
                    lastTrashClickTime = currentTimeMillis
                }
            }
            // Returning true consumes the long press, so a row click does not follow it.
            containerView.setOnLongClickListener {
                listener.onGoodsLongClick.invoke(itemData)
                true
            }
        }
    }

    /**
     * For sold-out goods this shows a one-button dialog and never runs onContinue; otherwise
     * onContinue runs at once.
     */
    private fun checkSoldOutThen(mIsSellOut: Boolean, onContinue: () -> Unit) {
        if (mIsSellOut) {
            ConfirmDialogBuilder(itemView.context)
                .setMessage(com.dorviria.mobile.shoppingv2.android.R.string.hotsale_sold_out_message)
                .addCloseButton(com.dorviria.module.base.R.string.text_sure)
                .show()
        } else {
            onContinue()
        }
    }

    private fun handleAction(itemData: CustAskGoodsData) {
        // Only actions of the GoodsInfo page type cache data and preload an image.
        if (itemData.action?.type == PageType.GoodsInfo.code) {
            // The image matches the banner's current page; for page 2 with only 2 images,
            // getOrNull gives null, and that null goes to the cache and the preload.
            val imageUrl = itemData.bannerImages.getOrNull(binding.banner.currentItem)
            GoodsDataCache.putData(itemData.goodsCode, imageUrl, itemData.goodsName)
            GoodsDataCache.preloadImage(itemView.context, imageUrl)
        }
    }
}
