/*
 * Hosts a BrowserFragment that loads the URL from the launching intent, framed by Compose top and
 * bottom bars. onCreate picks a theme from that URL and the app mode before calling
 * super.onCreate. It then attaches or restores the fragment and picks a bar preset and title from
 * the intent extras and the login state. The chosen preset is saved in lastBottomBar and restored
 * on every resume. Selections arrive through onSelected and go to the PromoViewModel, whose three
 * LiveData streams each open their own bottom sheet.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics3.AnalyticsTracker
import app.base.BaseDrawerActivity
import app.binding.MemberBranchBinding
import app.intent.FacebookLoginHelper
import app.intent.GoogleLoginHelper
import app.intent.LineLoginHelper
import app.member.eticket.MemberBottomBarHolder
import app.member.eticket.MemberPresetE.INSTANCE as MemberPresetE
import app.member.eticket.MemberPresetG.INSTANCE as MemberPresetG
import app.member.eticket.MemberPresetH.INSTANCE as MemberPresetH
import app.member.eticket.MemberPresetL.INSTANCE as MemberPresetL
import app.member.eticket.PromoViewModel
import app.member.eticket.SelectionCallback
import app.member.receive.PromoInfoRepoImpl
import app.session.SessionManager
import app.ui.theme2.ColorSource
import app.ui.theme2.LocalThemeMode
import app.ui.theme2.MomoTheme
import resources.FragmentResourceUtils
import app.util.UrlConstants
import util.ViewUtils
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.App
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings
import com.dorviria.mobile.shoppingv2.android.modules.common.BrowserFragment
import com.dorviria.ui.bottomsheet.promo.PromoDescriptionBottomSheet
import com.dorviria.ui.bottomsheet.promo.PromoGoodsBottomSheet
import com.dorviria.ui.bottomsheet.promo.PromoMixBottomSheet

class MemberBranchActivityV2 : BaseDrawerActivity(), SelectionCallback {

    lateinit var binding: MemberBranchBinding
    lateinit var mBrowserFragment: BrowserFragment

    /**
     * PromoViewModel needs a repository argument, so a custom factory is supplied. The factory
     * ignores modelClass and builds a PromoViewModel every time.
     */
    private val viewModel: PromoViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PromoViewModel(PromoInfoRepoImpl()) as T
            }
        }
    }

    /**
     * Feeds LocalThemeMode for the top bar. It starts at the app mode, and onCreate switches it to
     * Surface2 for classic-theme URLs.
     */
    val languageState = mutableStateOf(App.getInstance().appMode)

    val toolbarTitleState = mutableStateOf("")
    /**
     * Despite the name, this is passed to CymeTorCompact as currentTopBarStyle, and that
     * composable may replace it through onStyleChange.
     */
    var bottomBarState = mutableStateOf<TopBarSettings>(MemberPresetH)
    /**
     * Holds the preset chosen in onCreate. onResume writes it back, so style changes made through
     * onStyleChange last only until the next pause and resume.
     */
    private var lastBottomBar: TopBarSettings = MemberPresetH

    override fun onCreate(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra("bundle_url") ?: ""
        // setTheme runs before super.onCreate so the theme applies to the views inflated
        // afterwards. A classic-theme URL takes priority over the dark app mode.
        if (isClassicThemeUrl(url)) {
            languageState.value = ColorSource.Surface2.INSTANCE
            setTheme(R.style.MainThemeV2Classic)
        } else if (App.getInstance().appMode == ColorSource.Error.INSTANCE) {
            setTheme(R.style.MainThemeV2Dark)
        }
        super.onCreate(savedInstanceState)
        binding = MemberBranchBinding.inflate(layoutInflater).also { setContentView(it.root) }
        refreshDrawerLock()
        observeBottomSheets()

        val fromWhere = intent.getStringExtra("bundle_from_where") ?: ""
        val bundleToolbarTitle = intent.getStringExtra("bundle_toolbar_title") ?: ""
        val bundleShowBackKey = intent.getBooleanExtra("bundle_show_back_key", false)

        // On first creation a new fragment is shown under its simple class name as the tag. After
        // recreation the fragment manager has already restored it, so it is found by that same tag
        // instead of being added twice.
        if (savedInstanceState == null) {
            if (!this::mBrowserFragment.isInitialized) {
                mBrowserFragment = BrowserFragment.newInstanceWithGooglePay(url, true)
            }
            showFragmentInContent(mBrowserFragment, BrowserFragment::class.java.simpleName, false, false)
        } else {
            mBrowserFragment = supportFragmentManager.findFragmentByTag(BrowserFragment::class.java.simpleName) as BrowserFragment
        }

        // The bottom bar's content comes from the shared MemberBottomBarHolder rather than from
        // this activity's state.
        binding.bottomBar.setContent { MemberBottomBarHolder.INSTANCE.getBottomBar().invoke(currentComposer, 0) }
        binding.topBar.setContent {
            CompositionLocalProvider(
                LocalThemeMode provides languageState.value,
            ) {
                MomoTheme(LocalThemeMode.current) {
                    CymeTorCompact(
                        title = toolbarTitleState.value,
                        currentTopBarStyle = bottomBarState.value,
                        onStyleChange = {
                            bottomBarState.value = it
                        }
                    )
                }
            }
        }
        // The first matching branch wins. A logged-in user arriving from the taipei.3h source sees
        // the bottom bar with preset L and the title from the extra. The invite-friend branch does
        // not check login. Only these first two branches show the bottom bar. The points URL is
        // matched by substring, while the cycle URL must match exactly. Otherwise the back-key
        // extra selects G, and the default is H.
        if (SessionManager.isLoggedIn() && ".MemberBranchActivity.from.taipei.3h" == fromWhere) {
            ViewUtils.show(binding.bottomBar)
            bottomBarState.value = MemberPresetL
            toolbarTitleState.value = bundleToolbarTitle
        } else if (".MemberBranchActivity.from.member.invite.friend" == fromWhere) {
            ViewUtils.show(binding.bottomBar)
            bottomBarState.value = MemberPresetE
            toolbarTitleState.value = bundleToolbarTitle
        } else if (SessionManager.isLoggedIn() && url.contains(UrlConstants.moPointsListUrl)) {
            bottomBarState.value = MemberPresetL
            toolbarTitleState.value = FragmentResourceUtils.getString(this, R.string.member_mo_points_title)
            AnalyticsTracker.trackPageView(FragmentResourceUtils.getString(this, R.string.member_mo_points_title))
        } else if (SessionManager.isLoggedIn() && UrlConstants.cycleListUrl == url) {
            bottomBarState.value = MemberPresetL
            toolbarTitleState.value = FragmentResourceUtils.getString(this, R.string.memberbranch_period_title)
        } else if (bundleShowBackKey) {
            bottomBarState.value = MemberPresetG
        } else {
            bottomBarState.value = MemberPresetH
        }
        // Records the chosen preset so that onResume can restore it.
        lastBottomBar = bottomBarState.value

    }

    /**
     * Each emission opens a new sheet with a null tag, so repeated emissions stack further sheets.
     */
    private fun observeBottomSheets() {
        viewModel.infoLiveData.observe(this) {
            PromoDescriptionBottomSheet.newInstance(it).show(supportFragmentManager, null)
        }
        viewModel.goodsLiveData.observe(this) {
            PromoGoodsBottomSheet.factory.create(it).show(supportFragmentManager, null)
        }
        viewModel.mixLiveData.observe(this) {
            PromoMixBottomSheet.factory.create(it).show(supportFragmentManager, null)
        }
    }

    /**
     * The points list matches by substring, so query strings still qualify. The coupon, deposit
     * and cash-refund URLs must match exactly.
     */
    private fun isClassicThemeUrl(url: String): Boolean {
        return url.contains(UrlConstants.moPointsListUrl) ||
                UrlConstants.couponListUrl == url ||
                UrlConstants.depositListUrl == url ||
                UrlConstants.cashRefundUrl == url
    }

    /**
     * View.post defers the visibility change to the UI thread's message queue, so callers on other
     * threads can use it.
     */
    fun showTopBar() {
        binding.topBar.post(this::applyShowTopBar)
    }

    private fun applyShowTopBar() {
        ViewUtils.show(binding.topBar)
    }

    fun hideTopBar() {
        binding.topBar.post(this::applyHideTopBar)
    }

    private fun applyHideTopBar() {
        ViewUtils.hide(binding.topBar)
    }

    override fun onResume() {
        super.onResume()
        bottomBarState.value=lastBottomBar
    }

    /**
     * Null arguments are turned into empty strings before they reach the view model.
     */
    override fun onSelected(id: String?, value: String?) {
        viewModel.loadPromoLayer(id.orEmpty(), value.orEmpty())
    }

    /**
     * Every result is passed, in this order, to the Facebook, Line and Google login helpers and
     * then to the browser fragment, whatever the requestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        FacebookLoginHelper.onActivityResult(this, requestCode, resultCode, data)
        LineLoginHelper.handleLineLoginResult(this, requestCode, resultCode, data)
        GoogleLoginHelper.handleGoogleLoginResult(this, requestCode, resultCode, data)
        mBrowserFragment.onActivityResult(requestCode, resultCode, data)
    }

    companion object
}
