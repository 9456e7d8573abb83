/*
 * Binds one goods entry, given as a GoodsItemWrapper, into a double-row item view and sends user
 * taps back through the five callbacks given to the constructor. The adapter calls bind, which
 * casts the item and hands it to bindView. bindView sets the click listeners, the sold-out state,
 * the image banner and its page callback, the price texts and the tag images. The one piece of
 * state kept across binds is pageCallback, which lets a recycled holder remove the callback it
 * registered for its previous item.
 */
package app.filter

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.OptionalDoubleRowItemBinding
import app.goods.optional2.OptionalInfoUtils
import app.search.text.BaseViewHolder
import app.search.text.SearchTextStyler
import app.text.EudcFont
import app.view.hide
import app.view.show
import app.wrapper.GoodsItemWrapper
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.common.GoodsTagImages
import com.dorviria.mobile.domain.data.model.goods.OptionalInfoResult
import com.dorviria.mobile.shoppingv2.android.R

class GoodsItemViewHolder(
    private val onSelectedFrameClick: (item: OptionalInfoResult) -> Unit,
    private val onBuyClick: (item: OptionalInfoResult) -> Unit,
    private val onItemClick: (item: OptionalInfoResult) -> Unit,
    private val onItemLongClick: (item: OptionalInfoResult) -> Unit,
    private var onVodPlayClick: (item: OptionalInfoResult) -> Unit,
    private val pool: RecyclerView.RecycledViewPool,
    val binding: OptionalDoubleRowItemBinding
) : BaseViewHolder<Any>(binding.root) {
    /**
     * The item must be a GoodsItemWrapper; any other type makes the cast throw ClassCastException.
     */
    override fun bind(position: Int, item: Any) {
        val option = item as GoodsItemWrapper
        bindView(position, option)
    }

    /**
     * Holds the callback registered on the banner during the last bind, so that the next bind can
     * unregister it first.
     */
    private lateinit var pageCallback: ViewPager2.OnPageChangeCallback

    fun bindView(position: Int, t: GoodsItemWrapper) {
        // Each of these listeners ignores clicks within 700 ms of its last handled click
        var itemClickTime: Long = 0
        // The timestamps are local to this bind and are captured by the lambdas, so every rebind
        // starts with a fresh debounce window. For example, a tap at 1000 ms is handled, a tap at
        // 1500 ms is dropped (500 ≤ 700), and a tap at 1701 ms is handled.
        binding.root.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - itemClickTime > 700) {
                onItemClick.invoke(t.optionalInfo)
                itemClickTime = currentTimeMillis
            }
        }

        // Returning true consumes the long press, so Android does not also deliver a normal click
        // for it.
        binding.root.setOnLongClickListener(View.OnLongClickListener {
            onItemLongClick.invoke(t.optionalInfo)
            true
        })

        var buyClickTime: Long = 0
        binding.selectBuyButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - buyClickTime > 700) {
                onBuyClick.invoke(t.optionalInfo)
                buyClickTime = currentTimeMillis
            }
        }

        var selectedFrameClickTime: Long = 0
        binding.selectedFrame.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - selectedFrameClickTime > 700) {
                onSelectedFrameClick.invoke(t.optionalInfo)
                selectedFrameClickTime = currentTimeMillis
            }
        }

        var vodPlayClickTime: Long = 0
        binding.itemPic.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - vodPlayClickTime > 700) {
                onVodPlayClick.invoke(t.optionalInfo)
                vodPlayClickTime = currentTimeMillis
            }
        }

        if (t.optionalInfo.isSelect) {
            binding.selectedFrame.show()
        } else {
            binding.selectedFrame.hide()
        }

        // The item shows as sold out only when both the type stock check and the multiple stock
        // check are negative; if either one passes, the buy button is shown instead.
        if (!OptionalInfoUtils.hasPositiveTypeStock(t.optionalInfo) && !OptionalInfoUtils.hasPositiveMultipleStock(t.optionalInfo)) {
            binding.soldStatus.show()
            binding.selectBuyButton.hide()
        } else {
            binding.soldStatus.hide()
            binding.selectBuyButton.show()
        }

        val bannerDemo = binding.banner
        bannerDemo.setIndicatorStyle("ig")
        // A null image list is bound as an empty list.
        val urlList = t.optionalInfo.imgUrl ?: listOf<String>()
        bannerDemo.setData(urlList)
        bannerDemo.setIndicatorBackground(R.color.momo_color)
        bannerDemo.setIndicatorUnSelectBackground(R.color.banner_indicator_default)
        bannerDemo.setViewPool(pool)
        // Registers one click listener and one long-click listener per image index, so tapping or
        // long-pressing any banner page acts the same as tapping or long-pressing the whole item.
        t.optionalInfo.imgUrl?.let {
            var bannerIndex = 0
            it.indices.forEach {
                bannerDemo.setClickListener(bannerIndex) {
                    onItemClick.invoke(t.optionalInfo)
                }
                bannerDemo.setLongClickListener(bannerIndex) {
                    onItemLongClick.invoke(t.optionalInfo)
                    true
                }
                bannerIndex++
            }
        }
        // Without this step, a recycled holder would keep the old callback, and the old callback
        // would still toggle the overlays using the previous item's isVodAvailable value.
        if (::pageCallback.isInitialized) {
            bannerDemo.unregisterOnPageChangeCallback(pageCallback)
        }
        // ViewPager2 reports position as the leftmost visible page, so the video icon and tag
        // layer stay visible while any part of page 0 is still on screen.
        pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // 當滑到第一張的時候
                if (position == 0) {
                    if (t.isVodAvailable) {
                        binding.itemPic.show()
                    } else {
                        binding.itemPic.hide()
                    }
                    binding.tagLayer.show()
                } else {
                    binding.itemPic.hide()
                    binding.tagLayer.hide()
                }
            }
        }
        bannerDemo.registerOnPageChangeCallback(pageCallback)
        val goodsName: MoString? = t.optionalInfo.goodsName
        binding.itemName.text = goodsName?.toString()
        SearchTextStyler.helper.setFormattedPrice(binding.itemPrice, t.optionalInfo.goodsPriceDiscount)
        // Assigning the flags replaces every existing paint flag with only strike-through and
        // anti-alias.
        binding.promoPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.promoPrice.text = t.optionalInfo.goodsPrice
        if (goodsName != null && goodsName.isMoWord) {
            binding.itemName.typeface = EudcFont.loadEudcTypeface(itemView.context)
        }
        // Any null tag URL is passed on as an empty string.
        binding.tagLayer.setTagImage(GoodsTagImages(t.goodsInfo.imgLongTagUrl ?: "", t.goodsInfo.imgBottomTagUrl ?: "", t.optionalInfo.imgTagUrl ?: ""))
    }

    /**
     * Lets the caller change only the selection frame, without running a full bindView.
     */
    fun setSelectedFrameVisible(isSelected: Boolean) {
        if (isSelected) {
            binding.selectedFrame.show()
        } else {
            binding.selectedFrame.hide()
        }
    }
}
