/*
 * Binds one limited-sale list row from a LimitBuyItemWrapper: banner, name, prices, discount
 * label, an action button and a remaining-count notice. Rows are recycled, so the original margin,
 * width, gravity and padding of the views that get restyled are captured once at construction.
 * applyStateLayout and setNoticeText then either restore those values or override them for each
 * BuyStatus. The button background is a plain tinted drawable for OnBuy and SoldOut, or a layered
 * one built by updateButton for ReadyToBuy; refreshButton reuses updateButton to change only the
 * notify state. Clicks go to the listener, with a 700 ms throttle.
 */
package app.holder.list

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.binding.GoodsBannerItemBinding2
import app.limitbuy.list.LimitBuyItemListener
import app.limitbuy.wrapper.LimitBuyItemWrapper
import app.model.product.BuyStatus
import app.search.text.BaseViewHolder
import app.search.text.SearchTextStyler
import app.text.EudcFont
import app.text.ViewStyles
import app.text.dpToPixel
import app.util.color
import app.util.drawable
import app.util.getStringZh
import app.view.hide
import app.view.show
import com.dorviria.mobile.shoppingv2.android.R

class LimitBuyViewHolder(
    private val containerView: View,
    private val listener: LimitBuyItemListener) :
    BaseViewHolder<Any?>(containerView) {

    /**
     * Accessing binding in the field initializers below forces it to bind during construction, so
     * the view is bound before any bind call.
     */
    private val binding by lazy { GoodsBannerItemBinding2.bind(getContainerView()) }
    /**
     * limitCount, remainingCount and buyLimit are overwritten on each bindView; remainingCount is
     * the value formatted into the OnBuy notice.
     */
    private var limitCount = 0
    private var remainingCount = 0
    private var buyLimit = 0
    /**
     * Original top margin from the layout, used to undo the 12dp margin a ReadyToBuy bind sets; 0
     * if the params are not ConstraintLayout params.
     */
    private val describeTopMargin =
        (binding.goodsDescribe.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin ?: 0
    /**
     * Baseline width, gravity and padding of remainingText; the ReadyToBuy branch of setNoticeText
     * restores width and padding from these after an OnBuy or SoldOut bind has changed them.
     */
    private val remainingWidth = binding.remainingText.layoutParams.width
    private val remainingGravity = binding.remainingText.gravity
    private val remainingPaddingLeft = binding.remainingText.paddingLeft
    private val remainingPaddingTop = binding.remainingText.paddingTop
    private val remainingPaddingRight = binding.remainingText.paddingRight
    private val remainingPaddingBottom = binding.remainingText.paddingBottom
    override fun bind(position: Int, item: Any?) {
        // Any item that is not a LimitBuyItemWrapper throws ClassCastException here.
        bindView(position, item as LimitBuyItemWrapper)
    }

    fun getContainerView():View{
        return containerView
    }

    /**
     * Changes only the notice button's text, color and background to match the notify state; the
     * notice text and click handlers are left as they are.
     */
    fun refreshButton(isMyLimitBuy: Boolean) {
        updateButton(isMyLimitBuy)
    }
    fun bindView(position: Int, t: LimitBuyItemWrapper) {
        // Local to this bind and captured by the lambda, so each rebind resets the throttle: taps
        // at t and t+500 ms fire once, and a tap at t+800 ms fires again.
        var lastClickTime: Long = 0
        itemView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 700) {
                // Reads adapterPosition at click time, while the noticeClick handlers below use
                // the position passed to bind.
                listener.onItemExposed(t.rawData, adapterPosition)
                lastClickTime = currentTimeMillis
            }
        }

        binding.banner.apply {
            onBannerClickListener = {
                listener.onItemExposed(t.rawData, adapterPosition)
            }
            onVodClickListener = {
                listener.onItemTrack(t.rawData)
            }
            setBannerInfo(t.toListItem())
        }

        binding.discountLabel.text = String.format(itemView.context.getStringZh(R.string.limit_buy_discount), t.fsDiscountText)

        // Runs before the texts are set; it chooses discount-label visibility, description margins
        // and color for the status.
        applyStateLayout(t.saleStatus)

        binding.goodsDescribe.text = t.subTitle
        binding.goodsName.apply {
            SearchTextStyler.helper.bindTaggedText(this, t.name.toString(), t.goodsTags)
            if (t.name.isMoWord) {
                // Only the Mo-word case assigns a typeface here.
                typeface = EudcFont.instance.loadTypeface(containerView.context)
            }
        }
        binding.salePrice.text = t.promoPriceSpan
        binding.originalPrice.apply {
            text = t.originalPriceSpan
            // Replaces the whole flag set with strike-through plus anti-alias.
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        limitCount = t.total
        remainingCount = t.remaining
        buyLimit = t.displayPercent

        // Each status sets the button style, the notice text and the click behavior of
        // noticeClick.
        when (t.saleStatus) {
            BuyStatus.OnBuy -> {
                setButtonStyle(R.string.limit_buy_buy_now, R.color.white, getTintDrawable2( R.color.momo_color))
                // The notice template comes from the wrapper's noticeTextRes and receives the
                // remaining count; for example, remaining 5 is inserted into that template.
                setNoticeText(BuyStatus.OnBuy, String.format(itemView.context.getStringZh(t.noticeTextRes), remainingCount))

                var clickTime =0L
                binding.noticeClick.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - clickTime > 700) {
                        // During OnBuy, a notice tap reports onItemExposed, the same call as a row
                        // tap.
                        listener.onItemExposed(t.rawData, position)
                        clickTime = currentTimeMillis
                    }
                }
            }

            BuyStatus.ReadyToBuy -> {
                // noticeMeStatus true gives the cancel style, with an orange label on white; false
                // gives the notify-me style, with a white label on orange.
                updateButton(t.noticeMeStatus)
                setNoticeText(BuyStatus.ReadyToBuy, String.format(itemView.context.getStringZh(R.string.limit_buy_notice_text), "${t.total}"))

                var clickTime =0L
                binding.noticeClick.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - clickTime > 700) {
                        // During ReadyToBuy, a notice tap goes to onItemClick instead of
                        // onItemExposed.
                        listener.onItemClick(t.rawData, position)
                        clickTime = currentTimeMillis
                    }
                }
            }

            BuyStatus.SoldOut -> {
                setButtonStyle(
                    R.string.limit_buy_already_sold_out,
                    R.color.gray_888888,
                    getTintDrawable2( R.color.goods_detail_bg_btn_soldout_not_click_color)
                )
                setNoticeText(BuyStatus.SoldOut, String.format(itemView.context.getStringZh(R.string.limit_buy_notice_sold_out), "${t.total}"))
                // A later OnBuy or ReadyToBuy bind makes the button clickable again, because
                // View.setOnClickListener marks the view clickable.
                binding.noticeClick.isClickable = false
            }
            else -> {}
        }
    }

    /**
     * Stacks an outline layer under a solid fill inset by 3 px on every side, so the outline shows
     * as a 3 px border. The colors swap with the state: notified gives a white fill in an orange
     * border, and not notified gives an orange fill in a white border.
     */
    private fun createButtonBackground(isMyLimitBuy: Boolean): Drawable {
        val page_color = ContextCompat.getColor(itemView.context, R.color.limit_buy_orange)
        val white = ContextCompat.getColor(itemView.context, R.color.white)
        val bg = if (isMyLimitBuy)
            ViewStyles.createTintedDrawable(
                R.drawable.bg_limit_notice_button_solid,
                white
            )
        else
            ViewStyles.createTintedDrawable(
                R.drawable.bg_limit_notice_button_solid,
                page_color
            )
        val frame = if (isMyLimitBuy)
            ViewStyles.createTintedDrawable(
                R.drawable.bg_limit_notice_button_outline,
                page_color
            )
        else
            ViewStyles.createTintedDrawable(
                R.drawable.bg_limit_notice_button_outline,
                white
            )

        val layer = LayerDrawable(arrayOf(frame, bg))
        // Layer 1 is the fill; the insets are raw pixels, not dp.
        layer.setLayerInset(1, 3, 3, 3, 3)
        return layer

    }

    private fun setButtonStyle(textResId: Int, textColorResId: Int, background: Drawable) {
        with(binding.noticeClick) {
            text = itemView.context.getStringZh(textResId)
            setTextColor(itemView.context.color(textColorResId))
            this.background = background
        }
    }

    /**
     * OnBuy and SoldOut show the discount label and use a 5dp start margin with the original top
     * margin. ReadyToBuy hides the label and uses 10dp and 12dp. Other statuses leave the layout
     * unchanged.
     */
    private fun applyStateLayout(status: BuyStatus) {
        val layoutParams =
            binding.goodsDescribe.layoutParams as? ConstraintLayout.LayoutParams

        when (status) {
            BuyStatus.OnBuy, BuyStatus.SoldOut -> {
                binding.discountLabel.show()
                layoutParams?.marginStart = itemView.context.dpToPixel(5)
                layoutParams?.topMargin = describeTopMargin
                // Assigning the params back applies the margin changes to the view.
                binding.goodsDescribe.layoutParams = layoutParams
                binding.goodsDescribe.setTextColor(itemView.context.color(R.color.rad_dd2726))
            }

            BuyStatus.ReadyToBuy -> {
                binding.discountLabel.hide()
                layoutParams?.marginStart = itemView.context.dpToPixel(10)
                layoutParams?.topMargin = itemView.context.dpToPixel(12)
                binding.goodsDescribe.layoutParams = layoutParams
                binding.goodsDescribe.setTextColor(itemView.context.color(R.color.limit_buy_price))
            }

            else -> {}
        }
    }

    private fun updateButton(isMyLimitBuy: Boolean) {
        val background = createButtonBackground(isMyLimitBuy)
        if (isMyLimitBuy) {
            setButtonStyle(R.string.limit_buy_notice_cancel, R.color.limit_buy_orange, background)
        } else {
            setButtonStyle(R.string.limit_buy_notice_me, R.color.white, background)
        }
    }

    /**
     * OnBuy and SoldOut make the notice wrap its content, with a pill background and 7dp side
     * padding. ReadyToBuy restores the captured width and padding, aligns the text to the bottom
     * and removes the background.
     */
    private fun setNoticeText(status: BuyStatus, text: String) {
        with(binding.remainingText) {
            when (status) {
                BuyStatus.OnBuy, BuyStatus.SoldOut -> {
                    val constraintWidth = ConstraintSet()
                    // Cloning copies the current constraints of every child of the root, so
                    // applyTo changes only this view's width.
                    constraintWidth.clone(binding.root)
                    constraintWidth.constrainWidth(id, ConstraintSet.WRAP_CONTENT)
                    constraintWidth.applyTo(binding.root)

                    setText(text)
                    gravity = remainingGravity
                    setTextColor(itemView.context.color(R.color.black))
                    background = itemView.context.drawable(R.drawable.bg_limit_buy_onbuy_remaining)
                    setPadding(itemView.context.dpToPixel(7), 0, itemView.context.dpToPixel(7), 0)
                }

                BuyStatus.ReadyToBuy -> {
                    layoutParams = layoutParams.apply { width = remainingWidth }
                    setPadding(remainingPaddingLeft, remainingPaddingTop, remainingPaddingRight, remainingPaddingBottom)
                    setText(text)
                    gravity = Gravity.BOTTOM
                    setTextColor(itemView.context.color(R.color.limit_buy_price_2))
                    this.background = null
                }

                else -> {}
            }
        }
    }

    /**
     * Tints bg_limit_button with a resolved color resource; used for the OnBuy and SoldOut
     * buttons.
     */
    fun getTintDrawable2(colorResId: Int): Drawable {
        return ViewStyles.createTintedDrawable(
            R.drawable.bg_limit_button,
            ContextCompat.getColor(itemView.context, colorResId),
        )
    }
}
