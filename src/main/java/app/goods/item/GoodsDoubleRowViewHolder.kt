/*
 * Binds one goods card item into a two-column grid cell. The cell has an image banner carousel,
 * text fields styled through SearchTextStyler, and favorite, cart and video icons. User actions
 * are forwarded to ListScreenCallbacks. Because holders are reused, bindView resets every per-item
 * setting on each bind: visibility, typeface, listeners and the banner page callback, where the
 * previous one is swapped out first. Banner and whole-cell taps store the banner images and
 * current page in GoodsDataCache, then report the click with a transition parameter.
 */
package app.goods.item

import alarm.CacheWrapper
import alarm.ListUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.badge.BadgeDrawer
import app.home.model.GoodsCardItem
import app.search.text.BaseViewHolder
import app.search.text.SearchTextStyler
import app.text.EudcFont
import callbacks.ListScreenCallbacks
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.components.animateicon.AnimationIcon
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import com.dorviria.momobannerlibrary.MoMoBanner
import goods2.GoodsDataCache
import search.goods.ClassificationPageType
import app.view.hide
import app.view.show

class GoodsDoubleRowViewHolder(
    val containerView: View,
    val actionListener: ListScreenCallbacks,
    private val viewPool: RecyclerView.RecycledViewPool,
) : BaseViewHolder<Any?>(containerView) {

    private lateinit var pageCallback: ViewPager2.OnPageChangeCallback

    val doubleRowLayout: ConstraintLayout by lazy { containerView.findViewById(R.id.double_row_item) }
    val banner: MoMoBanner by lazy { containerView.findViewById(R.id.double_item_banner) }
    val vodPic: ImageView by lazy { containerView.findViewById(R.id.double_item_vod_pic) }
    val limitPic: ImageView by lazy { containerView.findViewById(R.id.item_limit_pic) }
    val name: TextView by lazy { containerView.findViewById(R.id.item_name) }
    val subTitle: TextView by lazy { containerView.findViewById(R.id.item_sub_title) }
    val price: TextView by lazy { containerView.findViewById(R.id.item_price) }
    val favPic: AnimationIcon by lazy { containerView.findViewById(R.id.item_fav_pic) }
    val soldStatus: TextView by lazy { containerView.findViewById(R.id.item_goods_sold_status) }
    val imgBuyCar: ImageView by lazy { containerView.findViewById(R.id.item_buy_pic) }
    val connorImage: ImageView? by lazy { containerView.findViewById<ImageView>(R.id.connor_image) }
    val layStatusIcon: TextView by lazy { containerView.findViewById(R.id.item_status_icon) }
    val tvTotalSalesInfo: TextView by lazy { containerView.findViewById(R.id.tvTotalSaleAmount) }
    val frameTag: ResizeTagImageLayer by lazy { containerView.findViewById(R.id.frame_tag) }
    /**
     * Read at construction, which forces the lazy name lookup early. It lets an item without the
     * EUDC font restore the original typeface after a reused holder showed one that had it.
     */
    private val defaultNameTypeface = name.typeface
    private val tagDrawableFactory = BadgeDrawer(containerView.context)

    override fun bind(position: Int, data: Any?) {
        // A null or non-GoodsCardItem value throws ClassCastException here.
        val item = data as GoodsCardItem
        bindView(position, item)
    }

    fun bindView(position: Int, item: GoodsCardItem) {
        banner.setViewPool(viewPool)

        banner.setIndicatorStyle("ig")
        banner.setIndicatorBackground(R.color.momo_color)
        banner.setIndicatorUnSelectBackground(R.color.banner_indicator_default)
        // Without this unregister, callbacks capturing earlier items would keep firing and toggle
        // vodPic and frameTag using stale item data.
        if (::pageCallback.isInitialized) {
            banner.unregisterOnPageChangeCallback(pageCallback)
        }

        pageCallback = object : ViewPager2.OnPageChangeCallback() {
            // This runs on every scroll frame. On page 0 the video icon follows
            // item.shouldShowVideo and the tag frame is shown. On any other page both are hidden,
            // so swiping from page 0 to page 1 hides both.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (position == 0) {
                    vodPic.run { if (item.shouldShowVideo()) show() else hide() }
                    frameTag.show()
                } else {
                    vodPic.hide()
                    frameTag.hide()
                }
            }
        }
        banner.registerOnPageChangeCallback(pageCallback)

        banner.setPlaceHolder(R.drawable.main_page_load_default)

        banner.setData(item.goodsInfo.bannerImages)
        // Every banner index gets the same handlers. The page is read later from getCurrentItem,
        // not from the index captured here.
        item.goodsInfo.bannerImages.forEachIndexed { index, _ ->
            banner.setClickListener(index) { view -> onBannerClick(item, this, banner, view) }
            banner.setLongClickListener(index) { view -> onBannerLongClick(this, item, view) }
        }

        connorImage?.run {
            // The badge is rebuilt from positionLabel on each bind and hidden otherwise, so a
            // reused holder never keeps an old rank badge.
            if (item.isWithinPositionLimit) {
                setImageDrawable(tagDrawableFactory.createBadge(item.positionLabel))
                show()
            } else {
                hide()
            }
        }

        SearchTextStyler.helper.apply {
            setIconVisible(vodPic, item.vodUrlOrEmpty)
            setViewVisible(limitPic, item.isAdultRestricted)
            bindTaggedText(name, item.goodsName.toString(), item.goodsTag)
            bindOptionalText(subTitle, item.goodsSubName)
            setFormattedPrice(price, item.goodsPrice)
            setTextWithSize(soldStatus, item.onSaleDescription, false)
            bindIconSpans(itemView.context, layStatusIcon, item.icons)
            bindTotalSales(tvTotalSalesInfo, item.totalSalesInfo)
        }

        // The requested state is the inverse of the current one, so a tracked item reports false
        // to onFavClick.
        favPic.setPicView(item.isTracked) { actionListener.onFavClick(item.goodsInfo, !item.isTracked) }

        // The EUDC typeface is applied only when isMoWord matches; otherwise the holder's first
        // typeface is restored.
        if (item.goodsName.isMoWord) {
            name.typeface = EudcFont.instance.loadTypeface(containerView.context)
        } else {
            name.typeface = defaultNameTypeface
        }

        // Both branches are needed because a reused holder may still have the cart and favorite
        // icons hidden from an activity-group item.
        if (item.categoryType == ClassificationPageType.ActivityGroup.code) {
            imgBuyCar.hide()
            favPic.hide()
        } else {
            imgBuyCar.show()
            favPic.show()
        }

        doubleRowLayout.setOnClickListener { view -> onItemClick(item, this, view) }
        doubleRowLayout.setOnLongClickListener { view -> onItemLongClick(this, item, view) }

        imgBuyCar.setOnClickListener { view -> onBuyCarClick(this, item, view) }

        // Taps on the video icon go to onFavClick, which calls onVodPlay with the video URL, goods
        // name, action and goods code.
        vodPic.setOnClickListener { view -> onFavClick(this, item, view) }

        // Every fourth item asks the listener to load more
        if (item.position % 4 == 0) {
            // This fires on every bind of positions 0, 4, 8 and so on, including rebinds after
            // scrolling back. The listener may therefore receive repeated calls for the same
            // position.
            actionListener.onLoadMore(containerView)
        }

        frameTag.setTagImage(item.goodsTagImages)
    }

    private fun onBannerClick(
        item: GoodsCardItem,
        holder: GoodsDoubleRowViewHolder,
        banner: MoMoBanner,
        view: View,
    ) {
        // The cached entry records the current banner page so the next screen can start from the
        // same image.
        GoodsDataCache.putGoods(
            view.context,
            CacheWrapper(item.goodsInfo.bannerImages, item.goodsCode, item.goodsName, holder.banner.getCurrentItem())
        )
        // The current page and both image lists go to ListUtils.findIndexOffset. Its result,
        // together with the banner as the shared view, forms the transition parameter.
        val currentPosition = holder.banner.getCurrentItem()
        holder.actionListener.onGoodsClick(
            item.goodsInfo,
            GoodsDetailActivity.TransitionParameter(
                banner,
                ListUtils.findIndexOffset(item.goodsInfo.externalImgUrlArray, item.goodsInfo.bannerImages, currentPosition),
            )
        )
    }

    private fun onBannerLongClick(
        holder: GoodsDoubleRowViewHolder,
        item: GoodsCardItem,
        view: View,
    ): Boolean =
        true.also {
            holder.actionListener.onGoodsLongClick(item.goodsInfo, null)
        }

    private fun onItemClick(
        item: GoodsCardItem,
        holder: GoodsDoubleRowViewHolder,
        view: View,
    ) {
        // Same flow as onBannerClick, except the transition uses the tapped cell instead of the
        // banner.
        GoodsDataCache.putGoods(
            view.context,
            CacheWrapper(item.goodsInfo.bannerImages, item.goodsCode, item.goodsName, holder.banner.getCurrentItem())
        )
        val currentPosition = holder.banner.getCurrentItem()
        holder.actionListener.onGoodsClick(
            item.goodsInfo,
            GoodsDetailActivity.TransitionParameter(
                view,
                ListUtils.findIndexOffset(item.goodsInfo.externalImgUrlArray, item.goodsInfo.bannerImages, currentPosition),
            )
        )
    }

    private fun onItemLongClick(
        holder: GoodsDoubleRowViewHolder,
        item: GoodsCardItem,
        view: View,
    ): Boolean =
        true.also {
            holder.actionListener.onGoodsLongClick(item.goodsInfo, null)
        }

    private fun onBuyCarClick(
        holder: GoodsDoubleRowViewHolder,
        item: GoodsCardItem,
        view: View,
    ) {
        holder.actionListener.onBuyClick(item.goodsInfo, null)
    }

    private fun onFavClick(
        holder: GoodsDoubleRowViewHolder,
        item: GoodsCardItem,
        view: View,
    ) {
        // This reads only item fields. The holder and view arguments supply the listener, and the
        // video URL falls back through vodUrlOrEmpty.
        holder.actionListener.onVodPlay(
            item.vodUrlOrEmpty,
            item.goodsName.toString(),
            item.action,
            item.goodsCode
        )
    }
}
