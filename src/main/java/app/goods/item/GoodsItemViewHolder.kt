/*
 * Binds a goods list row held in a ConstraintLayout: status text or icon spans, a favourite
 * toggle, the name, subtitle, price and sales, optional book or car details, a corner tag image
 * and an image banner. Views are looked up lazily by id, except the name view, which is resolved
 * at construction to capture its default typeface. Row clicks and banner clicks both cache the
 * goods together with the banner's current page, then call onGoodsClick with a transition
 * parameter built from the banner. Author and press clicks go through dispatchClick.
 */
package app.goods.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.binding.SingleRowItemBinding
import app.home.model.GoodsCardItem
import app.search.text.BaseViewHolder
import app.search.text.BookCarDataBinder
import app.search.text.SearchTextStyler
import app.text.EudcFont
import app.view.hide
import app.view.show
import alarm.CacheWrapper
import alarm.ListUtils
import callbacks.ListScreenCallbacks
import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.components.animateicon.AnimationIcon
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import goods2.GoodsDataCache

class GoodsItemViewHolder(val containerView: View, val listener: ListScreenCallbacks) :
    BaseViewHolder<GoodsCardItem>(containerView) {
    private val rootLayout by lazy { containerView.findViewById<ConstraintLayout>(R.id.root) }
    private val nameView by lazy { containerView.findViewById<TextView>(R.id.item_name) }
    /**
     * Reading typeface here forces the lazy nameView lookup during construction; the stored value
     * restores ordinary names after EUDC ones.
     */
    private val defaultNameTypeface = nameView.typeface
    private val subTitleView by lazy { containerView.findViewById<TextView>(R.id.item_sub_title) }
    private val priceView by lazy { containerView.findViewById<TextView>(R.id.item_price) }
    private val favPicView by lazy { containerView.findViewById<AnimationIcon>(R.id.item_fav_pic) }
    private val statusIconView by lazy { containerView.findViewById<TextView>(R.id.item_status_icon) }
    private val statusView by lazy { containerView.findViewById<TextView>(R.id.item_status) }
    private val connorImageView by lazy { containerView.findViewById<ImageView>(R.id.connor_image) }
    private val buyPicView by lazy { containerView.findViewById<ImageView>(R.id.item_buy_pic) }
    private val singleLayout by lazy { containerView.findViewById<ConstraintLayout>(R.id.include4) }
    private val authorView by lazy { containerView.findViewById<TextView>(R.id.item_author) }
    private val pressView by lazy { containerView.findViewById<TextView>(R.id.item_press) }
    private val pressDateView by lazy { containerView.findViewById<TextView>(R.id.item_press_date) }
    private val rankImageView by lazy { containerView.findViewById<ImageView>(R.id.img_rank) }
    private val rankTextView by lazy { containerView.findViewById<TextView>(R.id.txt_rank) }
    private val salesInfoView by lazy { containerView.findViewById<TextView>(R.id.tvTotalSaleAmount) }
    private val singleRowBinding by lazy { SingleRowItemBinding.bind(containerView.findViewById(R.id.single_row)) }


    /**
     * Holds singleLayout's constraints as they were at construction, cloned in init, and is handed
     * to bindBookCarData on every bind.
     */
    private val constraintSet = ConstraintSet()

    init {
        // The rank image and rank text are hidden once here and are never shown by this holder's
        // bind.
        rankImageView.hide()
        rankTextView.hide()
        constraintSet.clone(singleLayout)
    }


    override fun bind(position: Int, goods: GoodsCardItem) {

        // The status text and the icon line are exclusive: one is shown and the other hidden, so a
        // recycled row never keeps both.
        if (goods.hasGoodsStatusText()) {
            statusView?.apply {
                text = goods.getGoodsStatusText()
                show()
            }
            statusIconView.hide()
        } else {
            statusView.hide()
            statusIconView?.also {
                SearchTextStyler.helper.bindIconSpans(containerView.context, it, goods.icons)
                it.show()
            }
        }


        favPicView.setPicView(goods.isTracked) {
            // The listener receives the requested new state, which is the opposite of isTracked as
            // captured at this bind.
            listener.onFavClick(goods.goodsInfo, !goods.isTracked)

        }

        SearchTextStyler.helper.bindTaggedText(nameView, goods.goodsName.toString(), goods.goodsTag)
        SearchTextStyler.helper.bindOptionalText(subTitleView, goods.goodsSubName)
        SearchTextStyler.helper.setFormattedPrice(priceView, goods.goodsPrice)
        SearchTextStyler.helper.bindTotalSales(salesInfoView, goods.totalSalesInfo)
        singleLayout.apply {
            SearchTextStyler.helper.bindBookCarData(
                this,
                BookCarDataBinder(authorView, pressView, pressDateView),
                constraintSet,
                goods.bookData,
                goods.carData,
                true
            ) {
                // A null impression action is replaced with an empty ActionResult, so onImpress
                // always receives a value.
                listener.onImpress(it ?: ActionResult())
            }
            // The book and car section is hidden only when the book data is null or empty and the
            // car data is null.
            if (goods.bookData.isNullOrEmpty() && goods.carData == null) {
                hide()
            } else {
                show()
            }
        }

        // findViewById yields null when the layout has no connor_image view, and in that case the
        // tag image is skipped.
        if (connorImageView != null) {
            if (!goods.imgTagUrl.isNullOrEmpty()) {
                Glide.with(containerView.context).load(goods.imgTagUrl).into(connorImageView)
                connorImageView.show()
            } else {
                connorImageView.hide()
            }
        }

        if (goods.goodsName.isMoWord) {
            nameView.typeface = EudcFont.loadEudcTypeface(containerView.context)
        } else {
            nameView.typeface = defaultNameTypeface
        }

        rootLayout.setOnClickListener {
            singleRowBinding.run {
               // The cache entry is written before onGoodsClick is called, and both read
               // banner.currentItem at click time.
               GoodsDataCache.putGoods(
                   itemView.context,
                    CacheWrapper(
                        goods.imgTypeUrls,
                        goods.goodsCode,
                        goods.goodsName,
                        banner.currentItem
                    )
                )
                // The transition parameter pairs the banner view with an offset from
                // ListUtils.findIndexOffset, computed over the external image URLs, the typed
                // image URLs and the current page.
                listener.onGoodsClick(goods.goodsInfo,GoodsDetailActivity.TransitionParameter(
                    banner,
                    ListUtils.findIndexOffset(
                        goods.goodsInfo.externalImgUrlArray,
                        goods.imgTypeUrls,
                        banner.currentItem
                    )
                    )
                )
            }
        }

        rootLayout.setOnLongClickListener {
            listener.onGoodsLongClick(goods.goodsInfo, null)
            // Returning true consumes the long click, so no ordinary click follows it.
            true
        }
        buyPicView.setOnClickListener {
            listener.onBuyClick(goods.goodsInfo, null)
        }
        // The author and press views route through dispatchClick, which checks each view's tag at
        // click time.
        authorView.setOnClickListener { dispatchClick(goods.goodsInfo, it) }
        pressView.setOnClickListener { dispatchClick(goods.goodsInfo, it) }
        // Notified on every fourth bound item
        if (position % 4 == 0) {
            listener.onLoadMore(containerView)
        }


        singleRowBinding.run {
            // Uses the same caching and navigation as the row click, so tapping the banner behaves
            // like tapping the row.
            banner.onBannerClickListener = {
                GoodsDataCache.putGoods(
                    itemView.context,
                    CacheWrapper(
                        goods.imgTypeUrls,
                        goods.goodsCode,
                        goods.goodsName,
                        banner.currentItem
                    )
                )

                listener.onGoodsClick(
                    goods.goodsInfo,
                    GoodsDetailActivity.TransitionParameter(
                        banner,
                        ListUtils.findIndexOffset(
                            goods.goodsInfo.externalImgUrlArray,
                            goods.imgTypeUrls,
                            banner.currentItem
                        )
                    )
                )
            }
            banner.onBannerLongClickListener = { listener.onGoodsLongClick(goods.goodsInfo, null) }

            banner.onVodClickListener = {
                listener.onVodPlay(
                    goods.getVodUrlOrEmpty(),
                    goods.goodsName.toString(),
                    goods.getAction(),
                    goods.goodsCode
                )
            }
            banner.setBannerInfo(goods.toCustomViewData())
        }
    }
    fun dispatchClick(goodsInfoListResult: GoodsInfoListResult, view: View) {
        // A view whose tag is an ActionResult triggers onRefresh with that action. Any other tag,
        // including null, falls back to opening the goods through onGoodsClick with no transition.
        if (view.tag is ActionResult) {
            listener.onRefresh(view.tag as ActionResult)
        } else {
            listener.onGoodsClick(goodsInfoListResult, null)
        }
    }
}
