/*
 * Hosts a BrowserFragment that shows a web page between a Compose top bar and a Compose bottom
 * bar, and keeps their look in step with the page. onCreate reads the launch extras to pick the
 * first URL, top-bar style and bottom-bar visibility, then reuses or creates the fragment. Later,
 * the callbacks onLoadUrl, onLoginResult and onNotifyApp change the title, URL and style state
 * holders, and the top bar recomposes from them. The share button turns the current URL into a
 * short link, and the right menu opens a popup with browse-record and member-center entries.
 * Activity results and permission results are passed on to the fragment.
 */
package com.dorviria.mobile.shoppingv2.android.modules.browser

import analytics3.AnalyticsTracker
import alarm.UrlHelper
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import app.api.request.ApiRequests
import app.base.BaseDrawerActivity
import app.binding.ActivityBrowserBinding
import app.binding.PopupMenuBinding
import app.browser.compose.BrowserAccentStyle
import app.browser.compose.BrowserCompactStyle
import app.browser.compose.BrowserComposables
import app.browser.compose.BrowserPlainStyle
import app.common.result.ApiResultHandler
import app.core.AppConfig
import app.intent.AppLinkLauncher
import navigation.Navigator
import app.intent.NotifyAppBridge.NotifyCommand
import app.intent.UrlCheckUtils
import app.net.DisposableHolder
import app.net.NoOpObserver
import app.session.SessionManager
import app.ui.theme2.ColorSource
import app.ui.theme2.MomoTheme
import util.ViewUtils
import app.view.hide
import app.view.show
import com.google.android.material.appbar.AppBarLayout
import com.dorviria.mobile.domain.data.model.action.WebPageURLResult
import com.dorviria.mobile.domain.data.model.notifyApp.NotifyAppResult
import com.dorviria.mobile.domain.data.model.share.v2.ShareType
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings
import com.dorviria.mobile.shoppingv2.android.modules.common.BrowserFragment
import io.reactivex.rxjava3.internal.functions.Functions
import ads.AnalyticsTracker2
import tracking.EventTracker

/**
 * The simple name of modules.xiaoi.XiaoiActivity, the assistant screen; a fromSource naming it
 * turns off the navigation buttons.
 */
private const val XIAOI_ACTIVITY_NAME = "XiaoiActivity"

class BrowserActivity : BaseDrawerActivity(), BrowserFragment.NotifyAppListener {

    private lateinit var binding: ActivityBrowserBinding
    /**
     * Nullable because onCreate can finish before any fragment exists, so every forwarding call
     * uses a safe call.
     */
    private var browserFragment: BrowserFragment? = null
    /**
     * Set from the bundle_from_faq extra. When true, the bottom bar stays hidden, the plain style
     * is used, onLoginResult does nothing and EdmTitle values become the title.
     */
    private var fromFaq = false
    /**
     * Both this and popupWindow are replaced on every menu tap, and only the latest popup is
     * dismissed later.
     */
    private var topBarMenu: TopBarMenu? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Set once a SIM search URL loads and never cleared here. The default top bar built in
     * onLoginResult then turns off its fourth navigation setting.
     */
    private var simOfferShown = false

    /**
     * Both are overwritten by onLoadUrl and onLoginResult, and getShareMsg reads them when it
     * builds the shared text.
     */
    private var currentTitle: String? = ""
    private var currentUrl: String? = ""
    private var fromSource: String? = ""
    /**
     * Holds the share and RTB requests so that onDestroy can clear any that are still pending.
     */
    private val disposables = DisposableHolder()

    /**
     * The top-bar lambda in onCreate reads this, so giving it a new value redraws the bar with
     * that style.
     */
    private val contentState = mutableStateOf<TopBarSettings>(BrowserAccentStyle.INSTANCE)
    private val titleState = mutableStateOf("")
    private val memberBadgeCount = mutableIntStateOf(0)
    private val otherBadgeCount = mutableIntStateOf(0)
    /**
     * Changed only to Surface2 for OpenID URLs and never changed back in this class.
     */
    private val topBarState = mutableStateOf<ColorSource>(ColorSource.Custom.INSTANCE)
    /**
     * Read once, when the activity is constructed. After that, only onReload can change it.
     */
    private var memberCenterEnabled = SessionManager.isLoggedIn() && (SessionManager.getCustNo().isNotEmpty())

    /**
     * Tracks login success only on the first move from logged out to logged in with a customer
     * number. The flag then stays true, so later reloads track nothing.
     */
    override fun onReload() {
        if (!memberCenterEnabled && SessionManager.isLoggedIn() && SessionManager.getCustNo().isNotEmpty()) {
            memberCenterEnabled = true
            AnalyticsTracker.trackLoginSuccess()
        }
    }

    /**
     * The bottom bar is shown only when the URL is not a forever URL and the screen was not opened
     * from the FAQ.
     */
    override fun onLoadUrl(url: String?) {
        val isForeverUrl = UrlHelper.isForeverUrl(url)
        if (!isForeverUrl && !fromFaq) {
            binding.bottomBar.show()
        } else {
            binding.bottomBar.hide()
        }

        currentUrl = url
        // These checks run in order and each one overwrites the title. A URL matching both the SIM
        // search check and the FAQ check would end up with the FAQ title.
        if (UrlCheckUtils.isSimSearchPageUrl(url)) {
            titleState.value = ViewUtils.getString(this, R.string.sim_offer)
            simOfferShown = true
        }
        if (UrlCheckUtils.isPromoDetailPromoNoUrl(url)) {
            titleState.value = ViewUtils.getString(this, R.string.period_title)
        }
        if (UrlCheckUtils.isFaqPageUrl(url)) {
            titleState.value = ViewUtils.getString(this, R.string.member_faq_title)
        }
    }

    /**
     * Sends the current URL to the short-link API as a web share. On a handled result it rebuilds
     * the title, logs the share and opens the share sheet.
     */
    private fun getShareMsg() {
        val param = ShortShareUrlParam()
        val shortShareUrlRequestData = ShortShareUrlParam.ShortShareUrlRequestData()
        shortShareUrlRequestData.type = ShareType.Web.value
        shortShareUrlRequestData.content = currentUrl ?: ""
        param.data = shortShareUrlRequestData

        disposables.add(
            ApiRequests.getShortShareUrl(param).subscribeWith(object : NoOpObserver<ShortShareUrlResult>() {
                override fun onNext(result: ShortShareUrlResult) {
                    // A title without "\n\n" is kept whole. For "Sale\n\nlong-link", the result
                    // is "Sale\n\n" followed by the short link. Sharing again still finds the
                    // blank line, so the old short link is replaced rather than stacked.
                    if (ApiResultHandler.handleResult(this@BrowserActivity, result, false)) {
                        // Keep the title part before the blank line and append the short link
                        currentTitle =
                            getString(
                                R.string.string_format_three,
                                currentTitle?.substringBefore("\n\n") ?: "",
                                "\n\n",
                                result.shareUrl
                            )

                        // currentTitle was just given a non-null string by getString, so the !!
                        // cannot fail at this point.
                        AnalyticsTracker.trackShareItem(
                            this@BrowserActivity,
                            "其他",
                            currentTitle!!,
                            null,
                            null,
                            null,
                            null,
                            0,
                            ""
                        )
                        // The shared text is the rebuilt title, which carries the short link after
                        // the blank line.
                        AppLinkLauncher.shareText(this@BrowserActivity, currentTitle, null)
                    }
                }
            })
        )
    }

    /**
     * Removes the app bar's CoordinatorLayout behavior and clears the scroll flags, so the top bar
     * no longer scrolls off with the page. If the view is not found, the flag step is skipped.
     */
    private fun resetTopBarScroll() {
        val layoutParams = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = null

        findViewById<ComposeView>(R.id.cymeTor)?.run {
            val tbParams = this.layoutParams as AppBarLayout.LayoutParams
            tbParams.scrollFlags = 0
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        browserFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The top-bar lambda reads all three state holders, so any later change to them redraws the
     * bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        refreshDrawerLock()
        binding.topBar.setContent {
            MomoTheme(this@BrowserActivity.topBarState.value) {
                CymeTorCompact(
                    currentTopBarStyle = this@BrowserActivity.contentState.value,
                    onShareClick = { getShareMsg() },
                    title = this@BrowserActivity.titleState.value,
                    onRightMenuClick = { showMemberPopup() }
                )
            }
        }
        binding.bottomBar.setContent(BrowserComposables.bottomBarContent)
        val extras: Bundle? = intent.extras
        // Without extras, the home screen opens and this activity finishes before a fragment is
        // created, which leaves browserFragment null.
        if (extras == null) {
            Navigator.HomeNavigator.instance.openHomeActivity(this, null, true)
            finish()
            return
        }
        val result = extras.getParcelable<WebPageURLResult>("url_result")
        // The main page URL is used when url_result is missing. With a result, a null or false
        // isFootbar hides the bottom bar.
        var url = UrlHelper.INSTANCE.mainPageUrl()
        result?.let {
            url = it.url
            if (result.isFootbar == true) {
                binding.bottomBar.show()
            } else {
                binding.bottomBar.hide()
            }
        }

        fromSource = extras.getString("bundle_from")
        fromFaq = extras.getBoolean("bundle_from_faq")
        if (UrlCheckUtils.isCmmEdmJspUrl(url) || UrlCheckUtils.isEdmNonTokenUrl(url)) {
            contentState.value = BrowserCompactStyle.INSTANCE
            binding.bottomBar.hide()
        }
        // This runs after the EDM check, so a FAQ launch gets the plain style even when the URL is
        // an EDM one.
        if (this@BrowserActivity.fromFaq) {
            contentState.value = BrowserPlainStyle.INSTANCE
            binding.bottomBar.hide()
        }
        // After a recreation, the fragment manager has already restored the fragment under this
        // tag. Reusing it avoids a second instance, and a new one carrying the postdata extra is
        // made only when none exists.
        val byTag: Fragment? = supportFragmentManager.findFragmentByTag("BrowserFragment")
        browserFragment = byTag as BrowserFragment?
        if (byTag == null) {
            browserFragment = BrowserFragment.newInstanceWithPost(
                url,
                false,
                extras.getString("postdata", null),
                fromFaq
            )
        }
        showFragmentInContent(browserFragment, "BrowserFragment", false, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The popup window is dismissed so it does not outlive the activity. The pending requests
        // are disposed as well.
        popupWindow?.dismiss()
        disposables.clear()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        browserFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * On each resume, logs an EDM page view if the fragment is on a CMM EDM JSP page. A null
     * fragment passes a null URL to the check.
     */
    override fun onResume() {
        super.onResume()
        if (UrlCheckUtils.isCmmEdmJspUrl(browserFragment?.currentUrl)) {
            AnalyticsTracker2.trackPage(ViewUtils.getString(this, R.string.ga_view_edm_page))
        }
    }

    /**
     * Rewrites currentUrl into its app-redirect share form, then builds the top-bar settings for
     * it. For example, a fromSource of "XiaoiActivity" disables navigation, while a null one falls
     * through to the contact-us check.
     */
    override fun onLoginResult(isLogin: Boolean, title: String?) {
        if (this.fromFaq) return
        this.currentTitle = title
        this.currentUrl = app.intent.ShareTextHelper.getAppRedirectShareLink(currentUrl)
        // Not offered when opened from XiaoiActivity or on the contact-us page
        val navigationEnabled =
            if (fromSource?.contains(XIAOI_ACTIVITY_NAME) == true) false
            else !UrlCheckUtils.isContactUsPageUrl(currentUrl)
        // EDM and live-list pages get the compact style. Its button settings are written onto the
        // shared INSTANCE object before it is assigned.
        if (UrlCheckUtils.isCmmEdmJspUrl(this.currentUrl) || UrlCheckUtils.isEdmNonTokenUrl(this.currentUrl) || UrlCheckUtils.isLiveListPageUrl(
                this.currentUrl
            )
        ) {
            contentState.value = BrowserCompactStyle.INSTANCE.apply {
                navigationButtonSettings = (NavigationButtonSettings(false, navigationEnabled, false, false, true))
                actionButtonSettings = (
                        ActionButtonSettings(
                            isLogin,
                            true,
                            false,
                            true,
                            true,
                            true,
                            false,
                            false
                        )
                        )
            }
        } else {
            // OpenID pages switch the theme color source to Surface2. Every other page keeps
            // whatever was last set.
            if (UrlCheckUtils.isOpenIdUrl(currentUrl)) topBarState.value =
                ColorSource.Surface2.INSTANCE
            contentState.value = TopBarSettings(
                NavigationButtonSettings(false, navigationEnabled, true, !simOfferShown, true),
                ActionButtonSettings(isLogin, true, true, false, false, false, false, false), null)
        }

    }

    /**
     * Wraps one inflated popup layout and sends both buttons to onMenuItemClick, which picks the
     * action by view id.
     */
    inner class TopBarMenu(val binding: PopupMenuBinding) {

        val badgeBlock: FrameLayout get() = binding.blockBadgeMember
        val badgeText: TextView get() = binding.badgeMemberText

        init {
            binding.btnBrowseRecord.setOnClickListener { onFirstButtonClick(it) }
            binding.btnMemberCenter.setOnClickListener { onSecondButtonClick(it) }

        }

        private fun onFirstButtonClick(view: View) {
            onMenuItemClick(view)
        }

        private fun onSecondButtonClick(view: View) {
            onMenuItemClick(view)
        }

        /**
         * Browse record opens the drawer, and member center opens the member main page with "1".
         * Both log a top-bar event, and the popup is dismissed after any click.
         */
        fun onMenuItemClick(view: View) {
            when (view.id) {
                R.id.btn_browse_record -> {
                    openDrawer()
                    EventTracker.trackSubLocation(
                        ViewUtils.getString(this@BrowserActivity, R.string.ev_loc_bar_topbar),
                        label = Pair(
                            null, ViewUtils.getString(
                                this@BrowserActivity,
                                R.string.ga_label_edm_more_history
                            )
                        )
                    )
                }
                R.id.btn_member_center -> {
                    Navigator.MemberNavigator.instance
                        .openMainPage(this@BrowserActivity, "1", true)
                    EventTracker.trackSubLocation(
                        ViewUtils.getString(this@BrowserActivity, R.string.ev_loc_bar_topbar),
                        label = Pair(
                            null, ViewUtils.getString(
                                this@BrowserActivity,
                                R.string.ga_label_edm_more_member
                            )
                        )
                    )
                }
            }
            popupWindow?.dismiss()
        }

    }

    /**
     * The request's result and any error are both ignored by the empty consumers. The disposable
     * is held so that onDestroy can stop it, and it is sent again on every EdmTitle.
     */
    private fun sendRtbEdm() {
        val checkRtbBind = ApiRequests.sendRTBEDM()
            .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())
        disposables.add(checkRtbBind)
    }

    /**
     * Inflates a fresh menu and popup on each tap and sets the member badge from the app-wide
     * badge count before showing it.
     */
    private fun showMemberPopup() {
        val popupMenuBinding = PopupMenuBinding.inflate(layoutInflater)
        topBarMenu = TopBarMenu(popupMenuBinding)
        popupWindow = PopupWindow(this)
        popupWindow?.run {
            contentView = popupMenuBinding.root
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isFocusable = true
        }
        // A count of 0 or less hides the badge. A count of 5 shows "5", and 150 shows "99+".
        val badgeCount = AppConfig.badgeCountFlow.value as Int
        if (badgeCount <= 0) topBarMenu?.badgeBlock?.visibility = View.GONE
        else {
            topBarMenu?.badgeBlock?.visibility = View.VISIBLE
            topBarMenu?.badgeText?.run {
                text = (if (badgeCount > 99) "99+" else badgeCount.toString())
            }
        }

        popupWindow?.setBackgroundDrawable(null)
        // Places the popup's left edge 150dp in from the right end of the top bar. For example, a
        // 1080px bar at 3x density gives 1080 - 450 = 630.
        val offsetX: Int = binding.topBar.width - ViewUtils.dpToPx(150f).toInt()
        val offsetY = 0
        popupWindow?.showAsDropDown(binding.topBar, offsetX, offsetY)

        EventTracker.trackSubLocation(
            ViewUtils.getString(this@BrowserActivity, R.string.ev_loc_bar_topbar),
            label = Pair(null, ViewUtils.getString(this@BrowserActivity, R.string.ga_label_edm_more))
        )
    }

    /**
     * An EdmTitle with a non-empty value becomes the title only for FAQ launches. It also always
     * copies both badge counts, pins the top bar, sends the RTB call and hides the bottom bar.
     */
    override fun onNotifyApp(event: NotifyAppResult?) {
        when (NotifyCommand.fromKey(event?.key)) {
            NotifyCommand.EdmTitle ->
                if (!event?.value.isNullOrEmpty()) {
                    if (fromFaq) {
                        titleState.value = event?.value ?: ""
                    }
                    memberBadgeCount.intValue = AppConfig.badgeCountFlow.value as Int
                    otherBadgeCount.intValue = AppConfig.orderCountFlow.value as Int
                    resetTopBarScroll()
                    sendRtbEdm()
                    binding.bottomBar.hide()
                }

            NotifyCommand.HideFooter -> {
                // Only the value "1" hides the bottom bar. Any other value, including null, shows
                // it.
                val isHide = event?.value == "1"
                if (isHide) binding.bottomBar.hide() else binding.bottomBar.show()
            }

            else -> {}
        }
    }
}
