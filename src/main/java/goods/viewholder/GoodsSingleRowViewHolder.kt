/*
 * Binds one tracked-goods row from a TalleZoWrapper: book or car details, name, promotion text,
 * price, total sales, a discount tag, an image banner and a selection overlay, styled through
 * SearchTextStyler.helper. User actions are passed on to the TalleZoCallback, and the actions that
 * open goods write them into GoodsDataCache first. bind must run on each reuse of the holder,
 * because it sets visibility, typeface and listeners afresh each time rather than relying on what
 * an earlier row left behind.
 */
package goods.viewholder

import alarm.CacheWrapper
import alarm.ListUtils
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import app.action.PageType
import app.binding.CartItemBinding
import app.binding.TrackCheckableRowBinding
import app.search.text.BaseViewHolder
import app.search.text.BookCarDataBinder
import app.search.text.SearchTextStyler
import app.text.EudcFont
import app.tallezo.TalleZoCallback
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.TotalSalesInfo
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import goods2.GoodsDataCache
import search.advance.model.TalleZoWrapper
import util.ViewUtils
import app.cache.CollectionUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorviria.mobile.domain.data.model.common.ActionResult

class GoodsSingleRowViewHolder(
    val binding: TrackCheckableRowBinding,
    private val listener: TalleZoCallback
) : BaseViewHolder<TalleZoWrapper>(binding.root) {
    /**
     * Snapshot of the row layout's constraints, cloned once when the holder is created and handed
     * to bindBookCarData on each bind.
     */
    private val rowConstraints: ConstraintSet = ConstraintSet().apply {
        clone(binding.singleRow.rowLayout)
    }
    /**
     * Captured before any bind can swap the font, so rows that do not need EudcFont get their
     * original typeface back after the view is recycled.
     */
    private val defaultNameTypeface = binding.singleRow.itemName.typeface

    override fun bind(position: Int, wrapper: TalleZoWrapper) {
        val styler = SearchTextStyler.helper
        val bookCarViews = BookCarDataBinder(
            binding.singleRow.include4.itemAuthor,
            binding.singleRow.include4.itemPress,
            binding.singleRow.include4.itemPressDate
        )
        // Fills the author, press and press-date views from the book or car data, and casts any
        // result it reports to ActionResult before forwarding it to the listener.
        styler.bindBookCarData(binding.singleRow.include4.root as ConstraintLayout, bookCarViews, rowConstraints, wrapper.bookData, wrapper.carData, false) { result ->
            listener.handleActionResult(result as ActionResult)
        }
        binding.singleRow.include4.root.apply {
            // The block is hidden only when there is neither book data (null or empty) nor car
            // data; either one alone keeps it shown.
            if (CollectionUtils.isNullOrEmpty(wrapper.bookData) && wrapper.carData == null) {
                ViewUtils.hide(this)
            } else {
                ViewUtils.show(this)
            }
        }

        // A reused holder may still carry EudcFont from an earlier row, which is why the else
        // branch restores the saved typeface.
        if (wrapper.isNameMoWord) {
            binding.singleRow.itemName.typeface = EudcFont.loadEudcTypeface(itemView.context)
        } else {
            binding.singleRow.itemName.typeface = defaultNameTypeface
        }
        styler.bindTaggedText(binding.singleRow.itemName, wrapper.goodsName, wrapper.goodsTags)

        styler.bindOptionalText(binding.singleRow.itemSubTitle, wrapper.promotText)

        styler.setFormattedPrice(binding.singleRow.itemPrice, wrapper.goodsPrice)

        styler.bindTotalSales(binding.singleRow.tvTotalSaleAmount, wrapper.totalSalesInfo)
        
        // Debounce counter local to this bind and captured by the listener: a tap counts only if
        // more than 700 ms have passed since the last accepted one. For example, an accepted tap
        // at t=1000 blocks a tap at 1600 (600 ms) but not one at 1701. Because the counter starts
        // at 0 on each bind, the first tap after a rebind passes.
        var lastClickTime1 = 0L
        binding.singleRow.itemBuyPic.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            val eventTime = nowTime - lastClickTime1
            if (eventTime > 700) {
                // For the dialog action type the buy button simulates a click on the row layout
                // instead of reporting the tracked event.
                when (wrapper.action.type) {
                    PageType.TrackActionInfoDialog.code -> {
                        binding.singleRow.rowLayout.performClick()
                    }

                    else -> listener.onEventTracked(wrapper.goodsCode, wrapper.simOrderYn)
                }
                lastClickTime1 = nowTime
            }
        }
        var lastClickTime2 = 0L
        binding.singleRow.itemDeletePic.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            val eventTime = nowTime - lastClickTime2
            // Same 700 ms guard. bindingAdapterPosition is read at tap time, so it gives the row's
            // current adapter position rather than the position passed to bind.
            if (eventTime > 700) {
                listener.showError(bindingAdapterPosition, wrapper.goodsCode)
                lastClickTime2 = nowTime
            }
        }

        binding.singleRow.banner.apply {
            // The tapped banner index is cached together with the image URLs. The detail
            // transition gets the banner view and the index offset that ListUtils computes between
            // externalImgUrls and imgTypeUrls.
            onBannerClickListener = { index ->
                GoodsDataCache.putGoods(itemView.context, CacheWrapper(wrapper.imgTypeUrls, wrapper.goodsCode, wrapper.talleZo.goodsName, index))
                listener.onGoodsSelected(wrapper, GoodsDetailActivity.TransitionParameter(this, ListUtils.findIndexOffset(wrapper.externalImgUrls, wrapper.imgTypeUrls, index)))
            }
            onBannerLongClickListener = {
                listener.showTrackList(wrapper.talleZo)
            }
            setBannerInfo(wrapper.toCustomViewData())
        }

        var lastClickTime3 = 0L
        itemView.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            val eventTime = nowTime - lastClickTime3
            if (eventTime > 700) {
                // Works like a banner tap but uses the banner's currently shown item; the cache is
                // written before onGoodsSelected is called.
                GoodsDataCache.putGoods(itemView.context, CacheWrapper(wrapper.imgTypeUrls, wrapper.goodsCode, wrapper.talleZo.goodsName, binding.singleRow.banner.currentItem))
                listener.onGoodsSelected(wrapper, GoodsDetailActivity.TransitionParameter(binding.singleRow.banner, ListUtils.findIndexOffset(wrapper.externalImgUrls, wrapper.imgTypeUrls, binding.singleRow.banner.currentItem)))
                lastClickTime3 = nowTime
            }
        }
        itemView.setOnLongClickListener {
            listener.showTrackList(wrapper.talleZo)
            // Returning true consumes the long press, so no click follows it.
            return@setOnLongClickListener true
        }

        val tagView = binding.singleRow.tag
        // The tag has three states. With no discount and some book or car data it is hidden. With
        // no discount and neither kind of data it is invisible at a fixed height of 32 pixels, so
        // it still takes up space. Otherwise it shows the discount text at wrap-content height.
        if (wrapper.discountInfo.isEmpty() && (!CollectionUtils.isNullOrEmpty(wrapper.bookData) || wrapper.carData != null)) {
            ViewUtils.hide(tagView)
        } else if (wrapper.discountInfo.isEmpty()) {
            ViewUtils.invisible(tagView)
            tagView.layoutParams.height = 32
        } else {
            tagView.text = wrapper.discountInfo
            ViewUtils.show(tagView)
            tagView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // If building the gradient from priceColors throws, the stack trace is printed and a
            // drawable resource is used as the background instead.
            try {
                tagView.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, wrapper.priceColors).apply {
                    cornerRadius = 10f // 设置圆角半径
                }
            } catch (e: Exception) {
                e.printStackTrace()
                tagView.setBackgroundResource(R.drawable.gradient_track_goods)
            }
        }

        // In selection mode the checkbox and overlay appear and the delete and buy buttons become
        // invisible but keep their space; outside selection mode the reverse applies.
        if (wrapper.isSelected) {
            ViewUtils.show(binding.itemCheckbox)
            ViewUtils.show(binding.overlaySelect)
            ViewUtils.invisible(binding.singleRow.itemDeletePic)
            ViewUtils.invisible(binding.singleRow.itemBuyPic)
            updateCheckbox(wrapper)
        } else {
            ViewUtils.hide(binding.itemCheckbox)
            ViewUtils.hide(binding.overlaySelect)
            ViewUtils.show(binding.singleRow.itemDeletePic)
            ViewUtils.show(binding.singleRow.itemBuyPic)
        }
        // Toggles isHighlighted on the wrapper itself, so a later bind redraws the checkbox from
        // the same flag. It then updates the checkbox and reports the new state to the listener.
        binding.overlaySelect.setOnClickListener {
            wrapper.isHighlighted = !wrapper.isHighlighted
            updateCheckbox(wrapper)
            listener.setFavorite(wrapper.goodsCode, wrapper.isHighlighted)
        }
    }

    /**
     * Picks the checked or unchecked drawable from isHighlighted; bind calls it only in selection
     * mode.
     */
    fun updateCheckbox(wrapper: TalleZoWrapper) {
        binding.itemCheckbox.setBackgroundResource(if (wrapper.isHighlighted) R.drawable.ic_grey_checkbox_checked else R.drawable.ic_checkbox_unchecked)
    }

    /**
     * Refreshes only the total-sales text, without rebinding the rest of the row.
     */
    fun updateTotalSales(totalSalesInfo: TotalSalesInfo) {
        SearchTextStyler.helper.bindTotalSales(binding.singleRow.tvTotalSaleAmount, totalSalesInfo)
    }
}

// The row's views under the names this holder calls them (CartItemBinding, the row's binding).
private val CartItemBinding.rowLayout get() = content
private val CartItemBinding.include4 get() = includedItem
private val CartItemBinding.itemSubTitle get() = subTitle
private val CartItemBinding.tvTotalSaleAmount get() = totalSaleAmount
private val CartItemBinding.itemBuyPic get() = buyPic
private val CartItemBinding.itemDeletePic get() = deletePic
private val CartItemBinding.tag get() = discountInfo
