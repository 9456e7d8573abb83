package com.dorviria.mobile.shoppingv2.android.modules.mymusic

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import analytics3.AnalyticsTracker
import app.action.PageType
import app.base.BaseDrawerActivity
import app.binding.MyMusicPageBinding
import app.config.screens.AltScreenConfig
import app.config.screens.DefaultScreenConfig
import app.intent.JsonUtils
import app.session.SessionManager
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.ActivityThemeHelper
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings
import util.ViewUtils

/**
 * 我的音樂 Activity: the member's music page in a WebView under a Compose top bar. Logged-out
 * users are sent to login instead.
 */
class MyMusicActivity : BaseDrawerActivity() {

    lateinit var binding: MyMusicPageBinding

    /** Starts with the default top bar settings until a page start reports a different URL. */
    val musicState: MutableState<TopBarSettings> = mutableStateOf(DefaultScreenConfig.INSTANCE)

    /** The URL the activity was opened with, without the "showTB=0&" marker or "#"; "" without one. */
    var currentUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the theme is in place before any view is inflated.
        ActivityThemeHelper.applyTheme(this)
        super.onCreate(savedInstanceState)

        binding = MyMusicPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 檢查登入狀態
        if (!SessionManager.isLoggedIn()) {
            // Logged-out users are sent to login; finish and return stop the top bar, WebView,
            // page tracking and back handling from being set up.
            redirectToLogin()
            finish()
            return
        }

        binding.cymeTor.setContent {
            MomoTheme {
                // Reading musicState here ties the top bar to that state, so each
                // updateMusicState call recomposes it.
                CymeTorCompact(
                    currentTopBarStyle = musicState.value,
                    // The top bar's back button closes the activity directly instead of going
                    // back in WebView history.
                    onBackClick = { finish() }
                )
            }
        }

        // 設定 WebView
        setupWebView()

        // 設定頁面追蹤
        AnalyticsTracker.trackPageView(ViewUtils.getString(this, R.string.member_my_music))

        // Back presses go to the WebView's own callback before the activity's default handling.
        onBackPressedDispatcher.addCallback(binding.webview.onBackPressedCallback)
    }

    fun setupWebView() {
        val webView = binding.webview

        // 設定 WebView
        webView.settings.apply {
            // Together with overview mode, the page is laid out at its viewport width and zoomed
            // out to fit the screen.
            useWideViewPort = true
            loadWithOverviewMode = true
        }

        // The loading dialog stays up from load start until the stop callback dismisses it.
        webView.setOnStartLoading { showLoadingDialog() }
        webView.setOnStopLoading { dismissLoadingDialog() }
        webView.setOnPageStarted({ url: Any? ->
            // Drops the "showTB=0&" marker and every "#" before comparing with the start URL, so
            // "page?showTB=0&id=5#" and "page?id=5" count as the same page.
            val page = url.toString().replace("showTB=0&", "").replace("#", "")
            // True means the page differs from the one the activity was opened with, which
            // switches the top bar to the alternate settings.
            updateMusicState(page != currentUrl)
        })

        // 載入 URL
        val url = intent?.getStringExtra("bundle_url")
        // A missing extra is stored as "" so the comparison in onPageStarted never meets null.
        currentUrl = url.orEmpty().replace("showTB=0&", "").replace("#", "")
        // With no URL extra nothing is loaded and the top bar keeps its default settings.
        if (url != null) webView.loadUrl(url)
    }

    fun updateMusicState(navigatedAway: Boolean) {
        musicState.value = if (navigatedAway) AltScreenConfig.INSTANCE else DefaultScreenConfig.INSTANCE
    }

    fun redirectToLogin() {
        val loginAction = ActionResult().apply { type = PageType.Login.code }

        // A missing action extra is replaced by an empty one, and a null type counts as -1.
        @Suppress("DEPRECATION")
        val incoming = intent.getParcelableExtra<ActionResult>("bundle_action") ?: ActionResult()
        // Only a positive incoming action type makes login return to this page with the same
        // URL; otherwise the follow-up action is of the Null type.
        val followUp = ActionResult().apply {
            if ((incoming.type ?: -1) > 0) {
                type = PageType.MyMusic.code
                value = intent.getStringExtra("bundle_url")
            } else {
                type = PageType.Null.code
            }
        }

        // The follow-up action travels as JSON inside the login action's value.
        loginAction.value = JsonUtils.getGson().toJson(followUp)
        PageType.handleAction(this, loginAction, false, "ecApp:MyMusicActivity", null, null)
    }
}
