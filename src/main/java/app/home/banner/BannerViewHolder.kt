/*
 * Renders a home-page carousel whose pages each hold up to three ad images, over a clickable
 * background column. The constructor sets the item height and registers the page renderer once.
 * bindBanner then supplies the grouped ads, indicator colors, autoplay, the background click,
 * styling and an impression report. Taps on ads and on the background both go through
 * onActionClick.
 */
package app.home.banner

import android.view.View
import app.binding.BannerBinding2
import app.binding.ThreeImageBinding
import app.goods2.HomePageItemWrapper
import app.goods2.ListChunks
import app.home.common.AdImageBinder
import app.intent.DeviceIdProvider
import app.intent.ViewAccessibilityUtils
import app.search.text.BaseViewHolder
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult
import com.dorviria.mobile.shoppingv2.android.R

class BannerViewHolder(
    private val onActionClick: (ActionResult) -> Unit,
    private val impressListener: (String) -> Unit,
    val containerView: View
) : BaseViewHolder<Any>(containerView) {

    private val binding by lazy { BannerBinding2.bind(containerView) }

    init {
        // Height is 80% of the screen width, truncated to an int; for example, a 1080-pixel-wide
        // screen gives 864. containerView must already have layoutParams here.
        containerView.layoutParams.height = (DeviceIdProvider.instance.getScreenWidth(containerView.context) * 0.8).toInt()
        binding.banner.setCustomItemView(R.layout.lay_v5_three_small_grid) { viewHolder: View, _: Int, data: android.util.SparseArray<*>? ->
            ThreeImageBinding.bind(viewHolder).apply {
                // A slot with no ad on this page is hidden, so it shows nothing from an earlier page.
                listOf(image1, image2, image3).forEachIndexed { slot, view ->
                    view.visibility = if (data?.get(slot) != null) View.VISIBLE else View.INVISIBLE
                }
                // Each page's SparseArray is keyed by slot 0, 1 or 2. Any other key is skipped,
                // and every value is cast to AdInfoResult.
                for (i in 0 until (data?.size() ?: 0)) {
                    when (data!!.keyAt(i)) {
                        0 -> AdImageBinder.instance.bindAdImage(image1, data.valueAt(i) as AdInfoResult, 4, onActionClick)
                        1 -> AdImageBinder.instance.bindAdImage(image2, data.valueAt(i) as AdInfoResult, 4, onActionClick)
                        2 -> AdImageBinder.instance.bindAdImage(image3, data.valueAt(i) as AdInfoResult, 4, onActionClick)
                    }
                }
            }
        }
    }

    override fun bind(position: Int, data: Any) {
        bindBanner(position, data as HomePageItemWrapper)
    }

    fun bindBanner(position: Int, data: HomePageItemWrapper) {
        // Pages are built with ListChunks.chunked(..., 3), which matches the three slots the page
        // renderer fills.
        binding.banner.setData(ListChunks.chunked(data.adInfoList, 3), startPositionNeedRandom = data.isRandomDisplay)
        binding.banner.setIndicatorBackground(R.color.banner_indicator_select)
        binding.banner.setIndicatorUnSelectBackground(R.color.banner_indicator_default)

        // Autoplay runs only with more than one page; a single page or no page stays still.
        if (binding.banner.getItemCount() > 1) {
            binding.banner.enableAutoPlay()
        } else {
            binding.banner.disableAutoPlay()
        }

        binding.ivBackground.setOnClickListener(
            ThrottledCardClickListener(
                700L,
                this,
                data
            )
        )
        AdImageBinder.instance.applyBackgroundColor(binding.ivBackground, data.mainInfoResult.columnBgColor)
        AdImageBinder.instance.loadBackground(binding.ivBackground, data.mainInfoResult.columnBgImage)
        AdImageBinder.instance.setVisibilityByFlag(binding.underSpace, data.mainInfoResult.underSpace)

        ViewAccessibilityUtils.setAccessibleDescription(
            binding.ivBackground,
            data.mainInfoResult.columnType
        )
        // This is reported on every bind, including rebinds of the same item, and a null mdiv is
        // sent as an empty string.
        impressListener(data.mainInfoResult.mdiv.orEmpty())
    }

    // Helper classes for throttle click
    private class ThrottledCardClickListener(
        private val interval: Long,
        private val holder: BannerViewHolder,
        private val item: HomePageItemWrapper
    ) : View.OnClickListener {
        private var lastClickTime = 0L
        /**
         * With interval 700, clicks at 1000, 1500 and 1701 ms fire, are dropped and fire again.
         * The first click passes because lastClickTime starts at zero.
         */
        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > interval) {
                holder.onActionClick(item.mainInfoResult.columnBgAction ?: ActionResult())
                lastClickTime = now
            }
        }
    }
}
