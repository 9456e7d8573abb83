/*
 * Binds one purchased-goods item into a tag-image row: image, adult-limit badge, sale note,
 * current and struck-through market price, a recent-buy message and tag images. A click on the row
 * calls outOfStock when the item reports canTipStock, and otherwise calls onActionClick with the
 * item's action. The view binding is created lazily on first use and then reused by every later
 * bind call on this holder.
 */
package app.goods

import android.view.View
import app.search.text.BaseViewHolder
import app.search.text.SearchTextStyler
import app.home.adapter.ImageBinder
import app.binding.TagImageItemBinding2
import goods.video.items.PelvoFenItem
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.shoppingv2.android.R

class JaldaLiaViewHolder(
        private val onActionClick: (ActionResult) -> Unit,
        private val outOfStock: () -> Unit,
        val containerView: View
) : BaseViewHolder<PelvoFenItem>(containerView) {
    val binding: TagImageItemBinding2 by lazy { TagImageItemBinding2.bind(containerView) }

    override fun bind(position: Int, t: PelvoFenItem) {
        ImageBinder.Helper().loadImage(binding.ivImage, t.imageUrl)
        SearchTextStyler.helper.setAdultLimitVisible(binding.ivAdultLimit, t.isAdultLimitFlag)
        SearchTextStyler.helper.setSmallText(binding.tvSoldOut, t.onSaleDescriptionOrEmpty)
        // clicks within 700 ms of the last handled one are ignored
        var lastClickTime = 0L
        // The timer is a local of bind, so each rebinding installs a new listener whose window
        // starts again from zero.
        containerView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 700L) {
                if (t.canTipStock()) {
                    outOfStock.invoke()
                } else
                    onActionClick(t.action)
                lastClickTime = currentTimeMillis
            }
        }
        val price = t.formattedNowSalePrice
        // A null price clears tvPrice1.
        if (price != null) {
            // Only the text before the first space is shown, e.g. "1,290 each" becomes "1,290".
            if (price.contains(" ")) {
                SearchTextStyler.helper.setFormattedPrice(binding.tvPrice1, price.substring(0, price.indexOf(" ")))
            } else {
                SearchTextStyler.helper.setFormattedPrice(binding.tvPrice1, price)
            }
        } else {
            binding.tvPrice1.setText("")
        }

        if (!t.marketPriceOrEmpty.isEmpty()) {
            SearchTextStyler.helper.setStrikeThroughText(binding.tvOriginalPrice, t.marketPriceOrEmpty)
        } else {
            binding.tvOriginalPrice.setText("")
        }

        val msg = java.lang.String.format(containerView.context.getString(R.string.recent_buy_date), t.orderDate)
        binding.msg.text = msg

        binding.frameTag.setTagImage(t.goodsTagImages)
    }
}
