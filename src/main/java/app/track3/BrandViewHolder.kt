/*
 * Binds one tracked-brand goods item into a list row: it loads the rounded image, shows the
 * on-sale message and adult mask only when they apply, and sets the tag images. A click, debounced
 * at 700 ms, caches and preloads the image, passes the item's action and adult flag to
 * actionClickListener, calls refreshExpirationListener, and then logs an analytics event labelled
 * with the row's 1-based position.
 */
package app.track3

import app.binding.TrackBrandGoodsImgBinding
import app.search.text.BaseViewHolder
import app.track2.TrackTab
import track.brand.TrackBrandGoodsState.Goods
import ads.AnalyticsTracker
import ads.AnalyticsTracker.TalleZoEventData
import com.bumptech.glide.Glide
import com.dorviria.mobile.shoppingv2.android.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import goods2.GoodsDataCache
import com.bumptech.glide.request.RequestOptions
import app.text.DimenUtils
import com.dorviria.mobile.domain.data.model.common.ActionResult
import resources.FragmentResourceUtils
import util.ViewUtils

class BrandViewHolder(
    private val binding: TrackBrandGoodsImgBinding,
    val actionClickListener: (action: ActionResult, isAdultLimit: Boolean) -> Unit,
    private val refreshExpirationListener: () -> Unit,
) : BaseViewHolder<Any?>(binding.root) {

    override fun bind(position: Int, data: Any?) {
        // data must be a non-null Goods; any other value, null included, makes the cast throw.
        val item = data as Goods
        bindView(position, item)
    }

    fun bindView(position: Int, item: Goods) {
        Glide.with(binding.ivGoodsPic)
            .load(item.imageUrl)
            .placeholder(R.drawable.main_page_load_default)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(DimenUtils.dpToPx(4f))))
            .into(binding.ivGoodsPic)

        val showMessage = item.onSaleDescription.isNullOrBlank().not()
        if (showMessage) ViewUtils.show(binding.tvMessage) else ViewUtils.gone(binding.tvMessage)
        // The text is set even when the view is gone because the description is null or blank.
        binding.tvMessage.text = FragmentResourceUtils.getFormattedString(
                binding.tvMessage,
            R.string.track_brand_on_sale_message,
            item.onSaleDescription
        )

        if (item.isAdultLimit) ViewUtils.show(binding.ivAdultMask) else ViewUtils.gone(binding.ivAdultMask)
        binding.frameTag.setTagImage(item.tagImages)

        // lastClickTime lives in this bind call and is captured by the listener; rebinding
        // installs a new listener starting from 0, so the first click on a freshly bound row
        // always passes.
        var lastClickTime = 0L
        binding.root.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeInterval = currentTime - lastClickTime
            if (timeInterval <= 700) {
                return@setOnClickListener
            }
            // The image is cached under actionValue and its loading starts before
            // actionClickListener is invoked.
            GoodsDataCache.putData(item.actionValue, item.imageUrl, "")
            GoodsDataCache.preloadImage(it.context, item.imageUrl)

            actionClickListener.invoke(item.actionOrDefault, item.isAdultLimit)
            refreshExpirationListener.invoke()

            // bindingAdapterPosition is read at click time rather than at bind time; a row at
            // index 0 logs 1.
            val label = FragmentResourceUtils.getFormattedString(binding.root, R.string.ga_label_no_goods, bindingAdapterPosition + 1)
            val tab = TrackTab.Brands
            AnalyticsTracker.INSTANCE.talleZoLocation(
                TalleZoEventData(
                    FragmentResourceUtils.getString(binding.root, R.string.ga_label_tracelist),
                    Pair(tab.label, label),
                    tab.label,
                    label
                )
            )
            // This is set only after a click is handled, so ignored clicks within 700 ms do not
            // extend the window.
            lastClickTime = currentTime
        }
    }
}
