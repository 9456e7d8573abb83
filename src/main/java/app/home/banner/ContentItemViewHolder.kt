/*
 * Binds a content item to a grid cell by loading its image with rounded corners, showing its
 * title, and filling in tag and price through bindTagAndPrice, which updateData also reuses to
 * refresh only those two parts. A click on the cell first caches goods data for product-page
 * actions and then passes the action to the caller's handler. Binding also reports every tenth
 * position after the first ten through the position callback.
 */
package app.home.banner

import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import app.action.PageType
import app.binding.EverybodyBuyItemBinding
import app.home.common.PriceTextFormatter
import app.search.text.BaseViewHolder
import app.search.text.SearchTextStyler
import goods2.GoodsDataCache
import ui.transform.RoundedCornersTransformation

class ContentItemViewHolder(
    private val binding: EverybodyBuyItemBinding,
    private val onActionClick: (ActionResult) -> Unit,
    private val instantGoodsPositionTrigger: (Int) -> Unit
) : BaseViewHolder<Any>(binding.root) {

    override fun bind(position: Int, item: Any) {
        // Callers must pass a ContentInfoResult, because any other type makes this cast throw.
        bindContent(position, item as ContentInfoResult)
    }

    fun bindContent(position: Int, content: ContentInfoResult) {
        val imgUrl = content.contentImage
        val title = content.title?.toString().orEmpty()

        Glide.with(binding.goodsPic)
            .load(imgUrl)
            .placeholder(R.drawable.main_page_load_default)
            .transform(RoundedCornersTransformation(4))
            .into(binding.goodsPic)

        binding.goodsName.text = title

        bindTagAndPrice(binding, content)

        // This timestamp is captured by the listener made during this bind, so each rebind starts
        // it again at zero.
        var lastClickTime = 0L

        binding.root.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // A click is handled only when more than 700 ms have passed since the last handled
            // click. For example, clicks at 1000 and 1500 ms handle only the first.
            if (currentTime - lastClickTime > 700) {
                val action = content.action
                if (action != null) {
                    when (action.type) {
                        PageType.GoodsInfo.code -> {
                            // The goods data is cached and its image preloaded before the handler
                            // runs, so the data is already there when the handler acts.
                            GoodsDataCache.putData(action.value, imgUrl, title)
                            GoodsDataCache.preloadImage(it.context, imgUrl)
                        }
                    }
                    onActionClick.invoke(action)
                }
                lastClickTime = currentTime
            }
        }

        // The trigger fires for positions 10, 20, 30 and so on. It does not fire for 0 through 9,
        // or for a position such as 15.
        if (position !in 0 until 10 && position % 10 == 0) {
            instantGoodsPositionTrigger.invoke(position)
        }
    }

    fun updateData(newData: ContentInfoResult) {
        bindTagAndPrice(binding, newData)
    }

    private fun bindTagAndPrice(binding: EverybodyBuyItemBinding, item: ContentInfoResult) {
        // # Tag
        binding.tagLayer.setTagImage(item.getGoodsTagImages)

        // # Price
        if (item.adPriceString.isNullOrEmpty()) {
            // A null or empty ad price shows the shimmer and clears both price texts, so a
            // recycled cell never shows a stale price.
            binding.priceBackground.showShimmer(true)

            binding.price.text = ""
            binding.originalPrice.text = ""
        } else {
            binding.priceBackground.hideShimmer()

            PriceTextFormatter.applyPriceSpansDefault(binding.price, item.adPriceString.orEmpty(), 0, 0, 0, 14, null)

            SearchTextStyler.helper.setStrikeThroughText(binding.originalPrice, item.marketPrice ?: "")
        }
    }
}
