/*
 * Shows a web page in a BrowserFragment under a compose top bar and steers its login redirects
 * through the WebViewCallback hooks. When a login URL carrying preUrl loads, the text after
 * preUrl= is held in pendingPreUrl. While a URL is held, shouldOverrideUrl blocks non-login
 * navigation and back presses go to a page JavaScript function. When the next non-login page
 * loads, the held URL is loaded and cleared. Activity results are passed to the Facebook, LINE and
 * Google login helpers.
 */
package com.dorviria.mobile.shoppingv2.android.modules.asiayo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.AsiaYoBinding
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings
import com.dorviria.mobile.shoppingv2.android.modules.common.BrowserFragment
import app.intent.FacebookLoginHelper
import app.intent.GoogleLoginHelper
import app.intent.LineLoginHelper
import app.intent.UrlCheckUtils
import app.ui.theme2.LocalThemeMode
import app.ui.theme2.MomoTheme
import goods.widgets.WebViewCallback
import app.page.PageTarget

/**
 * Hosts a web page in a BrowserFragment under a compose top bar.
 */
class AsiaYoActivity : AppCompatActivity(), WebViewCallback {
    /**
     * View binding.
     */
    private lateinit var viewBinding: AsiaYoBinding

    /**
     * URL taken from the login page's preUrl, loaded once a non-login page is reached.
     */
    private var pendingPreUrl: String? = null

    /**
     * Read on first use. launch always puts this extra, but an intent without it makes the cast
     * throw.
     */
    private val pageType: PageTarget by lazy {
        intent.getSerializableExtra("bundle_key_page_type") as PageTarget
    }

    override fun onContextReady(ctx: Context?) = Unit

    override fun showTitle(title: String?) = Unit

    override fun onReload() = Unit

    override fun onLoadUrl(url: String?) = Unit

    /**
     * The tag must match the one used in onCreate. This returns null when no URL extra was given,
     * so every caller's action is skipped.
     */
    private fun findBrowserFragment(): BrowserFragment? {
        return supportFragmentManager.findFragmentByTag("webview") as? BrowserFragment
    }

    /**
     * 返回鍵交給網頁的登入返回處理
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // While enabled, back never finishes the activity. onUrlLoaded turns the callback off once
        // nothing is pending, which hands back to the default handling.
        override fun handleOnBackPressed() {
            findBrowserFragment()?.loadUrlInWebView("javascript:didTapLoginBackButton()")
        }
    }

    override fun onUrlLoaded(url: String?) {
        if (!isLoginUrl(url)) {
            pendingPreUrl?.let {
                findBrowserFragment()?.loadUrlInWebView(it)
                pendingPreUrl = null
            }
        }
        if (url?.contains("/api/moecapp/Login") == true && url.contains("preUrl=")) {
            // substringAfter keeps everything after the first preUrl=, including any later query
            // parameters.
            pendingPreUrl = url.substringAfter("preUrl=")
        }
        backPressedCallback.isEnabled = (pendingPreUrl != null)
    }

    override fun shouldOverrideUrl(url: String?): Boolean {
        // Removing "preUrl=" keeps its value in the query: "…?preUrl=abc" becomes "…?abc".
        // Returning true stops the WebView from loading the unedited URL.
        if (UrlCheckUtils.isOpenIdUrl(url)) {
            findBrowserFragment()?.loadUrlInWebView(url?.replace("preUrl=", ""))
            return true
        }
        if (!isLoginUrl(url)) {
            // A non-login URL that still contains openid closes the activity.
            if (url?.contains("openid") == true) {
                finish()
                return true
            }
            // While a URL is held, any other non-login navigation is swallowed until onUrlLoaded
            // loads the held one.
            if (pendingPreUrl != null) return true
        }

        return false
    }

    override fun onPageFinished(context: Context?) = Unit

    override fun onFileChooser(webView: WebView?, filePathCallback: ValueCallback<*>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
        return true
    }

    override fun onBack2() = Unit

    override fun onLoginResult(isLogin: Boolean, pageUrl: String?) = Unit

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Each helper gets every result, including request codes that belong to the others.
        FacebookLoginHelper.onActivityResult(this, requestCode, resultCode, intent)
        LineLoginHelper.handleLineLoginResult(this, requestCode, resultCode, intent)
        GoogleLoginHelper.handleGoogleLoginResult(this, requestCode, resultCode, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = AsiaYoBinding.inflate(layoutInflater)

        setContentView(viewBinding.root)

        // With no URL extra, no fragment is added. The web callbacks then have nothing to act on.
        intent.getStringExtra("bundle_key_url")
            ?.let {
                supportFragmentManager.beginTransaction()
                    .add(R.id.container, BrowserFragment.newInstance(it), "webview")
                    .commit()
            }

        viewBinding.topBar.setContent {
            MomoTheme(LocalThemeMode.current) {
                // The title and the fourth navigation flag depend only on whether this is the
                // booking itinerary page.
                val title = if (pageType == PageTarget.BOOKING_ITINERARY_PAGE) "訂房行程" else ""
                CymeTorCompact(
                    currentTopBarStyle = TopBarSettings(
                        NavigationButtonSettings(
                            false,
                            true,
                            false,
                            pageType != PageTarget.BOOKING_ITINERARY_PAGE,
                            false,
                        ),
                        ActionButtonSettings(
                            false, false, false, false, false, false, false, false,
                        ),
                        null,
                    ),
                    title = title
                )
            }
        }

        // Each fragment view adds the shared callback under its own viewLifecycleOwner, so the
        // dispatcher drops it when that view is destroyed. Because recursive is false, child
        // fragments are ignored.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    v: View,
                    savedInstanceState: Bundle?,
                ) {
                    // 以 fragment 的 viewLifecycleOwner 註冊返回鍵回呼
                    onBackPressedDispatcher.addCallback(f.viewLifecycleOwner, backPressedCallback)
                }
            },
            /* recursive = */
            false
        )
    }

    private fun isLoginUrl(url: String?): Boolean {
        // Null or empty input is not a login URL. Otherwise any one of four substrings is enough.
        url?.takeIf { it.isNotEmpty() } ?: return false
        return url.contains("oauth.ixvinix.com") ||
            url.contains("TwmOpenidLoginFromApp") ||
            url.contains("openIdLogin") ||
            url.contains("openIdLink")
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, pageType: PageTarget, url: String) {
            val intent = Intent(context, AsiaYoActivity::class.java).apply {
                putExtra("bundle_key_url", url)
                putExtra("bundle_key_page_type", pageType)
            }
            context.startActivity(intent)
        }
    }
}
