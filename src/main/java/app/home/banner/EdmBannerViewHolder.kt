/*
 * Binds a home-page row that shows a paging banner of ads over a column background image. The init
 * block sets up every page view once: it loads the ad image and a corner tag image with Glide,
 * sizes the tag from the screen width, and forwards debounced clicks to onActionClick. bind gives
 * the banner its ad list and swaps in a fresh page-change callback. Each page shown is reported
 * through trackImpression, which uses trackedPosition to avoid sending the same page twice in a
 * row. Every bind also reports the column's mdiv to impressListener and applies the background
 * colour, the under-space visibility and the accessibility description.
 */
package app.home.banner

import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import resources.FragmentResourceUtils
import util.ViewUtils
import app.binding.EdmBannerBinding
import app.binding.EdmPictureBinding
import app.goods2.HomePageItemWrapper
import app.home.HomeCache
import app.home.common.AdImageBinder
import app.intent.DeviceIdProvider
import app.intent.ViewAccessibilityUtils
import app.search.text.BaseViewHolder
import app.text.DimenUtils
import ui.transform.RoundedCornersTransformation
import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import ads.AnalyticsTracker

class EdmBannerViewHolder(
    private val onActionClick: (ActionResult) -> Unit,
    private val impressListener: (String) -> Unit,
    val containerView: View
) : BaseViewHolder<HomePageItemWrapper>(containerView) {

    private val binding by lazy { EdmBannerBinding.bind(containerView) }
    /**
     * Kept so the next bind can unregister it; otherwise callbacks from earlier binds would stay
     * registered and each would report impressions.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Index of the page last passed to trackImpression; -1 means none yet.
     */
    private var trackedPosition = -1

    init {
        // The page factory runs per page with that page's ad; a null ad returns early and leaves
        // the page view as inflated.
        binding.banner.setCustomItemView(R.layout.home_edm_banner_item) { plainViewHolder: View, position: Int, item: AdInfoResult? ->
            if (item == null) return@setCustomItemView

            // A new EdmPictureBinding is made each time a page is bound, so the three views below
            // are looked up again per page.
            val edmPictureBinding = lazy { EdmPictureBinding.bind(plainViewHolder) }
            val bindingFrameLayout by lazy { edmPictureBinding.value.viewEdmPictureRoot }
            val bindingImageView by lazy { edmPictureBinding.value.imgEdmPicture }
            val bindingConnorImageView by lazy { edmPictureBinding.value.imgConnorTag }

            Glide.with(plainViewHolder.context).load(item.adImage)
                .placeholder(R.drawable.main_page_load_default_landscape).centerCrop()
                .transform(RoundedCornersTransformation(CORNER_RADIUS))
                .into(bindingImageView)

            bindingConnorImageView.run {
                val layoutParams = layoutParams as FrameLayout.LayoutParams
                // The tag width is the screen width minus 44 dp, scaled by the first constant; the
                // tag height is that width times a second factor.
                val screenWidth = DeviceIdProvider
                    .instance.getScreenWidth(plainViewHolder.context)
                val width = screenWidth - DimenUtils.dpToPxForContext(
                    plainViewHolder.context,
                    44
                )

                layoutParams.width = ((width * 0.24533333f).toInt())
                layoutParams.height = (width * 0.24533333f * 0.57608694f).toInt()
                bindingConnorImageView.layoutParams = layoutParams

                Glide.with(plainViewHolder.context).load(item.adTagImage).centerCrop()
                    .transform(
                        RoundedCornersTransformation(CORNER_RADIUS, 0, 0, 0)
                    ).into(bindingConnorImageView)
            }

            // Local to this page bind, so each rebind of a page starts a new debounce window; at 0
            // the first click always passes.
            var lastClickTime: Long = 0
            bindingFrameLayout.setOnClickListener {
                val time = System.currentTimeMillis()
                // A click counts only if more than 700 ms have passed since the last accepted one:
                // with an accepted click at t=1000, a click at 1500 is dropped and one at 1800
                // passes.
                if (time - lastClickTime > 700) {
                    // An ad without an action sends an empty ActionResult, so onActionClick always
                    // receives a value.
                    onActionClick(item.action ?: ActionResult())
                    lastClickTime = time
                }
            }
        }
    }

    override fun bind(position: Int, item: HomePageItemWrapper) {
        // Glide is used only when HomeCache.loadImageInto returns false.
        if (!HomeCache.loadImageInto(item.mainInfoResult.columnBgImage, binding.bannerBackground)) {
            Glide.with(itemView.context).load(item.mainInfoResult.columnBgImage)
                .into(binding.bannerBackground)
        }

        binding.banner.apply {

            setData(item.adInfoList, -1)

            // Placeholder, 5000 autoplay interval and gallery preset are applied only when there
            // are at least two ads.
            if (item.adInfoList.size > 1) {
                setPlaceHolder(0)
                setAutoPlayInterval(5000)
                enableGalleryPreset()
            }

            setHorizontalMargin(22f)
            setIndicatorBackground(R.color.banner_indicator_select)
            setIndicatorUnSelectBackground(R.color.banner_indicator_default)

            pageCallback?.let { unregisterOnPageChangeCallback(it) }
            // Reset on every bind so the new item's first visible page is reported even if it has
            // the same index as the last one tracked.
            trackedPosition = -1
            pageCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Reads the banner's current item rather than the callback's position;
                    // getOrNull gives a null mdiv for an index outside adInfoList.
                    trackImpression(
                        binding.banner.getCurrentItem(),
                        item.adInfoList.getOrNull(binding.banner.getCurrentItem())?.action?.extraValue?.mdiv
                    )
                }
            }.also {
                registerOnPageChangeCallback(it)
            }

            // Reports the page visible at bind time. A later onPageSelected for the same page is
            // then dropped by trackedPosition.
            trackImpression(
                binding.banner.getCurrentItem(),
                item.adInfoList.getOrNull(binding.banner.getCurrentItem())?.action?.extraValue?.mdiv
            )
        }

        AdImageBinder.INSTANCE.applyBackgroundColor(
            binding.bannerBackground,
            item.mainInfoResult.columnBgColor
        )
        AdImageBinder.INSTANCE.setVisibilityByFlag(binding.underSpace, item.mainInfoResult.underSpace)
        ViewAccessibilityUtils.setAccessibleDescription(itemView, item.mainInfoResult.columnType)

        // This column-level impression is sent on every bind, separately from the per-page
        // tracking; a null mdiv is passed as an empty string.
        impressListener(item.mainInfoResult.mdiv ?: "")
    }

    /**
     * An index past the end of adInfoList gives a null mdiv. In that case, and whenever mdiv is
     * blank, nothing is sent, but trackedPosition still moves to that index, so that position is not
     * reported until another one has been tracked.
     */
    private fun trackImpression(currentItem: Int, mdiv: String?) {
        if (currentItem == trackedPosition) {
            // 同一位置不重複送出曝光事件
            return
        }
        trackedPosition = currentItem
        if (ViewUtils.hasText(mdiv)) {
            AnalyticsTracker.trackSelectContent(
                FragmentResourceUtils.getString(
                    containerView,
                    R.string.ga_view_home_banner_ad
                ),
                FragmentResourceUtils.getString(
                    containerView,
                    R.string.ga_action_impression
                ),
                mdiv
            )
        }
    }

    companion object {
        /**
         * Shared by every instance. Impression tracking keeps its own position per holder.
         */
        var lastPosition = -1

        private const val CORNER_RADIUS = 8

    }
}
