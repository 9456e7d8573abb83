/*
 * Binds a live TV card: it loads the background, header and product images, and sets the product
 * title and the formatted price. It then attaches four tap listeners, each keeping its own 700 ms
 * timestamp. Taps on the product image or the play icon send the item's TV info to
 * onNewTvLiveClick. Taps on the title or the price send the item's action to onActionClick, or a
 * default ActionResult when none exists. The tag layer is shown with the item's tag images, or
 * made invisible when there are none.
 */
package app.goods

import android.graphics.drawable.ColorDrawable
import android.view.View
import app.binding.StreamingTvItemBinding
import goods.video.items.VideoCardItem
import app.search.text.BaseViewHolder
import app.search.text.SearchTextStyler
import util.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.homepage.MainPageStreamingInfoResult
import com.dorviria.mobile.shoppingv2.android.R

class TvLiveCardHolder(
    val binding: StreamingTvItemBinding,
    private val onActionClick: (ActionResult) -> Unit,
    private val onNewTvLiveClick: (MainPageStreamingInfoResult.VideoCard.TvInfo?) -> Unit
) : BaseViewHolder<VideoCardItem>(binding.root) {

    override fun bind(position: Int, item: VideoCardItem) {
        with(itemView) {
            // The background skips both disk and memory caching, so every bind fetches it again
            // rather than reusing a cached copy.
            Glide.with(this@TvLiveCardHolder.itemView)
                .load(item.tvInfo?.backgroundImage)
                .placeholder(ColorDrawable(ViewUtils.getColor(this.context, R.color.gray_DEDEDE)))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.background)

            Glide.with(this@TvLiveCardHolder.itemView)
                .load(item.tvInfo?.headerImage)
                .placeholder(ColorDrawable(ViewUtils.getColor(this.context, R.color.gray_DEDEDE)))
                .into(binding.titleImage)

            // The product image is cropped with rounded corners whose radius is given by
            // ViewUtils.dp(4).
            Glide.with(this@TvLiveCardHolder.itemView)
                .load(item.tvInfo?.contentImage)
                .placeholder(R.drawable.main_page_load_default)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            ViewUtils.dp(
                                4
                            )
                        )
                    )
                )
                .into(binding.goodsImage)

            binding.goodsTitle.let {
                // A missing title yields an empty string, which clears text left by a previous
                // bind.
                it.text = item.tvInfo?.title?.toString() ?: ""
            }

            SearchTextStyler.helper.setFormattedPrice(
                binding.price,
                item.adPriceText
            )

            // Each listener ignores repeated taps within 700 ms
            var goodsImageLastClickTime = 0L
            // For example, a tap at 1000 ms fires, one at 1500 ms is ignored, and one at 1800 ms
            // fires, because 800 exceeds 700. The timestamps are separate, so quick taps on the
            // image and then the play icon both fire.
            binding.goodsImage.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - goodsImageLastClickTime > 700L) {
                    // The TV info may be null here, and the callback is invoked with it anyway.
                    onNewTvLiveClick(item.tvInfo)
                    goodsImageLastClickTime = currentTimeMillis
                }
            }

            var playIconLastClickTime = 0L
            binding.playIcon.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - playIconLastClickTime > 700L) {
                    onNewTvLiveClick(item.tvInfo)
                    playIconLastClickTime = currentTimeMillis
                }
            }

            var goodsTitleLastClickTime = 0L
            binding.goodsTitle.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - goodsTitleLastClickTime > 700L) {
                    // A null tvInfo or null action falls back to a default ActionResult.
                    onActionClick(item.tvInfo?.action ?: ActionResult())
                    goodsTitleLastClickTime = currentTimeMillis
                }
            }

            var priceLastClickTime = 0L
            binding.price.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - priceLastClickTime > 700L) {
                    onActionClick(item.tvInfo?.action ?: ActionResult())
                    priceLastClickTime = currentTimeMillis
                }
            }

            // When there are no tag images, the tag layer is hidden so an earlier bind's tags do
            // not show.
            val newTagImages = item.tvInfo?.getGoodsTagImages
            if (newTagImages != null) {
                binding.tagLayer.visibility = View.VISIBLE
                binding.tagLayer.setTagImage(newTagImages)
            } else {
                // INVISIBLE hides the tags while keeping their layout space, so the card's size
                // does not change.
                binding.tagLayer.visibility = View.INVISIBLE
            }
        }
    }

}
