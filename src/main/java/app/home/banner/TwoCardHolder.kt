/*
 * Binds a two-card home item from a ContentInfoWrapper: title, up to three price strings, image,
 * remaining-amount label, an optional video button and a struck-through market price. Taps on the
 * card and on the video button are debounced to 700 ms, with the timers reset on each bind. A card
 * tap may store product data and its image in GoodsDataCache, then forwards an action through
 * onActionClick and logs a click through TvChannelHelper. actionV2 takes precedence over action
 * when choosing what to forward. Each bind also sets an accessibility description from the page
 * type and reports the wrapper's mdiv through impressListener.
 */
package app.home.banner

import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.action.PageType
import app.binding.TwoCardBinding
import app.goods2.ContentInfoWrapper
import app.intent.ViewAccessibilityUtils
import app.search.text.BaseViewHolder
import app.search.text.SearchTextStyler
import app.text.EudcFont
import resources.FragmentResourceUtils
import util.ViewUtils
import alarm.TvChannelHelper
import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType
import goods2.GoodsDataCache

class TwoCardHolder(
    type: HomePageType?,
    private val onVodPlayClick: (ContentInfoResult) -> Unit,
    private val onActionClick: (ActionResult) -> Unit,
    private val impressListener: (String) -> Unit,
    val containerView: View
) : BaseViewHolder<Any>(containerView) {

    /**
     * The binding is created on first access from containerView, the same view passed to the base
     * holder.
     */
    private val binding by lazy { TwoCardBinding.bind(containerView) }
    /**
     * typeKey is null when no page type is given, and it is used as the accessibility description
     * at the end of bindTwoCard.
     */
    private val typeKey = type?.description

    var currentMdiv = "" // 暫存 mdiv

    override fun bind(position: Int, data: Any) {
        bindTwoCard(position, data as ContentInfoWrapper)
    }

    /**
     * Re-enables uniform auto-size from 5 to 13 sp in 1 sp steps, then requests layout so the new
     * sizing is measured.
     */
    private fun applyTextStyle(textView: TextView) {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            textView,
            5,  // 最小字級
            13, // 最大字級
            1,  // 增量
            TypedValue.COMPLEX_UNIT_SP
        )
        textView.requestLayout()
    }

    fun bindTwoCard(position: Int, data: ContentInfoWrapper) {
        currentMdiv = data.bgColor

        binding.titleName.text = data.contentInfoResult.title?.toString()
        // The special typeface is set only when the title's flag is true.
        if (data.contentInfoResult.title?.isMoWord == true) {
            binding.titleName.typeface = EudcFont.instance.loadTypeface(containerView.context)
        }

        // A null price list is treated as empty, which clears all three price labels.
        val adPriceString = data.contentInfoResult.adPriceString ?: emptyList()
        if (adPriceString.isNotEmpty()) {

            // Missing entries become blank; for example, a two-entry list leaves priceThird empty.
            binding.priceFirst.text = adPriceString.getOrElse(0) { "" }
            binding.priceSecond.text = adPriceString.getOrElse(1) { "" }
            binding.priceThird.text = adPriceString.getOrElse(2) { "" }

            // When the second entry equals the fixed marker text, the first price is blanked and
            // the second gets Price15TextStyle.
            if (binding.priceSecond.text == "熱銷一空") {
                binding.priceFirst.text = ""
                TextViewCompat.setTextAppearance(binding.priceSecond, R.style.Price15TextStyle)
            }
        } else {
            binding.priceFirst.text = ""
            binding.priceSecond.text = ""
            binding.priceThird.text = ""

        }

        Glide.with(binding.twoCardImage)
            .load(data.contentInfoResult.contentImage)
            .placeholder(R.drawable.main_page_load_default)
            .into(binding.twoCardImage)

        // The remaining-amount label is shown only for a non-empty value and hidden otherwise.
        if (!data.contentInfoResult.remainingAmount.isNullOrEmpty()) {
            binding.goodsAmount.let {
                ViewUtils.show(it)
                // Auto-size is switched off so the explicit 13 dp size, converted to pixels,
                // applies to the new text; the posted call then turns uniform auto-size back on so
                // the label can shrink to 5 sp.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(it, TextView.AUTO_SIZE_TEXT_TYPE_NONE)
                it.text = FragmentResourceUtils.getFormattedString(
                    it,
                    R.string.main_page_limitbuy_last_amount,
                    data.contentInfoResult.remainingAmount
                )
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.dpToPx(13f))
                it.post { applyTextStyle(it) }
            }
        } else {
            ViewUtils.hide(binding.goodsAmount)
        }

        // Without a video URL the play button is hidden.
        if (data.contentInfoResult.vodUrl.isNullOrEmpty()) {
            ViewUtils.hide(binding.vodPlayImage)
        } else {
            ViewUtils.show(binding.vodPlayImage)
            // 快速點兩下就會進兩次，所以加此控管
            var lastClickTime = 0L
            binding.vodPlayImage.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 700) {
                    onVodPlayClick.invoke(data.contentInfoResult)
                    TvChannelHelper.INSTANCE.sendTvChannelClick(
                        data.contentInfoResult,
                        FragmentResourceUtils.getString(itemView, R.string.ga_label_video_play_video_play)

                    )
                    lastClickTime = now
                }
            }
        }

        // The card's own debounce works like the video button's: 700 ms from the last accepted
        // tap, with the timer reset on each bind.
        var lastClickTime = 0L
        containerView.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 700) {
                val action = data.contentInfoResult.action

                // For limit-buy action types, price entry 0 is cached as the standard price, entry
                // 1 as the special price, and a null remaining amount as an empty string.
                if (action?.type == PageType.LimitBuyInfo.code
                    || action?.type == PageType.LimitBuyList.code) {
                    val tempData = data.contentInfoResult.adPriceString
                    val standardPrice = tempData?.getOrElse(0) { "" }
                    val specialPrice = tempData?.getOrElse(1) { "" }
                    val quantity = data.contentInfoResult.remainingAmount ?: ""
                    GoodsDataCache.putDataWithCoupon(
                        action?.value,
                        data.contentInfoResult.contentImage,
                        data.contentInfoResult.title?.toString(),
                        specialPrice,
                        standardPrice,
                        quantity,
                    )
                    // The bitmap already shown in the card is reused when the drawable is a
                    // BitmapDrawable with a bitmap; otherwise the image is loaded asynchronously
                    // by URL.
                    val drawable = binding.twoCardImage.drawable
                    if (drawable is BitmapDrawable) {
                        if (drawable.bitmap!=null){
                            GoodsDataCache.putImage(data.contentInfoResult.contentImage,drawable.bitmap)
                        }else{
                            GoodsDataCache.loadImageAsync(itemView.context,data.contentInfoResult.contentImage)
                        }

                    }else{
                        GoodsDataCache.loadImageAsync(itemView.context,data.contentInfoResult.contentImage)
                      }


                }

                // A non-null actionV2 is forwarded in place of action, and in that case the
                // goods-detail caching below is skipped.
                if (data.contentInfoResult.actionV2 != null) {
                    onActionClick.invoke(data.contentInfoResult.actionV2 ?: ActionResult())
                    TvChannelHelper.INSTANCE.sendTvChannelClick(
                        data.contentInfoResult,
                        FragmentResourceUtils.getString(itemView, R.string.ga_label_video_play_video_play)

                    )
                } else {

                    // With a null action or null mdiv this expression is null rather than false,
                    // so caching runs only when an mdiv exists and does not contain "24".
                    if (action?.extraValue?.mdiv?.contains("24") == false){
                        if (action?.type == PageType.GoodsInfo.code) {
                            GoodsDataCache.putData(
                                action?.value,
                                data.contentInfoResult.contentImage,
                                data.contentInfoResult.title?.toString() ?: ""
                            )
                            GoodsDataCache.preloadImage(
                                containerView.context,
                                data.contentInfoResult.contentImage
                            )
                        }
                    }

                    // A null action is forwarded as a default ActionResult, so the click callback
                    // still fires.
                    onActionClick.invoke(action ?: ActionResult())
                    TvChannelHelper.INSTANCE.sendTvChannelClick(
                        data.contentInfoResult,
                        FragmentResourceUtils.getString(itemView, R.string.ga_label_video_play_video_play)

                    )

                }
                // The timestamp moves only on an accepted tap, so dropped taps do not extend the
                // window.
                lastClickTime = now
            }
        }

        // The market price is drawn with strike-through; a null price clears the text.
        SearchTextStyler.helper.setStrikeThroughText(
            binding.marketPrice,
            data.contentInfoResult.marketPrice ?: ""
        )

        ViewAccessibilityUtils.setAccessibleDescription(containerView, typeKey)
        // The wrapper's mdiv is reported on every bind, so a rebound holder reports again.
        impressListener.invoke(data.mdiv)
        binding.frameTag.setTagImage(data.contentInfoResult.getGoodsTagImages)

    }
}
