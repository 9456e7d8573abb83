/*
 * Forwards the banner's ViewPager2 page events to the fragment: a selected page updates the page
 * indicator, settling idle on item 0 syncs the player, and starting a drag calls refreshIfReady.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.viewpager2.widget.ViewPager2
import com.dorviria.momobannerlibrary.MoMoBanner

class BannerPageChangeListener(
    private val fragment: GoodsDetailFragment, private val banner: MoMoBanner): ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Position is zero-based, so selecting index 0 shows page 1 of pages.size.
        fragment.updatePageIndicator(position + 1, fragment.viewModel.pages.size)
    }
    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> {
                if (banner.getCurrentItem() == 0) {
                    fragment.syncPlayerStatus()
                }
            }
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                fragment.refreshIfReady()
            }
        }
    }
}
