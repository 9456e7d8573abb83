/*
 * Shows a goods specification screen. onCreate inflates the binding, sets it as content, then
 * calls initView. initView loads the URL from the intent into a zoomable web view and, when an
 * image list is passed, fills a banner whose page counter is redrawn through updateIndicator on
 * every page change. A compose header with the goods spec title is set whether or not extras
 * exist. finish reports RESULT_OK before closing and plays a slide-out exit animation.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import analytics3.AnalyticsTracker.trackPageView
import app.browser.compose.BrowserDefaultStyle
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import app.binding.GoodsFeatureBinding
import util.ViewUtils.hasItems as isNotNullOrEmpty
import resources.FragmentResourceUtils.getString as localizedString
import app.ui.theme2.MomoTheme
import resources.FragmentResourceUtils.getFormattedString
import resources.FragmentResourceUtils.getString as getResourceString
import util.ViewUtils.visible as makeVisible

class GoodsFeatureActivity : AppCompatActivity() {

    /**
     * Filled from the "bundle_goods_feature" extra and stays empty when that key is missing, in
     * which case the empty value is still handed to loadUrl.
     */
    private var goodsFeatureUrl = ""

    private lateinit var binding: GoodsFeatureBinding

    override fun finish() {
        // The result is set before super.finish so that it is delivered with the closing activity.
        setResult(RESULT_OK)
        super.finish()
        // Called after finish with 0 as the enter animation, so only the closing screen slides out
        // to the right.
        overridePendingTransition(0, R.anim.sublist_slide_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GoodsFeatureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // The page view is recorded under the localized limit-buy spec string, not under the
        // goods_spec title used in the header.
        trackPageView(localizedString(this, R.string.eguan_limitbuy_good_spec))
    }

    private fun initView() {
        // All web view and banner setup depends on extras; without them, only the compose header
        // is set.
        if (intent.extras != null) {
            goodsFeatureUrl = intent.extras?.getString("bundle_goods_feature") ?: ""
            binding.webView.settings.apply {
                setSupportZoom(true)
                builtInZoomControls = true
            }
            binding.webView.loadUrl(goodsFeatureUrl)

            // A missing image list falls back to an empty list, so its size is 0 in every
            // indicator call below.
            val currentList = intent.extras?.getStringArrayList("bundle_pic_url") ?: listOf()
            // The banner, counter and title views are only made visible when at least one image
            // URL exists; otherwise they keep the visibility set by the layout.
            if (isNotNullOrEmpty(currentList)) {
                makeVisible(binding.imageContainer.root)
                makeVisible(binding.imageContainer.tvIndicatorNum)
                binding.webViewTitle.also {
                    makeVisible(binding.webViewTitle.root)
                    it.title.text = getResourceString(this@GoodsFeatureActivity, R.string.goods_spec)
                }
            }

            // The counter starts at 1 even for an empty list, so no images formats as "1" and "0".
            updateIndicator(1, currentList.size)
            binding.imageContainer.banner.apply {
                setData(currentList)
                setIndicatorStyle("custom")
                setPlaceHolder(R.drawable.main_page_load_default)
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // ViewPager2 positions start at 0, so one is added: with 3 images,
                        // position 2 shows "3" and "3".
                        updateIndicator(position + 1, currentList.size)
                    }
                })
            }
        }

        // Runs outside the extras check, so the header title appears on every launch.
        binding.cymeTor.setContent {
            MomoTheme {
                CymeTorCompact(
                    BrowserDefaultStyle.INSTANCE,
                    title = getResourceString(this@GoodsFeatureActivity, R.string.goods_spec),
                )
            }
        }
    }

    private fun updateIndicator(currentPosition: Int, imageSum: Int) {
        // Both numbers are passed as strings into the goods_image_indicator format, current
        // position first, total second.
        binding.imageContainer.tvIndicatorNum.text = getFormattedString(
            binding.imageContainer.tvIndicatorNum,
            R.string.goods_image_indicator,
            currentPosition.toString(),
            imageSum.toString()
        )
    }

    companion object
}
