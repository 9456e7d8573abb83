/*
 * Hosts the red-envelope navigation graph and acts as a shared controller for its fragments, which
 * call back into it to retitle the toolbar, show or hide the send menu item, show a loading dialog
 * and steer back navigation. A visitor who is not logged in is sent to the login page and the
 * activity finishes without building its UI. Back presses pass through two callbacks that start
 * disabled. One dismisses the loading dialog while it is showing. The other, once a fragment
 * enables it, pops back to the main envelope screen. Theme picks from ThemeAdapter are relayed to
 * whichever listener a fragment last registered.
 */
package com.dorviria.mobile.shoppingv2.android.modules.envelope

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.action.PageType
import app.base2.BaseNetworkActivity
import app.dialog.LoadingDialog
import navigation.Navigator
import app.session.SessionManager
import app.ui.theme.ThemeAdapter
import analytics3.AnalyticsTracker
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.envelope.param.EnvelopeInfoParam
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.envelope.detail.receive.ReceiveDetailFragment
import com.dorviria.mobile.shoppingv2.android.modules.envelope.detail.send.SendDetailFragment
import com.dorviria.mobile.shoppingv2.android.modules.envelope.envelopesetting.price.PriceSettingFragment
import com.dorviria.mobile.shoppingv2.android.modules.envelope.envelopesetting.price.TopUpFragment
import com.dorviria.mobile.shoppingv2.android.modules.envelope.envelopesetting.price.theme.EnvelopeThemeFragment
import com.dorviria.mobile.shoppingv2.android.modules.envelope.envelopesetting.target.TargetSettingFragment
import util.ViewUtils

class MyRedEnvelopeActivity : BaseNetworkActivity(), ThemeAdapter.OnThemeSelectedListener {

    private lateinit var navController: NavController
    /**
     * Null until onCreate reaches the logged-in branch, so every use goes through ?. and does
     * nothing on the login-redirect path, where onDestroy still calls dismissLoading.
     */
    private var loadingDialog: LoadingDialog? = null
    private lateinit var toolbar: Toolbar
    /**
     * Cached by onCreateOptionsMenu; until then setSendMenuVisible has no item to change, so a
     * visibility set earlier is not applied.
     */
    private var sendMenuItem: MenuItem? = null

    /**
     * Filled by setThemeCallback; onThemeSelected forwards to it, and a null value just skips the
     * forwarding.
     */
    private var themeCallback: ThemeAdapter.OnThemeSelectedListener? = null

    /**
     * Disabled until a fragment calls setNavBackCallbackEnabled(true). It then takes one back
     * press, pops to myRedEnvelopeFragment while keeping that destination, and switches itself off
     * so the next back press takes the normal path.
     */
    private val navBackCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            navController.popBackStack(R.id.myRedEnvelopeFragment, false)
            isEnabled = false
        }
    }
    /**
     * Enabled by showLoading and disabled by dismissLoading, so a back press while the dialog is
     * up closes the dialog instead of navigating.
     */
    private val loadingBackCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            dismissLoading()
        }
    }


    /**
     * Built on each call from the session's current customer number.
     */
    fun getEnvelopeInfoParam(): EnvelopeInfoParam = EnvelopeInfoParam(
        EnvelopeInfoParam.Data(SessionManager.getCustNo())
    )

    fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingBackCallback.isEnabled = false
    }

    fun setupToolbar2(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        setupToolbar(toolbar)
    }

    fun setNavBackCallbackEnabled(enabled: Boolean) {
        navBackCallback.isEnabled = enabled
    }

    fun setLoadingBackCallbackEnabled(enabled: Boolean) {
        loadingBackCallback.isEnabled = enabled
    }

    fun setThemeCallback(callback: ThemeAdapter.OnThemeSelectedListener?) {
        themeCallback = callback
    }

    fun setSendMenuVisible(visible: Boolean) {
        sendMenuItem?.isVisible = visible
    }

    fun showLoading() {
        loadingDialog?.show()
        loadingBackCallback.isEnabled = true
    }

    /**
     * Classes not listed here leave the title, home button and send item unchanged. Only
     * TargetSettingFragment turns the home button off, and it and PriceSettingFragment are the
     * only two that show the send item.
     */
    fun updateToolbarForFragment(cls: Class<*>) {
        when (cls) {
            MyRedEnvelopeFragment::class.java -> {
                setActionBarTitleText(getString(R.string.member_myenvelope))
                setHomeButtonEnabled(true)
                setSendMenuVisible(false)
            }
            ReceiveDetailFragment::class.java -> {
                setActionBarTitleText(getString(R.string.red_envelope_detail))
                setHomeButtonEnabled(true)
                setSendMenuVisible(false)
            }
            SendDetailFragment::class.java -> {
                setActionBarTitleText(getString(R.string.red_envelope_detail))
                setHomeButtonEnabled(true)
                setSendMenuVisible(false)
            }
            TargetSettingFragment::class.java -> {
                setActionBarTitleText(getString(R.string.red_envelope_recipient_setting))
                setHomeButtonEnabled(false)
                setSendMenuVisible(true)
            }
            PriceSettingFragment::class.java -> {
                setActionBarTitleText(getString(R.string.red_envelope_price_setting))
                setHomeButtonEnabled(true)
                setSendMenuVisible(true)
            }
            EnvelopeThemeFragment::class.java -> {
                setActionBarTitleText(getString(R.string.red_envelope_theme_title))
                setHomeButtonEnabled(true)
                setSendMenuVisible(false)
            }
            TopUpFragment::class.java -> {
                setActionBarTitleText(getString(R.string.red_envelope_topUp_title))
                setHomeButtonEnabled(true)
                setSendMenuVisible(false)
            }
        }
    }

    fun refreshEnvelopeInfo() {
        // The `as` cast throws if the primary navigation fragment is missing or is not a
        // NavHostFragment.
        val navHostFragment = supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val currentFragment = navHostFragment.childFragmentManager.primaryNavigationFragment
        // When another destination is on screen the refresh is skipped; the main fragment reloads
        // by itself in onViewCreated when it is shown again.
        if (currentFragment is MyRedEnvelopeFragment) {
            currentFragment.callEnvelopeInfoApi()
        }
    }

    fun navigateToPriceSetting() {
        // Pops everything above priceSettingFragment and keeps it; if it is not on the back stack,
        // popBackStack returns false and nothing changes.
        navController.popBackStack(R.id.priceSettingFragment, false)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and before the login check, so it also applies on the redirect
        // path.
        window.navigationBarColor = ContextCompat.getColor(this, R.color.gray_f2f2f2)
        super.onCreate(savedInstanceState)
        if (!SessionManager.isLoggedIn()) {
            // Hands the login page an ActionResult tagged with the RedEnvelope page type, then
            // finishes without inflating any layout.
            val result = ActionResult()
            result.type = PageType.RedEnvelope.code
            Navigator.MemberNavigator.instance.openLoginPage(this, result, true)
            finish()
        } else {
            setContentView(R.layout.envelope_activity)

            // Depends on setContentView above having put nav_host_fragment into the window.
            navController = Navigation.findNavController(this, R.id.nav_host_fragment)
            loadingDialog = LoadingDialog(this)
            toolbar = findViewById(R.id.red_envelope_toolbar)
            setupToolbar2(toolbar)
            AnalyticsTracker.trackPageView(ViewUtils.getString(this, R.string.member_myenvelope))
        }
        // This runs on both paths. It is harmless after the login redirect because both callbacks
        // start disabled and never reach navController. Tied to this activity, they are added once it has started, after
        // the nav host's own back callback, so that they come before it.
        onBackPressedDispatcher.addCallback(this, navBackCallback)
        onBackPressedDispatcher.addCallback(this, loadingBackCallback)
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sendenvelope, menu)
        sendMenuItem = menu.findItem(R.id.menu_sendenvelope_item)
        // The item is cached before delegating, and the base class decides the return value.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Closes a dialog left open by a request still in flight so it does not outlive the
        // activity, and disables its back callback.
        dismissLoading()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_sendenvelope_item) {
            // The send item pops back to the main envelope screen; the event still falls through
            // to super, whose result is returned.
            navController.popBackStack(R.id.myRedEnvelopeFragment, false)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onThemeSelected(themeId: String) {
        themeCallback?.onThemeSelected(themeId)
        // Pops only the top destination after forwarding, and does so even when no theme listener
        // is registered.
        navController.popBackStack()
    }

}
