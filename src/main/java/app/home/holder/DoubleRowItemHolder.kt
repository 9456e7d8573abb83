/*
 * Binds one recommended goods entry to a card: image, title, subtitle, price, market price and tag
 * images, plus a click handler and an impression callback. Views are looked up lazily from
 * containerView once per holder and then reused on every bind.
 */
package app.home.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer
import app.search.text.BaseViewHolder
import app.search.text.SearchTextStyler
import app.text.EudcFont
import goods2.GoodsDataCache
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.home.items.RecommendGoodsItem
import util.ViewUtils

class DoubleRowItemHolder(
    private val onActionClick: (ActionResult) -> Unit,
    private val impressListener : (Any) -> Unit,
    private val containerView: View
) : BaseViewHolder<RecommendGoodsItem>(containerView) {
    private val itemLayout by lazy { containerView.findViewById<ConstraintLayout>(R.id.double_row_item) }
    private val itemPic by lazy { containerView.findViewById<ImageView>(R.id.double_item_pic) }
    private val soldStatus by lazy { containerView.findViewById<TextView>(R.id.item_goods_sold_status) }
    private val subTitle by lazy { containerView.findViewById<TextView>(R.id.item_sub_title) }
    private val itemName by lazy { containerView.findViewById<TextView>(R.id.item_name) }
    private val itemPrice by lazy { containerView.findViewById<TextView>(R.id.item_price) }
    private val marketPrice by lazy { containerView.findViewById<TextView>(R.id.tvMarketPrice) }
    private val frameTag by lazy { containerView.findViewById<ResizeTagImageLayer>(R.id.frame_tag) }
    /**
     * Evaluating this at construction forces the itemName lookup right away and keeps the layout's
     * own typeface. A recycled holder can then switch back after showing an isMoWord title.
     */
    private val defaultTitleTypeface = itemName.typeface

    override fun bind(position: Int, data: RecommendGoodsItem) {
        // The placeholder shows until the image arrives, then cross-fades. A new bind starts a new
        // Glide request into the same itemPic.
        Glide.with(containerView.context)
            .load(data.contentImage)

            .placeholder(R.drawable.main_page_load_default)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(itemPic)
        itemName.setText(data.title.toString())
        subTitle.setText(data.subTitle)
        // The typeface is only replaced for titles that pass isMoWord; other titles use the
        // typeface the view had when this holder was created.
        itemName.typeface = if (data.title.isMoWord) EudcFont.instance.loadTypeface(containerView.context) else defaultTitleTypeface
        SearchTextStyler.helper.apply {
            // Price parts are joined with single spaces, so ["12", "90"] gives "12 90", and an
            // empty list gives an empty string.
            setFormattedPrice(itemPrice, data.adPriceStrings.joinToString(" "))
            // The sold-status label is hidden on every bind, whatever the item holds.
            ViewUtils.hide(soldStatus)
            // The listener is replaced on each bind, so it always captures the item currently
            // shown.
            itemLayout.setOnClickListener {
                // Goods items cache their data and preload the image before the action runs
                if (data.isGoods) {
                    GoodsDataCache.putData(data.action.value, data.contentImage, data.title.toString())
                    GoodsDataCache.preloadImage(containerView.context, data.contentImage)
                }
                onActionClick.invoke(data.action)
            }
            setStrikeThroughText(marketPrice, data.marketPrice)
        }
        // This runs on every bind, so an item scrolled back into view reports its mdiv again.
        impressListener.invoke(data.mdiv)
        frameTag.setTagImage(data.tagImages)
    }
}
