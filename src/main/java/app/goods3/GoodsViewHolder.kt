/*
 * Binds a double-row goods card: name text and color, product and background images, and tap
 * handling on both the card and its price button. Each accepted tap first calls
 * GoodsImageBinder.talleZoClick and then asks the listener to open the goods detail. Taps are
 * debounced at 700 ms. SearchListRenderStyleFlagHelper.preferenceValue picks which background URL
 * loads, and value 2 also outlines the price button in the name color. The binding and view
 * references are resolved once per holder and reused across binds.
 */
package app.goods3

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import app.binding.DoubleRowItemBinding
import app.core.SearchListRenderStyleFlagHelper
import app.search.text.BaseViewHolder
import app.search.text.SearchTextStyler
import app.search2.GoodsListItem
import util.ViewUtils
import goodslist.ui.GoodsListCallback

class GoodsViewHolder(itemView: View, private val listener: GoodsListCallback) :
    BaseViewHolder<Any?>(itemView) {

    /**
     * The binding is built from itemView on first use; the view fields below read from it lazily,
     * so each view lookup happens once per holder.
     */
    private val binding by lazy { DoubleRowItemBinding.bind(itemView) }
    private val nameView by lazy { binding.edmTitle }
    private val picView by lazy { binding.itemPic }
    private val priceView by lazy { binding.edmBtn }
    private val backgroundView by lazy { binding.ivBackground }

    override fun bind(
        position: Int,
        t: Any?
    ) {
        val item = t as GoodsListItem
        bindItem(position, item)
    }

    fun bindItem(position: Int, t: GoodsListItem) {
        val searchFlowResult = t.goodsListResult
        SearchTextStyler.helper.setTextOrEmpty(nameView, searchFlowResult.goodsName?.toString())
        nameView.setTextColor(ViewUtils.parseColor(searchFlowResult.goodsNameColor))
        // This timestamp is a local captured by the card's click lambda, so each bind starts a
        // fresh debounce. The card keeps its timestamp apart from the price button's, so each view
        // debounces on its own.
        var priceViewAfterTouchTime = 0L
        itemView.setOnClickListener {

            val now = System.currentTimeMillis()
            // The time moves forward only when a tap is accepted. Taps at 1000, 1500 and 1800 ms:
            // 1000 opens, 1500 is dropped (500 is not over 700), and 1800 opens (800 over 700).
            if (now - priceViewAfterTouchTime > 700) {
                GoodsImageBinder.companion.talleZoClick(itemView.context, t, searchFlowResult)
                listener.onGoodsDetailOpen(searchFlowResult, null)
                priceViewAfterTouchTime = now
            }
        }
        // Dims the price text to alpha 76 of 255 while pressed or moved, and restores full alpha
        // on any other action such as up or cancel.
        priceView.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    priceView.setTextColor(priceView.textColors.withAlpha(76))
                }
                else -> priceView.setTextColor(priceView.textColors.withAlpha(255))
            }

            // Returning false leaves the event unconsumed, so the click listener below still
            // fires.
            false
        }
        var priceViewClickTime = 0L
        priceView.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - priceViewClickTime > 700) {
                GoodsImageBinder.companion.talleZoClick(itemView.context, t, searchFlowResult)
                listener.onGoodsDetailOpen(searchFlowResult, null)
                priceViewClickTime = now
            }

        }

        // A missing image or background URL is passed as an empty string.
        GoodsImageBinder.companion.loadImages(
            itemView.context,
            searchFlowResult.imgUrl ?: "",
            picView,
            when (SearchListRenderStyleFlagHelper.preferenceValue) {
                // Style 1 uses the list background; every other value uses the card background.
                1 -> searchFlowResult.edmListBackgroundUrl ?: ""
                else -> searchFlowResult.edmCardBackgroundUrl ?: ""
            }, backgroundView
        )

        // mutate() gives this view its own drawable state, so the stroke does not spread to other
        // views that share the background. The cast requires the price button's background to be a
        // GradientDrawable.
        if (SearchListRenderStyleFlagHelper.preferenceValue == 2) {
            //出現外框
            val unwrappedDrawable: Drawable = priceView.background.mutate()
            (unwrappedDrawable as GradientDrawable).setStroke(
                ViewUtils.dpToPx(1f).toInt(), ViewUtils.parseColor(searchFlowResult.goodsNameColor))
            priceView.setTextColor(ViewUtils.parseColor(searchFlowResult.goodsNameColor))

        }
    }
}
