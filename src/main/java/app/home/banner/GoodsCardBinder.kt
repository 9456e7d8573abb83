/*
 * Fills a goods card's views from a ContentInfoResult and handles taps on the card, using
 * companion functions that need no instance. bindGoodsCard sets the image, title, two-part price,
 * struck-through market price, video icon, promotion label and tag images. handleCardClick may
 * cache the image and title for a goods-info page before forwarding the action.
 */
package app.home.banner

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.action.PageType
import app.common.ValueChecks
import goods2.GoodsDataCache
import app.search.text.SearchTextStyler
import util.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType

abstract class GoodsCardBinder {

    companion object {
        fun bindGoodsCard(
            contentInfo: ContentInfoResult,
            ivGoodsPicture: ImageView,
            ivVodPlay: ImageView,
            tvLive: TextView,
            tvGoodsName: TextView,
            tvPrice0: TextView,
            tvPrice1: TextView,
            marketPrice: TextView,
            type: HomePageType,
            frameTag: ResizeTagImageLayer,
            context: Context
        ) {
            // SIZE_ORIGINAL loads the image at its full pixel size rather than the view's size,
            // and the placeholder shows until the image arrives.
            Glide.with(ivGoodsPicture)
                .load(contentInfo.contentImage)
                .override(SIZE_ORIGINAL)
                .placeholder(R.drawable.main_page_load_default)
                .into(ivGoodsPicture)

            contentInfo.title.let { title ->
                tvGoodsName.text = title?.toString() ?: ""
                // Only a true isMoWord switches to the loaded typeface; false or null leaves
                // whatever typeface the view already had.
                title?.isMoWord?.let { isMoWord ->
                    if (isMoWord)
                        tvGoodsName.typeface = app.text.EudcFont.loadEudcTypeface(context)
                }
            }

            val priceString = contentInfo.adPriceString
            if (ValueChecks.hasItems(priceString)) {
                // The first two entries of the price list go to the two price views, and a missing
                // entry becomes empty text. For example, a one-item list fills tvPrice0 and clears
                // tvPrice1.
                tvPrice0.text = priceString?.let { if (it.lastIndex >= 0) it[0] else "" }
                tvPrice1.text = priceString?.let { if (it.lastIndex >= 1) it[1] else "" }
                // When the second part equals this fixed label, the first part is cleared and
                // tvPrice1 takes Price15TextStyle instead of Price17TextStyle.
                if (tvPrice1.text == "熱銷一空") {
                    tvPrice0.text = ""
                    TextViewCompat.setTextAppearance(tvPrice1, R.style.Price15TextStyle)
                } else {
                    TextViewCompat.setTextAppearance(tvPrice1, R.style.Price17TextStyle)
                }
            } else {
                tvPrice0.text = ""
                tvPrice1.text = ""
            }

            contentInfo.marketPrice.let {
                SearchTextStyler.helper.setStrikeThroughText(marketPrice, it.orEmpty())
            }

            ivVodPlay.visibility =
                if (ValueChecks.hasText(contentInfo.liveUrl) || ValueChecks.hasText(contentInfo.vodUrl)) View.VISIBLE else View.INVISIBLE

            if (ValueChecks.hasText(contentInfo.tvPromoteText)) {
                ViewUtils.show(tvLive)
                tvLive.text = contentInfo.tvPromoteText
            } else {
                ViewUtils.invisible(tvLive)
            }

            frameTag.setTagImage(contentInfo.getGoodsTagImages)
        }

        fun handleCardClick(
            view: View,
            contentInfoResult: ContentInfoResult,
            onActionClick: (ActionResult) -> Unit
        ) {
            contentInfoResult.action?.let { action ->
                if (action.extraValue?.mdiv?.contains("24") == false) {
                    if (action.type == PageType.GoodsInfo.code) {
                        GoodsDataCache.putData(
                            action.value,
                            contentInfoResult.contentImage,
                            contentInfoResult.title?.toString()
                        )
                        GoodsDataCache.preloadImage(
                            view.context,
                            contentInfoResult.contentImage
                        )
                    }
                }
            }
            // The callback runs for every tap, with a default ActionResult when the content has no
            // action.
            onActionClick(contentInfoResult.action ?: ActionResult())
        }
    }
}
