/*
 * Binds a video-content item into a product-tag row with a rounded image, title, styled ad price,
 * struck-through market price and an optional play icon. Both click listeners are installed once
 * in init and read contentInfoResult, which bind replaces on each call, so bind must run before
 * either view is clicked. A row click may cache the item's image and title in GoodsDataCache and
 * preload the image. It then forwards the action and reports the click through TvChannelHelper.
 * The play icon instead forwards the whole content.
 */
package app.goods

import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.widget.TextViewCompat
import app.action.PageType
import app.search.text.BaseViewHolder
import app.search.text.SearchTextStyler
import app.binding.ProductTagItemBinding
import goods.video.items.ContentInfoItem
import util.ViewUtils.parseColor
import app.text.EudcFont
import resources.FragmentResourceUtils
import util.ViewUtils
import alarm.TvChannelHelper
import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import goods2.GoodsDataCache
import ui.transform.RoundedCornersTransformation

class VodGoodsViewHolder2(
        private val onVodPlayClick: (content: ContentInfoResult) -> Unit,
        private val onActionClick: (action: ActionResult) -> Unit,
        private val containerView: View
) : BaseViewHolder<ContentInfoItem>(containerView) {
    val binding: ProductTagItemBinding by lazy {
        ProductTagItemBinding.bind(containerView)
    }
    /**
     * Read once at construction, which also forces the lazy binding. bind restores this typeface
     * for titles that don't need the special font, because a recycled row may still carry that
     * font.
     */
    private val defaultTitleTypeface = binding.titleText.typeface
    private lateinit var contentInfoResult: ContentInfoResult

    init {
        // clicks within 700 ms of the last handled one are ignored
        var lastClickTime = 0L
        containerView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 700L) {
                // Caching happens only for GoodsInfo and FiveHoursGoodsDetail actions whose
                // extraValue has an mdiv that doesn't start with "24", and the cache is keyed by
                // the action value.
                if(contentInfoResult.action?.type == PageType.GoodsInfo.code
                        || contentInfoResult.action?.type == PageType.FiveHoursGoodsDetail.code){

                    val mdiv = contentInfoResult.action?.extraValue?.mdiv
                    if (mdiv != null && !mdiv.startsWith("24")) {
                        GoodsDataCache.putData(
                                contentInfoResult.action?.value,
                                contentInfoResult.contentImage,
                                contentInfoResult.title?.toString()
                        )
                        GoodsDataCache.preloadImage(it.context, contentInfoResult.contentImage)
                    }
                }

                // Runs for every accepted click, whatever the caching outcome, and a missing
                // action is replaced by an empty ActionResult so the callback never receives null.
                onActionClick(contentInfoResult.action ?: ActionResult())
                TvChannelHelper.INSTANCE.sendTvChannelClick(contentInfoResult, FragmentResourceUtils.getString(itemView, R.string.ga_label_video_play_video_goods))
                lastClickTime = currentTimeMillis
            }
        }

        // This timer is separate from the row's, so a row click and a play tap don't block each
        // other. Both timers live in init and persist across rebinding.
        var lastPlayClickTime = 0L
        binding.vodPlayIcon.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastPlayClickTime > 700L) {
                onVodPlayClick(contentInfoResult)
                TvChannelHelper.INSTANCE.sendTvChannelClick(contentInfoResult, FragmentResourceUtils.getString(itemView, R.string.ga_label_video_play_video_play))
                lastPlayClickTime = currentTimeMillis
            }
        }
    }

    override fun bind(position: Int, t: ContentInfoItem) {
        this.contentInfoResult = t.contentInfoResult

        // The sold-out label and the fixed placeholder views are hidden on every bind, and
        // sold-out state is shown through priceText instead.
        ViewUtils.hide(binding.soldOutText)
        ViewUtils.hide(binding.defaultView1)
        ViewUtils.hide(binding.defaultView2)
        ViewUtils.hide(binding.defaultView3)

        Glide.with(binding.imageView)
                .load(contentInfoResult.contentImage)
                .placeholder(R.drawable.main_page_load_default)
                .transform(RoundedCornersTransformation(4))
                .into(binding.imageView)

        val title = contentInfoResult.title
        binding.titleText.text = title?.toString()
        if (title?.isMoWord == true) {
            binding.titleText.typeface = EudcFont.loadEudcTypeface(containerView.context)
        } else {
            binding.titleText.typeface = defaultTitleTypeface
        }

        val adPriceList = contentInfoResult.adPriceString
        // Up to three parts are used and missing ones become empty. For example, ["$", "1,290",
        // "up"] gives "$1,290 up" with the middle part larger.
        if (adPriceList.isNullOrEmpty()) {
            binding.priceText.text = ""
        } else {
            binding.priceText.text = buildSpannedPrice(
                    adPriceList.getOrElse(0) { "" },
                    adPriceList.getOrElse(1) { "" },
                    adPriceList.getOrElse(2) { "" }
            )
        }

        SearchTextStyler.helper.setStrikeThroughText(
            binding.marketPriceText,
            t.contentInfoResult.marketPrice ?: ""
        )

        // If the assembled price contains the sold-out text, the whole price is replaced by that
        // text alone and the smaller Price15 style is applied.
        if (binding.priceText.text.toString().contains(FragmentResourceUtils.getString(
                itemView,
                R.string.txt_sold_out
            ))
        ) {
            binding.priceText.text =
                FragmentResourceUtils.getString(itemView, R.string.txt_sold_out)
            TextViewCompat.setTextAppearance(binding.priceText, R.style.Price15TextStyle)
        } else {
            TextViewCompat.setTextAppearance(binding.priceText, R.style.Price17TextStyle)
        }

        val vodUrl = contentInfoResult.vodUrl
        // Without a video URL the play icon is set gone, and any non-empty URL shows it.
        if (vodUrl.isNullOrEmpty()) {
            ViewUtils.gone(binding.vodPlayIcon)
        } else {
            ViewUtils.show(binding.vodPlayIcon)
        }

        binding.frameTag.setTagImage(contentInfoResult.getGoodsTagImages)
    }

    /**
     * Sizes are in dp because AbsoluteSizeSpan gets true for dip: 13 for the outer parts and 17
     * for the middle one, all in one color. The result joins s and s1 directly, then a space, then
     * s2.
     */
    private fun buildSpannedPrice(
        s: String,
        s1: String,
        s2: String
    ): CharSequence {
        val spannableString1 =  SpannableString(s)
        val spannableString2 =  SpannableString(s1)
        val spannableString3 =  SpannableString(s2)
        try {
            spannableString1.setSpan(
                AbsoluteSizeSpan(13, true), 0, spannableString1.length, 0
            )
            spannableString1.setSpan(
                ForegroundColorSpan(parseColor("#ffD62872")),
                0, spannableString1.length, 0
            )
            spannableString2.setSpan(
                AbsoluteSizeSpan(17, true), 0, spannableString2.length, 0
            )
            spannableString2.setSpan(
                ForegroundColorSpan(parseColor("#ffD62872")),
                0, spannableString2.length, 0
            )
            spannableString3.setSpan(
                AbsoluteSizeSpan(13, true), 0, spannableString3.length, 0
            )
            spannableString3.setSpan(
                ForegroundColorSpan(parseColor("#ffD62872")),
                0, spannableString3.length, 0
            )
        } catch (e: Exception) {
            // If any span step throws, the same three parts are returned in the same order and
            // spacing, but without styling.
            return TextUtils.concat(s, s1," ", s2)
        }



        return TextUtils.concat(
            spannableString1,
            spannableString2," ",
            spannableString3
        )
    }

}
