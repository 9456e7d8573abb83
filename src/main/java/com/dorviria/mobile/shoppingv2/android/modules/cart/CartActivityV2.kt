package com.dorviria.mobile.shoppingv2.android.modules.cart

import ads.AnalyticsTracker2
import alarm.UrlHelper
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.base.BaseDrawerActivity
import app.core.TrackingParams
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.common.BrowserFragment

/**
 * The shopping cart (Navigator.CartNavigator.openCart): the cart web page at UrlHelper.cartUrl() in a
 * BrowserFragment. The fragment sends the page's links to a cart for check-out on to CheckOutActivity.
 */
class CartActivityV2 : BaseDrawerActivity() {

    private var browserFragment: BrowserFragment? = null
    private var paused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart)
        // After recreation the fragment manager already holds the fragment; the URL is built only when none exists.
        browserFragment = supportFragmentManager.findFragmentByTag("BrowserFragment") as BrowserFragment?
        if (browserFragment == null) {
            var url = UrlHelper.INSTANCE.cartUrl()
            // The osm value is appended only when non-empty.
            if (!TrackingParams.osmParam.isNullOrEmpty()) url += "&osm=" + TrackingParams.osmParam
            browserFragment = BrowserFragment.newInstance(url)
        }
        showFragmentInContent(browserFragment, "BrowserFragment", false, false)
        // Back goes back in the web page first, then closes the cart.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = browserFragment
                if (fragment != null && fragment.isAdded && fragment.canGoBackInWebView()) {
                    fragment.goBackInWebView()
                } else {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker2.trackPage(getString(R.string.ga_view_shoppingcar))
        // Reloads only on a resume that follows a pause, so the page just loaded is not fetched twice.
        if (paused) {
            browserFragment?.let {
                paused = false
                it.reloadWebView()
            }
        }
    }
}
