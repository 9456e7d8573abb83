/*
 * Binds a BigBannerItem to a MoMoBanner carousel that is half the screen width tall and shows the
 * item's image URLs, with one click handler per ad entry. A page-change callback registered once
 * in init copies the shown page into currentPosition. Later binds of the same holder then reopen
 * on that page, while a bind before any scroll starts on a random page. A non-empty item ends each
 * bind by passing its mdiv to impressListener.
 */
package app.home.holder

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.action.PageType
import app.home.items.BigBannerItem
import app.intent.DeviceIdProvider
import app.search.text.BaseViewHolder
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.R.id as ViewIds
import com.dorviria.momobannerlibrary.MoMoBanner
import goods2.GoodsDataCache
import java.util.Random

class BannerViewHolder(
    private val actionClickListener: (ActionResult) -> Unit,
    private val impressListener: (Any?) -> Unit,
    val containerView: View
) : BaseViewHolder<BigBannerItem>(containerView) {

    /**
     * -1 means no page has been recorded yet, and bind reads it as the cue to pick a random start
     * page.
     */
    private var currentPosition = -1
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private val bannerView: MoMoBanner by lazy { containerView.findViewById(ViewIds.banner_guide_content) }

    init {
        with(bannerView) {
            setPlaceHolder(R.drawable.main_page_load_default_landscape)
            // On a 1080 px wide screen this gives a 540 px tall banner, a 2:1 box whatever the
            // image size.
            layoutParams.height =
                DeviceIdProvider.instance.getScreenWidth(containerView.context) / 2
            pageChangeCallback?.let { unregisterOnPageChangeCallback(it) }
            // remember the page shown so a rebind keeps it
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    currentPosition = bannerView.getCurrentItem()
                }
            }
            registerOnPageChangeCallback(pageChangeCallback!!)
        }
    }

    override fun bind(
        position: Int,
        item: BigBannerItem
    ) {
        // With no ad entries the banner gets a one-element list and bind returns early, so
        // autoplay, click listeners and the impression callback are not touched.
        if (item.itemInfo.isEmpty()) {
            with(bannerView) {
                setData(listOf(""))
            }
            return
        }
        with(bannerView) {
            // the first bind starts on a random page
            setData(
                item.imageUrls,
                if (currentPosition == -1 && item.imageUrls.size > 0) {
                    // With 4 URLs this picks an index from 0 to 3.
                    Random().nextInt(item.imageUrls.size)
                } else currentPosition
            )
            setIndicatorBackground(R.color.banner_indicator_select)
            setIndicatorUnSelectBackground(R.color.banner_indicator_default)
        }
        // A single entry stays still, and two or more entries rotate on their own.
        if (item.itemInfo.size == 1) {
            bannerView.disableAutoPlay()
        } else {
            bannerView.enableAutoPlay()
        }

        // The click index follows itemInfo order, and the cast throws ClassCastException for any
        // entry that is not an AdInfoResult; entries without an action get no listener here.
        item.itemInfo.forEachIndexed { index, any ->
            val adInfo: AdInfoResult = any as AdInfoResult
            val action = adInfo.action
            action?.let {
                bannerView.setClickListener(position = index) {
                    // For goods pages the ad image and title are cached and the image is preloaded
                    // before actionClickListener runs.
                    if (PageType.GoodsInfo.code == action.type) {
                        GoodsDataCache.putData(action.value, adInfo.adImage, adInfo.adTitle)
                        GoodsDataCache.preloadImage(containerView.context, adInfo.adImage)
                    }
                    actionClickListener(action)
                }
            }
        }
        impressListener(item.mdiv)
    }
}
