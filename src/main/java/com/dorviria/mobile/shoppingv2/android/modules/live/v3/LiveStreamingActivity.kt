/*
 * Runs a full-screen live-stream pager: it draws edge to edge, keeps the screen on, and fills a
 * ViewPager2 with a new adapter each time the view model emits pager params or the orientation
 * changes. Most behaviour comes from the observers that onCreate registers on the view model.
 * These observers open dialogs, force an orientation, toggle swiping, show a PiP fragment or enter
 * system picture-in-picture. Lifecycle callbacks report back to the view model (PiP eligibility on
 * resume and stop, suppression while in PiP) and set AppConfig.isActive and
 * AppConfig.isRefreshingFlow. A local broadcast can close the whole task, and leaving PiP starts a
 * term-dialog check and a short polling loop that may finish the activity.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3

import app.action.PageType
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2
import com.dorviria.mobile.shoppingv2.android.modules.goods.video.GoodsVideoFullAndPipActivity
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.InitializeUiMode
import repository.LivePagerParams
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.LivePipPageParams
import repository.LivePipParams
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.LiveStreamingPageParams
import app.core.AppConfig
import app.text.ActivityExt
import app.text.ConfirmDialogBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import cart2.CartActionListener
import app.livestream.LiveStreamingBaseActivity
import app.livestream.LiveStreamingPagerAdapter
import app.dialog.LoadingDialog
import logging.Logger
import app.prefs2.AppPrefs
import extensions.getStringCompat
import alarm.NetworkChecker.isPipSupported
import alarm.NetworkChecker.isSupported as isPipPermissionGranted
import alarm.NetworkChecker.openPipSettingsOrRun
import app.binding.LiveStreamingBinding

class LiveStreamingActivity : LiveStreamingBaseActivity() {

    /**
     * Scoped to this activity and kept across configuration changes, so currentState is still
     * there to rebuild the pager after a rotation.
     */
    private val viewModel by viewModels<LiveStreamingViewModel>()

    lateinit var binding: LiveStreamingBinding

    /**
     * Last handled orientation; onConfigurationChanged compares against it so other configuration
     * changes do not rebuild the pager.
     */
    private var currentOrientation = 0

    /**
     * Created on first use; handleLoading is its only caller.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    /**
     * Registered in onCreate and unregistered in onDestroy; on the matching action it finishes the
     * whole task, which also removes it from the recent-tasks list.
     */
    private val closePipReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "action_close_live_pip_page") {
                finishAndRemoveTask()
            }
        }
    }

    /**
     * Registered only in portrait (see bindPagerAdapter), so in landscape paging neither hides the
     * status bar nor reports a selection.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                hideSystemBarsNow()
            }
        }

        override fun onPageSelected(position: Int) {
            viewModel.selectItemAt(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content draws behind the system bars; applyInsetsListener then moves the pager clear of
        // the bottom and end bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = LiveStreamingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Seeded here so the first onConfigurationChanged reacts only to a real rotation.
        currentOrientation = resources.configuration.orientation
        registerBackCallback()
        updateCloseButton()
        setupBaseActions()
        // Observers are attached after binding is set because several of them touch
        // binding.livePager and binding.close.
        observeViewModel()
        registerPipReceiver()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            // A missing extra falls back to LiveStreamingPageParams.Empty, so the view model still
            // receives params for every new intent.
            val params = it.getParcelableExtra<LiveStreamingPageParams>("live_page_params") ?: LiveStreamingPageParams.Empty
            viewModel.updateParams(params)
        }
    }

    override fun onResume() {
        super.onResume()
        GoodsVideoFullAndPipActivity.sendClosePage(this)
        // While resumed the page is marked not eligible for PiP; onStop sets it eligible again.
        viewModel.setPipEligible(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterPipReceiver()
        // Clears the shared flag that PiP entry sets, so it does not stay true after this activity
        // is gone.
        AppConfig.isRefreshingFlow.value = false
    }

    override fun onStart() {
        super.onStart()
        AppConfig.isActive = true
    }

    override fun onStop() {
        super.onStop()
        AppConfig.isActive = false
        viewModel.setPipEligible(true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        // Changes reported while in PiP are ignored and leave currentOrientation untouched, so
        // only full-screen rotations rebuild the pager.
        if (!isInPictureInPictureMode && currentOrientation != orientation) {
            updateCloseButton()
            // Rebuilds from the view model's current state because swipe input and the page
            // callback depend on orientation; with no state, nothing is rebuilt.
            viewModel.currentState?.let(::setupLivePager)
            currentOrientation = orientation
        }
    }

    override fun onUserLeaveHint() {
        // With autoEnter false, PiP is entered only if permission is already granted; settings are
        // never opened from here.
        enterPipIfAllowed(false)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        if (!isInPictureInPictureMode) {
            showTermIfNeeded()
        }
        viewModel.setPipSuppressed(isInPictureInPictureMode)
        // The close button shows only when the activity is out of PiP and in portrait.
        binding.close.isVisible = !isInPictureInPictureMode && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        AppConfig.isRefreshingFlow.value = isInPictureInPictureMode
        if (!isInPictureInPictureMode) {
            // See the comment on startEndedWatcher; the check runs again on every exit from PiP.
            startEndedWatcher()
        }
    }

    /**
     * A failure to enter is logged and reported as false; either way the result is written to
     * AppConfig.isRefreshingFlow.
     */
    override fun enterPictureInPictureMode(params: PictureInPictureParams): Boolean =
        try {
            super.enterPictureInPictureMode(params)
        } catch (e: Exception) {
            Logger.error(e)
            false
        }.also { isInPip -> AppConfig.isRefreshingFlow.value = isInPip }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Default system bars are applied again each time the window regains focus, for example
        // after a dialog closes.
        if (hasFocus) ActivityExt.applyDefaultSystemBars(this)
    }

    private fun updateCloseButton() {
        applyWindowInsets()
        binding.close.isVisible = isPortrait(this)
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The callback is always enabled, so in landscape a back press is consumed and
                    // does nothing.
                    if (isPortrait(this@LiveStreamingActivity)) {
                        showExitDialog()
                    }
                }
            }
        )
    }

    private fun setupBaseActions() {
        // Captured by the click lambda, so a click is accepted only more than 700 ms after the
        // last accepted one. Example: accepted at 1000, then 1500 is ignored and 1800 is accepted
        // (800 > 700).
        var lastClickTime = 0L
        binding.close.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 700L) {
                hideSystemBarsNow()
                showExitDialog()
                lastClickTime = currentTime
            }
        }
    }

    private fun handleLoading(visible: Boolean) {
        if (visible) loadingDialog.show() else loadingDialog.dismiss()
    }

    private fun hideSystemBarsNow() {
        val view = binding.root
        // Returns without hiding anything while the view has no root insets, such as before it is
        // attached.
        val insets = ViewCompat.getRootWindowInsets(view) ?: return

        if (insets.isVisible(WindowInsetsCompat.Type.statusBars())) {
            WindowCompat.getInsetsController(window, view)
                .hide(WindowInsetsCompat.Type.statusBars())
        }
    }

    private fun navigateToLiveList(url: String) {
        // This activity finishes before the web page opens, and TAG is passed as fromWhere.
        finish()
        PageType.navigateWithUpdateCheck(
            this,
            ActionResult(PageType.Appweb.code, url),
            fromWhere = TAG
        )
    }

    // After leaving picture-in-picture, checks up to six times, half a second apart, whether the page should close.
    private fun startEndedWatcher() {
        lifecycleScope.launch {
            repeat(6) {
                // Runs in lifecycleScope, so destroy cancels it. There are at most six checks with
                // 500 ms pauses, so the last check comes about 2.5 s after the start.
                if (viewModel.canEnterPip()) {
                    finish()
                    return@launch
                }
                delay(500L)
            }
        }
    }

    private fun registerPipReceiver() {
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(closePipReceiver, IntentFilter("action_close_live_pip_page"))
    }

    private fun unregisterPipReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closePipReceiver)
    }

    private fun enterPipIfAllowed(autoEnter: Boolean) {
        // PictureInPictureParams requires API 26 (O), and the device must also pass
        // isPipSupported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !isPipSupported(this)) return

        // If there are no current PiP params, nothing happens.
        val params = viewModel.itemLiveData.value ?: return
        if (isPipPermissionGranted(this)) {
            enterPictureInPictureMode(buildPipParams(params))
        } else if (autoEnter) {
            openPipSettingsOrRun(this) {
                enterPictureInPictureMode(buildPipParams(params))
            }
        }
    }

    private fun handlePipParams(params: LivePipParams) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !isPipSupported(this)) return

        // Every itemLiveData emission registers fresh params through buildPipParams, even when
        // enterNow is false, so a later entry uses the latest ratio and source rect.
        val pipParams = buildPipParams(params)
        if (params.enterNow) {
            enterPictureInPictureMode(pipParams)
        }
    }

    private fun buildPipParams(params: LivePipParams): PictureInPictureParams {
        val pipParams = PictureInPictureParams.Builder().apply {
            // Example: a ratio of width 16 and height 9 gives Rational(16, 9).
            setAspectRatio(Rational(params.ratio.width, params.ratio.height))
            setSourceRectHint(params.rect.toRect())
        }.build()
        // If registering the params throws, the error is logged and the built params are still
        // returned for the caller to use.
        try {
            setPictureInPictureParams(pipParams)
        } catch (e: Exception) {
            Logger.error(e)
        }
        return pipParams
    }

    private fun setupLivePager(params: LivePagerParams) {
        val runnable = Runnable { bindPagerAdapter(params) }
        val pipFragment = supportFragmentManager.findFragmentByTag(LiveStreamingPipFragment.TAG)

        // If a PiP fragment is attached, the adapter is bound only after its removal commits, so
        // the pager is not rebuilt while that fragment is still attached.
        if (pipFragment != null) {
            supportFragmentManager.beginTransaction().apply {
                runOnCommit(runnable)
                remove(pipFragment)
                commit()
            }
        } else {
            runnable.run()
        }
    }

    private fun bindPagerAdapter(params: LivePagerParams) {
        binding.livePager.apply {
            adapter = LiveStreamingPagerAdapter(this@LiveStreamingActivity, params)
            // Keeps one neighbouring page on each side alive.
            offscreenPageLimit = 1
            isUserInputEnabled = isPortrait(this@LiveStreamingActivity)
            // false jumps straight to the page without a smooth scroll.
            setCurrentItem(params.currentIndex, false)

            // The callback is removed first so that repeated binds never register it twice.
            unregisterOnPageChangeCallback(pageChangeCallback)
            if (isPortrait(this@LiveStreamingActivity)) {
                registerOnPageChangeCallback(pageChangeCallback)
            }
        }
    }

    private fun enterPipNow(params: LivePipPageParams) {
        // The fragment is added under TAG so that setupLivePager can later find and remove it.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.pip_container,
                LiveStreamingPipFragment.Companion().newInstance(params),
                LiveStreamingPipFragment.TAG
            )
            .commit()
    }

    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyInsetsListener)
    }

    private fun applyInsetsListener(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val pager = binding.livePager
        val params = pager.layoutParams as ViewGroup.MarginLayoutParams
        // Only the bottom and end margins follow the bars, so the pager still extends under the
        // top bar. Example: a 48 px navigation bar at the bottom gives bottomMargin 48. The insets
        // are returned unconsumed.
        params.bottomMargin = insets.bottom
        params.marginEnd = insets.right
        pager.layoutParams = params
        return windowInsets
    }

    private fun showTermIfNeeded(url: String = viewModel.titleUpdateEvent.value.orEmpty()) {
        // Shows nothing for an empty URL, for a URL already stored as accepted, or when the UI
        // mode is not SlideUpAndDown.
        if (url.isEmpty() ||
            AppPrefs.instance.liveTermUrl == url ||
            viewModel.uiModeLiveData.value !is InitializeUiMode.SlideUpAndDown
        ) return

        CustomInfoDialogFragment.newInstance(
            CustomInfoData.createLiveTermData(
                getStringCompat(R.string.live_term_title),
                CustomInfoData.ButtonData(
                    CustomInfoData.FooterType.NORMAL,
                    CustomInfoData.ButtonStyle.MOMO_COLOR,
                    getStringCompat(R.string.live_term_agree_text), "", ""
                ),
                url,
                object : CartActionListener {
                    override fun onAddToCart() {
                        // This listener's add-to-cart callback closes the page instead of adding
                        // anything.
                        finish()
                    }

                    override fun onPurchase() {
                        // Stores the URL as accepted, so the dialog is not shown again for the
                        // same URL.
                        AppPrefs.instance.setLiveTermUrl(url)
                    }
                }
            )
        ).show(supportFragmentManager, CustomInfoDialogFragment::class.java.simpleName)
    }

    private fun showErrorDialog() {
        ConfirmDialogBuilder(this).apply {
            setMessageRes(R.string.live_error_dialog_tile)
            setContentRes(R.string.live_error_dialog)
            setPositiveButtonRes(R.string.confirm) { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            // Cannot be dismissed by back or an outside tap; confirming is the only way out, and
            // it closes the activity.
            setCancelable(false)
        }.show()
    }

    private fun showCurrentLiveEndedDialog(url: String) {
        ConfirmDialogBuilder(this).apply {
            setContentRes(R.string.live_current_end_message)
            setPositiveButtonRes(R.string.parking_ok_btn_txt) { dialog, _ ->
                dialog.dismiss()
                // Confirming shows the pending items; cancelling leaves for the live list at the
                // given URL.
                viewModel.showPendingItems()
            }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                navigateToLiveList(url)
            }
        }.show()
    }

    private fun showExitDialog() {
        ConfirmDialogBuilder(this).apply {
            setTitle(getStringCompat(R.string.live_exit_title))
            setMessage(getStringCompat(R.string.live_exit_content))
            setPositiveButton(getStringCompat(R.string.confirm)) { dialog, _ ->
                dialog.dismiss()
                // Result 1019 is set only when the bundle_from extra names
                // PassSingleTaskActivityV2.
                if (intent?.getStringExtra("bundle_from") == PassSingleTaskActivityV2::class.java.simpleName) {
                    setResult(1019)
                }
                finish()
            }
            setNegativeButton(getStringCompat(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
        }.show()
    }

    private fun observeViewModel() {
        viewModel.slideUpEvent.observe(this) {
            showErrorDialog()
        }
        viewModel.playlistLiveData.observe(this) { params ->
            setupLivePager(params)
        }
        viewModel.restoreEvent.observe(this) {
            // restoreEvent forces landscape and restoreGiveawayEvent forces portrait.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        viewModel.restoreGiveawayEvent.observe(this) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        viewModel.showMoreEvent.observe(this) {
            enterPipIfAllowed(true)
        }
        viewModel.loadCompleteEvent.observe(this) {
            handleLoading(it)
        }
        viewModel.itemLiveData.observe(this) { params ->
            handlePipParams(params)
        }
        binding.livePager.let { livePager ->
            viewModel.pipToggleEvent.observe(this) {
                // Sets swiping directly; this overrides the portrait-based value until the next
                // bindPagerAdapter.
                livePager.isUserInputEnabled = it
            }
        }
        viewModel.pipPageEvent.observe(this) {
            enterPipNow(it)
        }
        viewModel.pendingEvent.observe(this) {
            showCurrentLiveEndedDialog(it)
        }
        viewModel.enterPipEvent.observe(this) {
            enterPipIfAllowed(false)
        }
        viewModel.headerEvent.observe(this) {
            navigateToLiveList(it)
        }
        viewModel.titleUpdateEvent.observe(this) {
            showTermIfNeeded(it)
        }

        viewModel.uiModeLiveData.observe(this) {
            // Each UI-mode change reruns the term check with the current title URL, since the
            // dialog requires SlideUpAndDown mode.
            showTermIfNeeded()
        }
    }

    /**
     * Reads the given context's live configuration, not currentOrientation.
     */
    private fun isPortrait(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    companion object {
        val TAG: String = LiveStreamingActivity::class.java.simpleName
    }
}
