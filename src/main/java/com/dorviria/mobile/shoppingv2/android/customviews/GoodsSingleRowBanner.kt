/*
 * Shows a product's images in a swipeable banner with overlays for a video icon, stock status, tag
 * image, top badge and ad tag, and forwards clicks to lambdas the caller sets. setBannerInfo
 * stores the BannerInfo, binds each image URL into a page and configures every overlay. A
 * page-change callback registered in init then shows the video icon and tag frame only on the
 * first page. Short clicks pass through 700 ms debounce listeners, each with its own last-click
 * time.
 */
package com.dorviria.mobile.shoppingv2.android.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer
import app.badge.BadgeDrawer
import app.binding.GoodsSingleRowBannerBinding2
import app.binding.SingleImageBinding
import app.search.text.SearchTextStyler
import util.ViewUtils
import util.ViewUtils.hide
import util.ViewUtils.show
import util.isNotNullOrEmpty

class GoodsSingleRowBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var onBannerClickListener: ((index: Int) -> Unit)? = null
    var onBannerLongClickListener: (() -> Unit)? = null
    var onVodClickListener: (() -> Unit)? = null

    /**
     * Inflates the layout and attaches it to this view, so the binding's views are this layout's
     * children.
     */
    private val binding = GoodsSingleRowBannerBinding2.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    val currentItem get() = binding.banner.getCurrentItem()
    /**
     * Kept so the page-change callback can read vodUrl; it is null until setBannerInfo runs.
     */
    private var bannerInfo: BannerInfo? = null
    private val tagDrawableFactory = BadgeDrawer(context)

    init {
        clipChildren = false

        observePageChanges()
    }

    /**
     * Binds every part of the view from one BannerInfo. Each call replaces the banner data and
     * sets all listeners again. When isFeature is true, the stock-status text is hidden instead of
     * bound.
     */
    fun setBannerInfo(bannerInfo: BannerInfo, isFeature: Boolean = false) {
        this.bannerInfo = bannerInfo

        binding.banner.run {
            setIndicatorStyle("ig")
            setIndicatorBackground(R.color.momo_color)
            setIndicatorUnSelectBackground(R.color.banner_indicator_default)
            // Binds one image URL per page: Glide loads it center-cropped with 4 dp rounded
            // corners and shows a placeholder until the image arrives.
            setCustomItemView<String>(R.layout.single_row_banner) { holder, _, url ->
                val itemBinding = SingleImageBinding.bind(holder)

                Glide.with(itemBinding.image)
                    .load(url)
                    .placeholder(R.drawable.main_page_load_default)
                    .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(ViewUtils.dpToPx(4f).toInt()))
                    .into(itemBinding.image)

                // Each bound page gets a new debounce listener, so the 700 ms window is tracked
                // per page view rather than across pages. The click reports currentItem, not the
                // bound position.
                itemBinding.root.run {
                    // 防止誤觸，忽略短時間間隔的多次點擊事件
                    setOnClickListener(DebouncedItemClickListener())
                    // Returning true consumes the long press, so no click follows it.
                    setOnLongClickListener {
                        onBannerLongClickListener?.invoke()
                        true
                    }
                }
            }
            setData(bannerInfo.imageUrls)
        }
        binding.limitImage.run {
            setOnClickListener(DebouncedBannerClickListener())
            setOnLongClickListener {
                onBannerLongClickListener?.invoke()
                true
            }
        }
        SearchTextStyler.helper.setViewVisible(binding.limitImage, bannerInfo.limitImageUrl)
        binding.vodImage.run {
            setOnClickListener(DebouncedVodClickListener())

            SearchTextStyler.helper.setIconVisible(this, bannerInfo.vodUrl)
        }
        if (isFeature) {
            hide(binding.soldStatusText)
        } else {
            SearchTextStyler.helper.bindStockStatus(
                binding.soldStatusText,
                bannerInfo.soldStatus
            )
        }
        binding.tagFrame.setTagImage(
            bannerInfo.tagImage
        )
        binding.topImage.run {
            // The badge drawable is built from its content and shown only when isShow is set;
            // otherwise the view is hidden.
            if (bannerInfo.topBadge.isShow) {
                show(this)
                setImageDrawable(tagDrawableFactory.createBadge(bannerInfo.topBadge.content))
            } else {
                hide(this)
            }
        }
        SearchTextStyler.helper.bindAdGoodsTag(
            binding.adTagText,
            bannerInfo.adTag,
            binding.soldStatusText.id
        )
    }

    private fun observePageChanges() {
        binding.banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Only the first page shows the video icon, and only when the banner has a video URL;
            // the tag frame likewise appears only on page 0. Once a page is selected, this
            // overrides the icon visibility set in setBannerInfo.
            override fun onPageSelected(position: Int) {
                binding.vodImage.run {
                    if (position == 0) {
                        if (bannerInfo?.vodUrl.isNotNullOrEmpty()) {
                            show(this)
                        } else {
                            hide(this)
                        }
                    } else {
                        hide(this)
                    }
                }
                binding.tagFrame.run {
                    if (position == 0) {
                        show(this)
                    } else {
                        hide(this)
                    }
                }
            }
        })
    }

    /**
     * Debounces clicks on the limit image: a click fires only when more than 700 ms have passed
     * since the last accepted one. With clicks at 1000, 1500 and 1701 ms, the first and third
     * fire. The very first click always passes because lastClickTime starts at 0.
     */
    private inner class DebouncedBannerClickListener : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(view: View) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 700L) {
                onBannerClickListener?.invoke(currentItem)
                lastClickTime = currentTimeMillis
            }
        }
    }

    /**
     * Applies the same 700 ms debounce to banner pages and reports the banner's currentItem.
     */
    private inner class DebouncedItemClickListener : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(view: View) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 700L) {
                onBannerClickListener?.invoke(currentItem)
                lastClickTime = currentTimeMillis
            }
        }
    }

    /**
     * Applies the same debounce to the video icon, which calls onVodClickListener with no index.
     */
    private inner class DebouncedVodClickListener : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(view: View) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 700L) {
                onVodClickListener?.invoke()
                lastClickTime = currentTimeMillis
            }
        }
    }
}
