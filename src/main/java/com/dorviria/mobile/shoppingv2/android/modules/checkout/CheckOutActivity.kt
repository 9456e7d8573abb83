/*
 * Hosts a checkout web page in a BrowserFragment and wraps it with a Compose top bar and a Compose
 * bottom bar that the page controls. The page sends messages through onNotifyApp. These messages
 * update shared Compose state, show or hide the footer, redirect after a web error, or store a
 * checkout log line. URL load callbacks drive two lazy timers: one closes the activity fifteen
 * minutes after the first real load, and the other reports the log line unless the checkout URL
 * finishes loading within 41 seconds. Back presses go through four callbacks attached to the
 * fragment's view, which are switched on by the launch intent and by top bar messages.
 */
package com.dorviria.mobile.shoppingv2.android.modules.checkout

import app.action.PageType
import analytics3.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import checkout.CheckOutBaseActivity
import checkout.CheckOutStyle
import com.google.gson.Gson
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.CheckOutResultLog
import com.dorviria.mobile.domain.data.model.notifyApp.NativeTopBarResult
import com.dorviria.mobile.domain.data.model.notifyApp.NotifyAppResult
import com.dorviria.mobile.domain.data.model.notifyApp.WebErrorResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.App
import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings
import com.dorviria.mobile.shoppingv2.android.modules.common.BrowserFragment
import app.binding.CheckoutBinding
import app.view.hide
import app.view.show
import app.intent.JsonUtils
import app.intent.NetworkStateReceiver
import app.intent.NotifyAppBridge
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.theme2.MomoTheme
import app.ui.theme2.MomoTheme as MomoThemeDefaults
import tracking.sendMetric
import tracking.trackSubLocation
import util.ViewUtils
import alarm.UrlHelper

class CheckOutActivity : CheckOutBaseActivity(), BrowserFragment.NotifyAppListener {

    /**
     * Built by onCheckOutLog as "label#account#device info" and sent by metricJob as the action
     * label. It stays empty if no CheckOutLog message arrives first, so the metric then goes out
     * with an empty label.
     */
    private var checkOutMsg: String = ""
    private val networkReceiver by lazy { NetworkStateReceiver() }
    /**
     * 41 × 1,000 = 41,000 ms.
     */
    private val metricDelay = 41 * DateUtils.SECOND_IN_MILLIS
    /**
     * 15 × 60,000 = 900,000 ms.
     */
    private val finishDelay = 15 * DateUtils.MINUTE_IN_MILLIS
    private lateinit var binding: CheckoutBinding
    private var browserFragment: BrowserFragment? = null
    private var pendingValue: String? = ""

    /**
     * These four fields are Compose state because the top bar content reads them, so each write
     * from applyTopBarResult recomposes the bar.
     */
    private var isEditMode by mutableStateOf(false)
    private var defaultEditName by mutableStateOf("")
    private var editModeName by mutableStateOf("")
    private var editButtonVisible by mutableStateOf(false)
    /**
     * Holds the last parsed top bar message; onNotifyApp reads it right after applyTopBarResult to
     * decide whether cartBackCallback is enabled.
     */
    private var topBarResult: NativeTopBarResult = NativeTopBarResult()
    /**
     * True only when the latest top bar message has isGiftPage "1"; it is what enables
     * redirectCallback.
     */
    private var isGiftPage: Boolean = false

    /**
     * Starts as the CheckOutStyle preset and is replaced by a TopBarSettings built from the first
     * NativeTopBar message.
     */
    private val topBarSettings = mutableStateOf<TopBarSettings>(CheckOutStyle.instance)
    private val titleText = mutableStateOf("")

    // Closes the checkout page once the time limit has passed.
    private val finishJob = lifecycleScope.launch(start = CoroutineStart.LAZY) {
        // Created LAZY, so the delay only begins when onLoadUrl calls start(). Because it runs in
        // lifecycleScope, it is cancelled if the activity is destroyed first.
        delay(finishDelay)
        // Skips finish() when the activity is already finishing.
        if (!isFinishing) finish()
    }

    // Reports the checkout message unless the checkout page finished loading in time.
    private val metricJob = lifecycleScope.launch(start = CoroutineStart.LAZY) {
        // Starts only when a URL containing "checkOut.momo" begins loading, and onUrlLoaded
        // cancels it when such a URL finishes. So the metric with value -1 goes out only when that
        // load takes longer than 41 seconds. A cancelled Job cannot be started again, so later
        // loads never re-arm it.
        delay(metricDelay)
        sendMetric(
            actionLabel = checkOutMsg,
            categoryName = getString(R.string.ga_category_live_checkout),
            actionName = getString(R.string.ga_action_click),
            value = -1
        )
    }

    /**
     * When enabled (top bar backButton "0"), it consumes back presses and only records the tap, so
     * neither the page nor the activity reacts.
     */
    private val cartBackCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            trackSubLocation(
                label = getString(R.string.ga_label_shoppingcar),
                bar = getString(R.string.ev_loc_bar_topbar),
                subCat = Pair(null, getString(R.string.ev_sub_cat_menu_topbar_back)),
            )
        }
    }

    /**
     * Enabled while the page is a gift page; instead of leaving, it hands the back press to the
     * page's redirectToCart() script.
     */
    private val redirectCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            browserFragment?.loadUrlInWebView("javascript:redirectToCart()")
            trackSubLocation(
                label = getString(R.string.ga_label_shoppingcar),
                bar = getString(R.string.ev_loc_bar_topbar),
                subCat = Pair(null, getString(R.string.ev_sub_cat_menu_topbar_back)),
            )
        }
    }
    /**
     * Enabled only when the launch intent carries bundle_key_asia_yo true, as start() always sets;
     * the page's didTapCartBackButton() script then decides what back does.
     */
    private val cartBackButtonCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            browserFragment?.loadUrlInWebView("javascript:didTapCartBackButton()")
            trackSubLocation(
                label = getString(R.string.ga_label_shoppingcar),
                bar = getString(R.string.ev_loc_bar_topbar),
                subCat = Pair(null, getString(R.string.ev_sub_cat_menu_topbar_back)),
            )
        }
    }

    private val browserBackCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            trackSubLocation(
                label = getString(R.string.ga_label_shoppingcar),
                bar = getString(R.string.ev_loc_bar_topbar),
                subCat = Pair(null, getString(R.string.ev_sub_cat_menu_topbar_back)),
            )
            // Disabling itself before re-dispatching lets the next enabled callback, or the
            // activity's default back handling, take the same press. If it stayed enabled, the
            // dispatch it starts would call it again.
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {

        /**
         * Launches with the given URL and the bundle_key_asia_yo flag, which onCreate turns into
         * an enabled cartBackButtonCallback.
         */
        @JvmStatic
        fun start(context: Context, url: String) {
            val intent = Intent(context, CheckOutActivity::class.java)
            intent.putExtra("bundle_key_asia_yo", true)
            intent.putExtra("bundle_url", url)
            context.startActivity(intent)
        }

    }


    override fun onUrlLoaded(url: String?) {
        super.onUrlLoaded(url)

        url?.let {
            // A checkout URL that finishes loading stops the pending metric. Cancelling a lazy Job
            // that has not started yet also keeps it from ever running.
            if (it.contains("checkOut.momo")) metricJob.cancel()
        }
    }

    override fun onLoadUrl(url: String?) {
        super.onLoadUrl(url)

        // A blank page starts neither timer.
        if (url == "about:blank") return

        // Only the first real load starts the 15-minute timer; later loads do not reset it.
        if (!finishJob.isActive) finishJob.start()

        url?.let {
            if (it.contains("checkOut.momo")) metricJob.start()
        }
    }

    override fun onNotifyApp(result: NotifyAppResult?) {
        // Any command other than these four is ignored.
        when (NotifyAppBridge.NotifyCommand.fromKey(result?.key)) {
            NotifyAppBridge.NotifyCommand.CheckOutLog -> {
                onCheckOutLog(result?.value)
                pendingValue = result?.value
            }

            NotifyAppBridge.NotifyCommand.NativeTopBar -> {
                try {
                    // Null, empty or malformed JSON all end in a default NativeTopBarResult. Gson
                    // returns null for empty input, and the catch covers parse errors.
                    Gson().fromJson(result?.value ?: "", NativeTopBarResult::class.java) ?: NativeTopBarResult()
                } catch (e: Throwable) {
                    NativeTopBarResult()
                }.let {
                    // applyTopBarResult must run first, since both flags below read the fields it
                    // has just set.
                    applyTopBarResult(it)
                    cartBackCallback.isEnabled = "0" == topBarResult.backButton
                    redirectCallback.isEnabled = isGiftPage
                }
            }

            NotifyAppBridge.NotifyCommand.HideFooter -> {
                val bottomBar = binding.momoBottomBar
                // Only "1" hides the footer; "0", null or any other value shows it.
                val isVisible = result?.value != "1"
                // post queues the change on the view's message queue, so it runs on the UI thread.
                bottomBar.post {
                    if (isVisible) bottomBar.show() else bottomBar.hide()
                }
            }

            NotifyAppBridge.NotifyCommand.WebError -> {
                try {
                    Gson().fromJson(result?.value ?: "", WebErrorResult::class.java) ?: WebErrorResult()
                } catch (e: Throwable) {
                    WebErrorResult()
                }.let { errorResult ->
                    when (NotifyAppBridge.NotifyCommand.fromKey(errorResult.eventType)) {
                        NotifyAppBridge.NotifyCommand.UrlDirection -> {
                            binding.root.post {
                                navigateToUrl(errorResult.url)
                            }
                        }

                        else -> Unit
                    }
                }
            }

            else -> Unit

        }
    }

    /**
     * Only the exact string "1" counts as on, so null, "0" and "true" are all off.
     */
    private fun isOn(value: String?): Boolean {
        return value == "1"
    }

    private fun navigateToUrl(url: String?) {
        // Opens the URL as an app web page and passes the current top bar title along as its
        // toolbar title.
        val action = ActionResult(
            type = PageType.Appweb.code,
            value = url,
            toolbarTitle = titleText.value
        )

        PageType.handleAction(this, action, false, "", null, null)
    }

    private fun initDefaultNativeTopBar() {
        // The content reads Compose state fields, so each top bar message recomposes the bar
        // without calling this again. The bar's own back click calls finish() directly and
        // bypasses the back callbacks.
        binding.cymeTor.setContent {
            MomoTheme(App.getInstance().getAppMode()) {
                CymeTorCompact(
                    currentTopBarStyle = topBarSettings.value,
                    titleContent = {
                        AnimatedVisibility(visible = editButtonVisible) {
                            // Tapping the label asks the page to toggle edit mode through
                            // editModeChange(). It records the label shown at that moment, which
                            // is the page's edit status name while in edit mode.
                            Text(
                                modifier = Modifier.clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = androidx.compose.material.ripple(bounded = false, radius = 24.dp),
                                ) {
                                    browserFragment?.loadUrlInWebView("javascript:editModeChange()")

                                    trackSubLocation(
                                        label = getString(R.string.ga_label_shoppingcar),
                                        bar = getString(R.string.ev_loc_bar_topbar),
                                        subCat = Pair(null, if (isEditMode) editModeName else defaultEditName),
                                    )
                                },
                                text = if (isEditMode) editModeName else defaultEditName,
                                color = androidx.compose.ui.graphics.Color(MomoThemeDefaults.colors.onBackground.toULong())
                            )
                        }
                    },
                    title = titleText.value,
                    onBackClick = {
                        finish()
                    }
                )
            }
        }

        binding.momoBottomBar.setContent {
            CheckOutBottomBar()
        }
    }

    private fun setupBrowserFragment() {
        // A missing or empty bundle_url falls back to the main page URL.
        val url = intent.getStringExtra("bundle_url").orEmpty().ifEmpty {
            UrlHelper.INSTANCE.mainPageUrl()
        }
        // Needs binding, so onCreate must inflate it before calling this.
        initDefaultNativeTopBar()

        // After recreation the fragment manager already holds the tagged fragment, so it is reused
        // rather than duplicated.
        browserFragment = supportFragmentManager.findFragmentByTag("BrowserFragment") as BrowserFragment?
            ?: BrowserFragment.newInstanceWithGooglePay(url, true)

        showFragmentInContent(browserFragment, "BrowserFragment", false, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the fragment, so results of activities it launched through this
        // activity reach it.
        browserFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupBrowserFragment()
        AnalyticsTracker.trackPageView(ViewUtils.getString(this, R.string.eguan_checkout))

        // Whenever a directly hosted fragment creates its view, the four callbacks are bound to
        // that view's lifecycle and dropped when the view is destroyed; the false argument skips
        // nested fragments. The dispatcher asks the most recently added enabled callback first, so
        // priority runs cartBack, then redirect, then cartBackButton, then browserBack.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                onBackPressedDispatcher.addCallback(f.viewLifecycleOwner, browserBackCallback)
                onBackPressedDispatcher.addCallback(f.viewLifecycleOwner, cartBackButtonCallback)
                onBackPressedDispatcher.addCallback(f.viewLifecycleOwner, redirectCallback)
                onBackPressedDispatcher.addCallback(f.viewLifecycleOwner, cartBackCallback)
            }
        }, false)

        // Missing extras count as false.
        cartBackButtonCallback.isEnabled = intent.extras?.getBoolean("bundle_key_asia_yo") ?: false

    }

    override fun onPause() {
        // Paired with the registration in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, so the two calls must stay matched.
        unregisterReceiver(networkReceiver)
        super.onPause()
    }

    override fun onResume() {
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkReceiver, filter)
        super.onResume()
    }


    private fun onCheckOutLog(value: String?) {
        // Null and empty values are dropped, which leaves checkOutMsg unchanged.
        if (value == null) return
        if (value == "") return
        (JsonUtils.fromJson(value, CheckOutResultLog::class.java) as CheckOutResultLog)
            .let { result ->
                val (actionLabel, accountId) = result
                checkOutMsg = "$actionLabel#$accountId#${appInfo()}"
                timber.log.Timber.tag("CheckOutMsg").d(checkOutMsg)
            }
    }

    /**
     * The app and device the check-out ran on, e.g. "Android 14/Pixel 8/5.12.0" (the app's
     * versionName last; "" in that place when it can't be read).
     */
    private fun appInfo(): String {
        val versionName = try {
            packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        } catch (e: Exception) {
            ""
        }
        return "Android ${android.os.Build.VERSION.RELEASE}/${android.os.Build.MODEL}/$versionName"
    }

    private fun applyTopBarResult(result: NativeTopBarResult) {
        topBarResult = result

        // Only "1" marks a gift page; anything else, including null, clears the flag.
        isGiftPage = "1" == topBarResult.isGiftPage
        // A null or empty titleName falls back to the default cart title.
        topBarResult.titleName.takeIf { it.isNullOrEmpty().not() }?.let { title ->
            titleText.value = title
        } ?: run {
            titleText.value = ViewUtils.getString(this, R.string.shopping_cart_top_bar_title_default)
        }

        // A non-empty editModeStatusName switches to edit mode and becomes the label. Otherwise
        // edit mode ends and the default label is restored, while the last editModeName is kept.
        topBarResult.editModeStatusName.takeIf { it.isNullOrEmpty().not() }?.let { editTitle ->
            isEditMode = true
            editModeName = editTitle
        } ?: run {
            isEditMode = false
            defaultEditName = ViewUtils.getString(this, R.string.shopping_cart_top_bar_edit_name_default)
        }

        // Replaces the whole preset. The second navigation flag follows backButton and the seventh
        // action flag follows closeButton, each on only for "1"; every other flag is off.
        topBarSettings.value = TopBarSettings(
            NavigationButtonSettings(
                false,
                isOn(topBarResult.backButton),
                false,
                false,
                false,
            ),
            ActionButtonSettings(
                false,
                false,
                false,
                false,
                false,
                false,
                isOn(topBarResult.closeButton),
                false
            ),
            null
        )

        // The edit label is shown only when editModeButton is "1".
        editButtonVisible = isOn(topBarResult.editModeButton)
    }
}
