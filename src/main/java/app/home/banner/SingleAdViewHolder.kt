/*
 * Binds a home-page row that shows a carousel of ad images only. The init block fixes the banner
 * height once, from the screen width. bind collects the ads that have an image and, if there are
 * any, configures the banner and adds one click handler per image. It then applies the background
 * colour, the under-space visibility and the accessibility description, and reports the column's
 * mdiv.
 */
package app.home.banner

import android.view.View
import util.ViewUtils
import app.binding.BannerSpaceBinding
import app.goods2.HomePageItemWrapper
import app.intent.DeviceIdProvider
import app.intent.ViewAccessibilityUtils
import app.home.common.AdImageBinder
import app.search.text.BaseViewHolder
import com.dorviria.mobile.domain.data.model.common.ActionResult

class SingleAdViewHolder(
    private val onActionClick: (ActionResult) -> Unit,
    private val impressListener: (String) -> Unit,
    val containerView: View
) : BaseViewHolder<HomePageItemWrapper>(containerView) {

    private val binding by lazy { BannerSpaceBinding.bind(containerView) }

    init {
        val screenWidth = DeviceIdProvider.instance.getScreenWidth(containerView.context)
        var bannerWidth = screenWidth
        // Height comes from six sevenths of the screen width divided by 3.55: for a 1080-pixel
        // screen, 1080 - 154 = 926, and 926 / 3.55 gives a height of 260.
        bannerWidth -= bannerWidth / 7
        binding.banner.layoutParams.height = (bannerWidth.toFloat() / 3.55).toInt()
    }

    override fun bind(position: Int, item: HomePageItemWrapper) {
        val imageUrlList = mutableListOf<String>().apply {
            item.adInfoList.forEach {
                it.adImage?.let { url -> add(url) }
            }
        }

        binding.banner.run {
            // When no ad has an image, the banner keeps whatever data and settings it already had;
            // the steps after this block still run.
            if (ViewUtils.hasItems(imageUrlList)) {
                setData(imageUrlList, startPositionNeedRandom = item.isRandomDisplay)
                setIndicatorStyle("custom")
                setPlaceHolder(0)
                setRoundedCornersRadius(20)
                setHorizontalMargin(22f)

                // Uses the same adImage != null filter as imageUrlList, so click index n matches
                // image n: for ads A (image), B (none) and C (image), the URLs are [A, C] and
                // clicks 0 and 1 go to A and C.
                item.adInfoList.filter { it.adImage != null }.forEachIndexed { index, adInfoResult ->
                    setClickListener(index) { onActionClick(adInfoResult.action ?: ActionResult()) }
                }

                // Counts every ad, including those without an image, when choosing autoplay.
                if (item.adInfoList.size > 1) {
                    enableAutoPlay()
                } else {
                    disableAutoPlay()
                }
            }
        }

        AdImageBinder.INSTANCE.applyBackgroundColor(containerView, item.mainInfoResult.columnBgColor)
        AdImageBinder.INSTANCE.setVisibilityByFlag(binding.underSpace, item.mainInfoResult.underSpace)
        ViewAccessibilityUtils.setAccessibleDescription(itemView, item.mainInfoResult.columnType)

        impressListener(item.mainInfoResult.mdiv ?: "")
    }
}
