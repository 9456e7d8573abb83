/*
 * Binds one goods entry into a fixed-width card: a rounded Glide image, a badge drawable chosen by
 * display index, the styled name, the adult mark, the sale text and price, and a debounced click
 * handler. bindWithPosition records the adapter position and then delegates to bind, which does
 * all the work. A fresh click listener is installed on every bind.
 */
package app.goods.item

import android.view.View
import android.widget.LinearLayout
import app.binding.ClassificationTopItemBinding
import app.badge.BadgeDrawer
import app.home.model.GoodsItemWrapper
import ui.transform.RoundedCornersTransformation
import app.intent.DeviceIdProvider
import app.search.text.BaseViewHolder
import app.search.text.SearchTextStyler
import app.text.EudcFont
import util.ViewUtils
import app.view.hide
import app.view.show
import callbacks.ListScreenCallbacks
import com.bumptech.glide.Glide
import com.dorviria.mobile.shoppingv2.android.R
import goods2.GoodsDataCache

class GoodsCardViewHolder(
    val binding: ClassificationTopItemBinding,
    val listener: ListScreenCallbacks
) : BaseViewHolder<GoodsItemWrapper>(binding.root) {
    /**
     * Created on the first bind from the root view's context, and reused for every later bind of
     * this holder.
     */
    private val imageLoader by lazy { BadgeDrawer(binding.root.context) }
    private var bindPosition = 0
    /**
     * Captured at construction so that a recycled card whose name was switched to the EUDC
     * typeface can be restored for ordinary names.
     */
    private val defaultNameTypeface = binding.goodsName.typeface

    override fun bind(position: Int, item: GoodsItemWrapper) {

        val binding = binding
        Glide.with(binding.root.context)
            .load(item.imgUrl)
            .placeholder(R.drawable.main_page_load_default)
            .transform(RoundedCornersTransformation(ViewUtils.dpToPx(4f).toInt()))
            .into(binding.goodsImage)


        // With no badge, the badge image is cleared and the rest of the card is still bound.
        val topImage = imageLoader.createBadge(item.getDisplayIndex())
        binding.topImage.setImageDrawable(topImage)
        if (topImage != null) {
            // The height is derived from the badge's intrinsic width, with integer division before
            // scaling: a 30 px wide badge gets 40 px, and a 31 px wide badge also gets 40 px.
            binding.topImage.layoutParams.height = topImage.intrinsicWidth / 3 * 4
        }
        val goodsName = binding.goodsName



        SearchTextStyler.helper.bindTaggedText(goodsName, item.goodsName.toString(), item.goodsTag)

        if (item.goodsName.isMoWord) {
            goodsName.typeface = EudcFont.loadEudcTypeface(binding.root.context)
        } else {
            goodsName.typeface = defaultNameTypeface
        }

        val adultLimit = binding.adultLimitImage
        SearchTextStyler.helper.setViewVisible(adultLimit, item.isAdultRestricted())
        SearchTextStyler.helper.setTextWithSize(binding.soldOutText, item.onSaleDescription, false)

        val priceView = binding.goodsPrice
        if (item.isInStock()) {
            SearchTextStyler.helper.setFormattedPrice(
                priceView,
                item.getPriceAfterDiscount(
                    ViewUtils.getString(
                        binding.root.context,
                        R.string.search_result_is_discount
                    )
                )
            )
            priceView.show()
        }
        // This check runs after the stock check, so it decides the final visibility: an in-stock
        // item with a non-empty sale description still ends up with its price hidden.
        if (item.onSaleDescription.isEmpty()) {
            priceView.show()
        } else {
            priceView.hide()
        }

        // Ignores repeated clicks within 700 ms
        binding.container.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime:Long = 0
            override fun onClick(v: View) {
                val nowTime:Long = System.currentTimeMillis();
                // lastClickTime starts at 0, so the first click passes, and it is updated only
                // when a click is accepted.
                if (nowTime - lastClickTime > 700) {
                    // For goods-info items, the cache is filled and the image preload is started
                    // before onGoodsClick runs.
                    if (item.isGoodsInfoType()) {
                        GoodsDataCache.putData(item.actionValue, item.imgUrl, item.goodsName.toString())
                        GoodsDataCache.preloadImage(binding.root.context, item.imgUrl)
                    }
                    listener.onGoodsClick(item.goodsInfo, null)
                    lastClickTime = nowTime
                }
            }
        })

  val deviceWidth = DeviceIdProvider.instance.getScreenWidth(binding.container.context)
        binding.container.layoutParams.apply {
            // The width is two fifths of the screen width minus 26 dp. For example, a 1080 px
            // screen at density 3 gives (1080 - 78) * 2 / 5 = 400 px after integer division.
            width = (deviceWidth - ViewUtils.dpToPx(26f).toInt()).times(2)/5
            height = LinearLayout.LayoutParams.WRAP_CONTENT
        }

        binding.tagLayer.setTagImage(item.goodsTagImages)
    }



    fun bindWithPosition(position: Int, item: GoodsItemWrapper, itemPosition: Int) {
        // Stored before binding; bind itself does not read it.
        bindPosition = itemPosition
        bind(position, item)
    }
}
