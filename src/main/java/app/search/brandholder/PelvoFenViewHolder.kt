/*
 * Binds one product banner item in a search result list, wiring banner, card, and add-to-cart
 * taps. Every tap first passes through runOrShowSoldOut: when the item's canTipStock() is true, a
 * sold-out dialog replaces the action. Card and banner taps cache the visible banner image through
 * trackPelvoFenClick before calling onClick.scope with the banner view and an index taken from
 * findIndexOffset. The item is captured per bind, so each bind replaces the earlier listeners.
 */
package app.search.brandholder

import android.view.View
import app.action.PageType
import alarm.ListUtils.findIndexOffset
import app.goods3.onNoDoubleClick
import app.binding.GoodsBannerItemBinding
import goods.video.items.PelvoFenItem
import app.search.text.BaseViewHolder
import app.search.text.SearchTextStyler
import app.text.ConfirmDialogBuilder
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.TotalSalesInfo
import com.dorviria.mobile.domain.data.model.recentlypurchase.PelvoFenGoodResult
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import com.dorviria.mobile.shoppingv2.android.R
import goods2.GoodsDataCache
import jaldalia.JaldaLiaClickEvent
import jaldalia.JaldaLiaEntryPoint

class PelvoFenViewHolder(
    private val onClick: JaldaLiaEntryPoint,
    private val onAddToCartClick: (String) -> Unit,
    private val onGoodsLongClick: (Any?) -> Unit,
    private val onClickEvent: JaldaLiaClickEvent,
    val containerView: View
) : BaseViewHolder<Any>(containerView) {
    /**
     * Lazy, so the view lookup runs once per holder on first access and is reused on every later
     * bind.
     */
    private val binding by lazy { GoodsBannerItemBinding.bind(containerView) }

    override fun bind(position: Int, item: Any) {
        // The adapter must only route PelvoFenItem here; any other item type throws
        // ClassCastException.
        bindItem(position, item as PelvoFenItem)
    }

    fun bindItem(position: Int, item: PelvoFenItem) {
        binding.banner
            .apply {
                // Reads the banner's currentItem at tap time, so the opened detail page matches
                // whatever slide is showing then, not the slide shown at bind time.
                onBannerClickListener = {
                    onClickEvent.b()
                    runOrShowSoldOut(item.canTipStock()) {
                        trackPelvoFenClick(item.item)
                        onClick.scope(
                            item.action, GoodsDetailActivity.TransitionParameter(
                                this,
                                findIndexOffset(
                                    item.oImages,
                                    item.bannerImages,
                                    currentItem
                                )
                            )
                        )
                    }
                }
                onBannerLongClickListener = {
                    onGoodsLongClick(item.item)
                }
                // Listeners are assigned before the banner data is set.
                this.setBannerInfo(item.toBannerData())
            }
        binding.subTitle.text = item.promoNameOrEmpty
        binding.itemType.text = item.specText
        SearchTextStyler.helper.bindTaggedText(binding.itemName, item.goodsName, item.goodsTagOrEmpty)
        SearchTextStyler.helper.setFormattedPrice(binding.itemPrice, item.nowSalePriceOrEmpty)
        SearchTextStyler.helper.bindTotalSales(binding.tvTotalSaleAmount, item.totalSalesInfoOrDefault)
        // Does the same as the banner tap, but reaches the banner through binding because this
        // lambda's receiver is not the banner.
        containerView.onNoDoubleClick {
            onClickEvent.b()
            runOrShowSoldOut(item.canTipStock()) {
                trackPelvoFenClick(item.item)
                onClick.scope(
                    item.action, GoodsDetailActivity.TransitionParameter(
                        binding.banner,
                        findIndexOffset(
                            item.oImages,
                            item.bannerImages,
                            binding.banner.currentItem
                        )
                    )
                )
            }
        }
        binding.buyPic.onNoDoubleClick {
            onClickEvent.a()
            // Sends the goods code, or the OrEmpty fallback when there is none, to the cart
            // callback.
            runOrShowSoldOut(item.canTipStock()) { onAddToCartClick(item.goodsCodeOrEmpty) }
        }
        containerView.setOnLongClickListener {
            onGoodsLongClick(item.item)
            // Returning true consumes the long press, so no normal click follows it.
            true
        }
    }

    private fun runOrShowSoldOut(canTipStock: Boolean, action: () -> Unit) {
        if (canTipStock) {
            showSoldOutDialog()
        } else {
            action()
        }
    }

    /**
     * Only runs when the result has an action of the GoodsInfo page type; other types and a null
     * action skip caching.
     */
    private fun trackPelvoFenClick(item: PelvoFenGoodResult) {
        val action = item.action
        if (action != null) {
            if (action.type == PageType.GoodsInfo.code) {
                // getOrNull turns an out-of-range slide index into null instead of throwing, and
                // apply still runs, so null reaches both cache calls.
                item.bannerImages.getOrNull(binding.banner.currentItem).apply {
                    GoodsDataCache.putData(item.goodsCode, this, item.goodsName)
                    GoodsDataCache.preloadImage(itemView.context, this)
                }
            }
        }
    }

    private fun showSoldOutDialog() {
        ConfirmDialogBuilder(itemView.context)
            .setMessage(com.dorviria.mobile.shoppingv2.android.R.string.hotsale_sold_out_message)
            .addCloseButton(R.string.text_sure)
            .show()
    }

    /**
     * Lets the adapter refresh only the sales line, for example from a payload update, without
     * rebinding the whole item.
     */
    fun bindTotalSales(totalSales: TotalSalesInfo) {
        SearchTextStyler.helper.bindTotalSales(binding.tvTotalSaleAmount, totalSales)
    }

}
