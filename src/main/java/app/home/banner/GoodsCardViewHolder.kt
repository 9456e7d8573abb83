/*
 * Binds one goods tile: a rounded-corner image, a throttled tap that caches data for goods-info
 * pages before forwarding the action, a price line, tag images and a periodic position report.
 * bindContent does the full bind. updateData refreshes only the price, so a price that arrives
 * later reaches the tile without reloading the image or replacing the listener.
 */
package app.home.banner

import android.view.View
import app.binding.FirstLookGoodsBinding
import goods2.GoodsDataCache
import app.home.common.PriceTextFormatter
import app.action.PageType
import app.search.text.BaseViewHolder
import util.ViewUtils
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult
import com.dorviria.mobile.shoppingv2.android.R

class GoodsCardViewHolder(
    private val binding: FirstLookGoodsBinding,
    private val onActionClick: (ActionResult) -> Unit,
    private val instantGoodsPositionTrigger: (Int) -> Unit
) : BaseViewHolder<Any>(binding.root) {

    override fun bind(position: Int, data: Any) {
        bindContent(position, data as ContentInfoResult)
    }

    fun bindContent(position: Int, data: ContentInfoResult) {
        com.bumptech.glide.Glide.with(binding.ivGoodsPic)
            .load(data.contentImage.orEmpty())
            .placeholder(R.drawable.main_page_load_default)
            .transform(ui.transform.RoundedCornersTransformation(4))
            .into(binding.ivGoodsPic)
        
        // The URL given to the listener is the same non-null string loaded above, so the cached
        // and preloaded image matches what was shown.
        binding.ivGoodsPic.setOnClickListener(
            ThrottledGoodsClickListener(
                700L,
                data,
                data.contentImage.orEmpty(),
                this
            )
        )
        bindPrice(binding, data)

        // Past the first ten items, report every tenth position
        if (position !in 0..9 && position % 10 == 0) {
            instantGoodsPositionTrigger(position)
        }
        binding.frameTag.setTagImage(data.getGoodsTagImages)
    }

    fun updateData(newData: ContentInfoResult) {
        bindPrice(binding, newData)
    }

    private fun bindPrice(goodsBinding: FirstLookGoodsBinding, data: ContentInfoResult) {
        val priceString = data.adPriceString
        // A null or empty price shows the shimmer placeholder and clears the text; a later
        // updateData with a price hides the shimmer again.
        if (priceString.isNullOrEmpty()) {
            ViewUtils.show(goodsBinding.shimmerPrice)
            goodsBinding.tvGoodsPrice.text = ""
        } else {
            ViewUtils.hide(goodsBinding.shimmerPrice)
            PriceTextFormatter.applyPriceSpans(
                goodsBinding.tvGoodsPrice,
                priceString,
                11, 13, 0
            )
        }
    }

    // Helper classes for throttle click
    private class ThrottledGoodsClickListener(
        private val interval: Long,
        private val content: ContentInfoResult,
        private val url: String,
        private val holder: GoodsCardViewHolder
    ) : View.OnClickListener {
        private var lastClickTime = 0L
        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > interval) {
                // A tap on content with no action forwards nothing, yet it still restarts the
                // throttle window.
                content.action?.let { action ->
                    if (action.type == PageType.GoodsInfo.code) {
                        GoodsDataCache.putData(
                            action.value,
                            url,
                            content.title?.toString().orEmpty()
                        )
                        GoodsDataCache.preloadImage(view.context, url)
                    }
                    holder.onActionClick(action)
                }
                lastClickTime = now
            }
        }
    }
}
