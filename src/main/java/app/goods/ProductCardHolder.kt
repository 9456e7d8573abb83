/*
 * Binds one product entry from a content list into a card: the image, the corner tag, the sold-out
 * text, a rank badge, up to three price parts, the title, the struck-through market price and the
 * tag images. Each bind first stores the item's ContentInfoResult in a field. The card's click
 * listener reads that field when a tap arrives, so taps act on the item most recently bound. A tap
 * either reports the item as out of stock or passes its action to onActionClick. For goods-detail
 * actions, it first caches the target's data and preloads its image.
 */
package app.goods

import android.view.View
import app.badge.BadgeDrawer
import app.binding.ProductItemBinding2
import app.intent.ViewAccessibilityUtils
import goods.video.items.ContentInfoItem
import app.search.text.BaseViewHolder
import app.search.text.SearchTextStyler
import app.text.EudcFont
import util.ViewUtils as VisibilityUtils
import util.isNotNullOrEmpty
import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import goods2.GoodsDataCache
import ui.transform.RoundedCornersTransformation
import app.action.PageType

class ProductCardHolder(
    private val onActionClick: (ActionResult) -> Unit,
    private val mOutOfStock: () -> Unit,
    private val containerView: View
) : BaseViewHolder<ContentInfoItem>(containerView) {

    private val badgeDrawer = BadgeDrawer(containerView.context)
    private val binding: ProductItemBinding2 by lazy { ProductItemBinding2.bind(containerView) }
    /**
     * Reading binding here forces the lazy binding at construction and keeps the layout's original
     * title typeface. A recycled holder can then switch back from the special font when the next
     * item does not need it.
     */
    private val defaultTitleTypeface = binding.tvTrackNumber.typeface
    /**
     * Assigned at the start of every bind and read by the click listener at tap time, so the field
     * must be set before any tap can occur.
     */
    private lateinit var contentInfoResult: ContentInfoResult

    override fun bind(position: Int, item: ContentInfoItem) {
        contentInfoResult = item.contentInfoResult

        with(itemView) {
            Glide.with(containerView.context).load(contentInfoResult.contentImage)
                .transform(RoundedCornersTransformation(4))
                .placeholder(R.drawable.main_page_load_default)
                .into(binding.ivImage)

            // The corner image is hidden when there is no tag URL, so a recycled card does not
            // keep a previous item's tag.
            if (contentInfoResult.imgTagUrl.isNotNullOrEmpty()) {
                VisibilityUtils.show(binding.ivCornerImage)
                Glide.with(binding.ivCornerImage)
                    .load(contentInfoResult.imgTagUrl)
                    .into(binding.ivCornerImage)
            } else {
                VisibilityUtils.hide(binding.ivCornerImage)
            }

            SearchTextStyler.helper.setSmallText(binding.tvSoldOut, contentInfoResult.onSaleDescription)

            // Ignores repeated taps within 700 ms
            var lastClickTime = 0L
            containerView.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 700L) {
                    // Only the exact value "1" takes the out-of-stock path, and then onActionClick
                    // is not called.
                    if (contentInfoResult.canTipStock.isNotNullOrEmpty() && contentInfoResult.canTipStock == "1") {
                        mOutOfStock()
                    } else {
                        if (contentInfoResult.action?.type == PageType.GoodsInfo.code) {
                            // Goods-detail targets get their action value and image cached before
                            // navigation, with an empty string as the third argument.
                            GoodsDataCache.putData(
                                contentInfoResult.action?.value,
                                contentInfoResult.contentImage,
                                ""
                            )
                            GoodsDataCache.preloadImage(it.context, contentInfoResult.contentImage)
                        }
                        // A null action is replaced by a default ActionResult, so the callback
                        // always receives a non-null value.
                        onActionClick.invoke(contentInfoResult.action ?: ActionResult())
                    }
                    lastClickTime = currentTimeMillis
                }
            }

            // The badge shows the one-based rank, for example position 0 draws "1".
            binding.ivTopRight.setImageDrawable(badgeDrawer.createBadge((position + 1).toString()))
            ViewAccessibilityUtils.setPlainContentDescription(binding.ivTopRight, "top${position + 1}")

            // For example, a two-entry list fills tvPrice1 and tvPrice2 and blanks tvPrice3. A
            // null or empty list blanks all three, so no stale prices survive recycling.
            contentInfoResult.adPriceString?.takeIf { it.isNotEmpty() }?.let { adPriceStrings ->
                binding.tvPrice1.text = adPriceStrings.getOrNull(0) ?: ""
                binding.tvPrice2.text = adPriceStrings.getOrNull(1) ?: ""
                binding.tvPrice3.text = adPriceStrings.getOrNull(2) ?: ""
            } ?: run {
                binding.tvPrice1.text = ""
                binding.tvPrice2.text = ""
                binding.tvPrice3.text = ""
            }

            item.contentInfoResult.title.apply {
                binding.tvTrackNumber.text = this?.toString()
                if (this?.isMoWord == true) {
                    binding.tvTrackNumber.typeface = EudcFont.loadEudcTypeface(containerView.context)
                } else {
                    // The typeface is restored explicitly, because a recycled view may still carry
                    // the special font from an earlier bind.
                    binding.tvTrackNumber.typeface = defaultTitleTypeface
                }
            }

            // When the item reports no market price, the field is cleared instead of being left
            // with an earlier bind's text.
            if (item.marketPriceOrEmpty.isNotEmpty()) {
                SearchTextStyler.helper.setStrikeThroughText(
                    binding.tvOriginalPrice,
                    contentInfoResult.marketPrice ?: ""
                )
            } else {
                binding.tvOriginalPrice.text = ""
            }

            binding.tagLayer.setTagImage(contentInfoResult.getGoodsTagImages)
        }
    }

}
