/*
 * Binds one tracked-goods item into the tag-image row layout and adds a days-since-tracking
 * message. A row click goes to outOfStock when the item reports canTipStock. Otherwise,
 * adult-limited items open AdultLimitActivity directly while AppConfig.isLogEnabled is false, and
 * every other click goes through onActionClick. The current price is cut at its first space. The
 * market price is wrapped in a localized template unless it already contains a dollar sign.
 */
package app.goods

import android.content.Intent
import android.view.View
import app.search.text.BaseViewHolder
import app.search.text.SearchTextStyler
import app.core.AppConfig
import app.home.adapter.ImageBinder
import app.binding.TagImageItemBinding2
import goods.video.items.TalleZoItem
import resources.FragmentResourceUtils
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivityV2 as AdultLimitActivity

class LimitBuyViewHolder(
        private val onActionClick: (ActionResult) -> Unit,
        private val outOfStock: () -> Unit,
        val containerView: View
) : BaseViewHolder<TalleZoItem>(containerView) {
    val binding: TagImageItemBinding2 by lazy { TagImageItemBinding2.bind(containerView) }

    override fun bind(position: Int, t: TalleZoItem) {
        ImageBinder.Helper().loadImage(binding.ivImage, t.imgUrlOrEmpty)
        SearchTextStyler.helper.setAdultLimitVisible(binding.ivAdultLimit, t.isAdultLimitFlag)
        SearchTextStyler.helper.setSmallText(binding.tvSoldOut, t.onSaleDescriptionOrEmpty)
        // clicks within 700 ms of the last handled one are ignored
        var lastClickTime = 0L
        // The timer is local to bind, so every rebinding replaces the listener and resets the
        // timer to zero.
        containerView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 700L) {
                if (t.canTipStock()) {
                    outOfStock.invoke()
                } else if (t.isAdultLimitFlag && !AppConfig.isLogEnabled) {
                    // The intent carries view_path 0 and a GoodsInfoListResult in which only the
                    // item's action is set.
                    var intent = Intent(
                            containerView.context, AdultLimitActivity::class.java
                    ).apply {
                        putExtra("view_path", 0)
                        val goodsInfoListResult = GoodsInfoListResult().apply {
                            action = t.action
                        }
                        putExtra("goods_info", goodsInfoListResult)
                    }
                    containerView.context.startActivity(intent)
                } else
                    onActionClick(t.action)
                lastClickTime = currentTimeMillis
            }
        }

        if (t.goodsPrice.contains(" ")) {
            SearchTextStyler.helper.setFormattedPrice(binding.tvPrice1, t.goodsPrice.substring(0, t.goodsPrice.indexOf(" ")))
        } else {
            SearchTextStyler.helper.setFormattedPrice(binding.tvPrice1, t.goodsPrice)
        }

        if (!t.marketPriceOrEmpty.isEmpty()) {
            // A market price such as "$1,990" is shown unchanged, while "1990" is first passed to
            // limit_buy_original_price as its format argument.
            SearchTextStyler.helper.setStrikeThroughText(binding.tvOriginalPrice,
                    if (t.marketPriceOrEmpty.contains("$")) t.marketPriceOrEmpty else FragmentResourceUtils.getFormattedString(containerView, R.string.limit_buy_original_price, t.marketPriceOrEmpty))
        } else {
            binding.tvOriginalPrice.setText("")
        }
        val diffDays = t.daysAfterTrack
        // daysAfterTrack is compared as a string: "0" and "1" pick fixed texts, and any other
        // value, e.g. "5", fills track_after_n_days through String.format.
        val diffDaysMsg = if (diffDays == "0") {
            FragmentResourceUtils.getString(containerView, R.string.track_today)
        } else if (diffDays == "1") {
            FragmentResourceUtils.getString(containerView, R.string.track_yesterday)
        }  else {
            java.lang.String.format(FragmentResourceUtils.getString(
                            containerView,
                            R.string.track_after_n_days),
                    t.daysAfterTrack)
        }
        binding.msg.text = diffDaysMsg

        binding.frameTag.setTagImage(t.goodsTagImages)
    }
}
