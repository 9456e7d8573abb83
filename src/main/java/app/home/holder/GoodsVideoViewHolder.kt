/*
 * Binds a HotVideoItem to a MoMoBanner whose pages use a custom layout filled by
 * GoodsItemRenderer, which draws the goods image, name, subtitle, prices and tags and wires tap
 * handlers. As in the banner holder, a callback set in init keeps currentPosition equal to the
 * shown page. bind sets the data first and then jumps to the saved page, or to a random one when
 * none is saved yet. A spacer view appears only when there are two or more pages, and every bind
 * reports mdiv to impressListener.
 */
package app.home.holder

import alarm.TvChannelHelper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.binding.BannerGuideBinding2
import app.binding.GoodsTagItemBinding
import app.home.items.HotVideoItem
import app.search.text.BaseViewHolder
import app.search.text.SearchTextStyler
import app.text.EudcFont
import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.momobannerlibrary.MoMoBanner
import goods2.GoodsDataCache
import java.util.Random
import extensions.getString
import app.view.hide
import app.view.show
import ui.transform.RoundedCornersTransformation

class GoodsVideoViewHolder(
    private val actionClickListener: (ActionResult) -> Unit,
    private val vodPlayClickListener: (Any?) -> Unit,
    private val impressListener: (Any?) -> Unit,
    val containerView: View
) : BaseViewHolder<HotVideoItem>(containerView) {

    private val binding: BannerGuideBinding2 by lazy { BannerGuideBinding2.bind(containerView) }
    /**
     * Stays -1 until the first page scroll, and bind reads it to choose the start page.
     */
    private var currentPosition = -1
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private val bannerView: MoMoBanner by lazy { binding.banner }
    private val bannerSpaceView: View by lazy { binding.bannerSpace }

    init {
        with(bannerView) {
            setCustomItemView(
                R.layout.goods_list_s_video_item_v2,
                GoodsItemRenderer()
            )

            pageChangeCallback?.let { unregisterOnPageChangeCallback(it) }
            // remember the page shown so a rebind keeps it
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    currentPosition = bannerView.getCurrentItem()
                }
            }
            registerOnPageChangeCallback(pageChangeCallback!!)
        }
    }

    override fun bind(
        position: Int,
        item: HotVideoItem
    ) {
        with(bannerView) {
            setData(item.items)
            setIndicatorBackground(R.color.banner_indicator_select)
            setIndicatorUnSelectBackground(R.color.banner_indicator_default)
            // the first bind starts on a random page
            setCurrentItem(
                if (currentPosition == -1 && getItemCount() > 0) {
                    // The data is set above, so the count is current here: with 5 items this picks
                    // 0 to 4.
                    Random().nextInt(getItemCount())
                } else currentPosition,
                false
            )
        }
        // One item hides the spacer and two or more show it.
        if (bannerView.getItemCount() > 1) bannerSpaceView.show()
        else bannerSpaceView.hide()
        impressListener(item.mdiv)
    }

    /**
     * A function object handed to setCustomItemView; the banner calls it with the inflated page
     * view, its index and that page's item.
     */
    private inner class GoodsItemRenderer : (
        View,
        Int,
        HotVideoItem.ContentItem?
    ) -> Unit {
        override fun invoke(
            viewHolder: View,
            position: Int,
            item: HotVideoItem.ContentItem?
        ) = with(viewHolder) {
            // A null item leaves the page view as it was, including any text and listeners set
            // earlier.
            if (item == null) return@with
            // The binding and its views are looked up again on every call, since these lazies are
            // local to one invocation.
            val binding by lazy { GoodsTagItemBinding.bind(viewHolder) }
            val imgThumb by lazy { binding.imgGoodsPicture }
            val txtGoodsName by lazy { binding.txtGoodsName }
            val txtGoodsSubTitle by lazy { binding.txtGoodsSubTitle }
            val txtGoodsPrice by lazy { binding.txtGoodsPrice }
            val imgVodPlay by lazy { binding.imgBannerVodPlay }
            val txtSoldOut by lazy { binding.txtSoldOut }
            val layoutGoods by lazy { binding.rootCopy }
            val txtMarketPrice by lazy { binding.tvMarketPrice }
            val frameTag by lazy { binding.tagLayer }

            // The image is center-cropped and corner-rounded, with the placeholder shown while it
            // loads.
            Glide.with(viewHolder.context)
                .load(item.contentImage)
                .placeholder(R.drawable.main_page_load_default)
                .centerCrop()
                .transform(RoundedCornersTransformation(5))
                .into(imgThumb)

            txtGoodsName.text = item.title.toString()
            // The EUDC typeface is applied only to titles flagged isMoWord.
            if (item.title.isMoWord) {
                txtGoodsName.typeface = EudcFont.loadEudcTypeface(viewHolder.context)
            }

            // A blank subtitle hides the view instead of showing empty text.
            if (!item.subTitle.isBlank()) {
                txtGoodsSubTitle.show()
                txtGoodsSubTitle.text = item.subTitle
            } else {
                txtGoodsSubTitle.hide()
            }

            val style = SearchTextStyler.helper
            // The price parts are joined with single spaces, so ["NT$", "1,200"] becomes "NT$
            // 1,200" before formatting.
            style.setFormattedPrice(
                txtGoodsPrice,
                item.adPriceStrings.joinToString(separator = " ")
            )

            // The play icon appears only for items with a video URL, and the sold-out label is
            // always hidden here.
            if (item.hasVodUrl()) imgVodPlay.show() else imgVodPlay.hide()
            txtSoldOut.hide()

            // taps within 700 ms of the last handled one are ignored
            var lastItemClickTime = 0L
            // lastItemClickTime is captured fresh on each renderer call, so rebinding resets the
            // window. With a tap handled at 1000 ms, a tap at 1500 ms is ignored (500 ≤ 700) and a
            // tap at 1800 ms is handled (800 > 700).
            layoutGoods.setOnClickListener { view ->
                val now = System.currentTimeMillis()
                if (now - lastItemClickTime > 700L) {
                    // Goods items are cached and their image preloaded before the action is sent,
                    // and a click event with the goods label follows.
                    if (item.isGoods) {
                        GoodsDataCache.putData(
                            item.action.value,
                            item.contentImage,
                            item.title.toString()
                        )
                        GoodsDataCache.preloadImage(viewHolder.context, item.contentImage)
                    }
                    actionClickListener(item.action)
                    TvChannelHelper.INSTANCE.sendTvChannelClick(
                        item.contentInfo,
                        viewHolder.getString(R.string.ga_label_video_play_video_goods)
                    )
                    // The time is stored only for handled taps, so ignored taps do not stretch the
                    // window.
                    lastItemClickTime = now
                }
            }

            var lastVodImgLickTime = 0L
            // The play icon has its own 700 ms window, apart from the card tap, and reports
            // contentInfo with the play label.
            imgVodPlay.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastVodImgLickTime > 700L) {
                    vodPlayClickListener(item.contentInfo)
                    TvChannelHelper.INSTANCE.sendTvChannelClick(
                        item.contentInfo,
                        viewHolder.getString(R.string.ga_label_video_play_video_play)
                    )
                    lastVodImgLickTime = now
                }
            }

            frameTag.setTagImage(item.tagImages)
            // The market price is drawn with a strike-through.
            style.setStrikeThroughText(txtMarketPrice, item.marketPrice)
        }
    }
}
