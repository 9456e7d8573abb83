/*
 * Hosts a live stream in one of three layouts, picked by the direction string the view model
 * holds: "1" is the portrait layout, "2" the portland layout and "3" the landscape layout. Every
 * view lookup goes through getCurrentHolder, so setting the direction must come before any
 * currentXxxOf call that should see the new layout. The player's callbacks drive the visibility of
 * the pager, end and prepare views and keep isLiveState current, and view-model LiveData drives
 * dialogs, paging and login. An orientation listener turns device tilt into layout swaps through
 * onConfigurationChanged. A manual switch button sets a lock that the listener honours.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2

import action.AskType
import analytics.GaTracker
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import api.ApiClient
import com.google.gson.Gson
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.common.ec.ActivityNavigator
import com.dorviria.mobile.shoppingv2.android.common.ec.EcActions
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2
import com.dorviria.module.live.LivePlayerView
import databinding.ActivityLiveLandscapeBinding
import databinding.ActivityLivePortlandBinding
import databinding.ActivityLivePortraitBinding
import envelope.EnvelopeBinder
import envelope.EnvelopeViewModel
import ext.gone
import ext.stringOf
import ext.visible
import infodialog.CustomInfoDialog
import infodialog.OnDismissListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import live.LiveMediaManager
import productlist.LiveProductAdapter
import text.TextResolver
import timber.log.Timber
import util.RootInsetsCallback
import util.formatDuration
import widget.getRecyclerView

class LiveActivityV2 : AppCompatActivity(), AskType {

    /**
     * Builds LiveViewModel by reflection: it finds the constructor whose single parameter is the
     * first interface LiveRepository implements and passes it a fresh repository.
     */
    private val viewModel: LiveViewModel by viewModels {
        val repository = LiveRepository()
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.getConstructor(LiveRepository::class.java.interfaces[0]).newInstance(repository)
        }
    }
    /**
     * Gets its own LiveRepository instance, separate from the one LiveViewModel receives.
     */
    private val envelopeViewModel: EnvelopeViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                EnvelopeViewModel(LiveRepository(), ApiClient.create()) as T
        }
    }
    private val portlandBinding: ActivityLivePortlandBinding by lazy {
        ActivityLivePortlandBinding.inflate(layoutInflater)
    }
    private val portraitBinding: ActivityLivePortraitBinding by lazy {
        ActivityLivePortraitBinding.inflate(layoutInflater)
    }
    private val landscapeBinding: ActivityLiveLandscapeBinding by lazy {
        ActivityLiveLandscapeBinding.inflate(layoutInflater)
    }

    /**
     * The holders are built lazily, on the first getCurrentHolder call for their direction.
     */
    private val portlandHolder: PortlandHolder by lazy {
        PortlandHolder(portlandBinding)
    }

    private val portraitHolder: PortraitHolder by lazy {
        PortraitHolder(portraitBinding)
    }

    private val landscapeHolder: LandscapeHolder by lazy {
        LandscapeHolder(landscapeBinding)
    }

    private val rootView: View by lazy {
        findViewById(android.R.id.content)
    }

    /**
     * One instance serves as both the insets animation callback and the insets listener for each
     * root it is attached to.
     */
    private val transitionConfig: RootInsetsCallback =
        RootInsetsCallback(WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.ime())

    /**
     * Set only by the player's end event. Once true, back in landscape opens the exit dialog
     * instead of rotating to portrait.
     */
    private var isLiveEnded = false
    /**
     * Set by a manual rotate request. While true, the orientation listener does not request a
     * rotation of its own.
     */
    private var isOrientationLocked = false
    /**
     * 0 after the player reports idle, 1 after onStop, 3 while playing. On connect, playback
     * restarts only in states 0 and 1.
     */
    private var playbackState = 0
    /**
     * True only between the player's playing callback and the next pause, stop, idle, error,
     * offline, end, online or wait callback. The view-report loop sends only while it is true.
     */
    private var isLiveState = false

    private lateinit var customInfoDialog: CustomInfoDialog
    private lateinit var exitDialog: AlertDialog
    private lateinit var orientationListener: OrientationEventListener
    /**
     * Holds the current view-report loop. onPause cancels it, and each new playing callback
     * replaces it.
     */
    private lateinit var trueViewJob: Job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        LiveMediaManager.setVideoId(intent.getStringExtra("bundle_video_id") ?: "")
        LiveMediaManager.setLiveId(intent.getStringExtra("bundle_live_id") ?: "")
        val sp = getSharedPreferences("pref_live_host_mode", MODE_PRIVATE)
        LiveMediaManager.setHostMode(sp.getBoolean("host_mode", false))
        LiveMediaManager.setMinimized(false)

        // A missing or unmatched extra runs none of these branches, so no content view is set
        // here.
        when (intent.getStringExtra("bundle_live_orientation")) {
            "1" -> {
                hideSystemBars()
                viewModel.setVideoDirection("1")
                // The direction is set first, so that setupPortraitLayout and the current-view
                // getters resolve to the portrait holder.
                setContentView(portraitBinding.root)
                setupPortraitLayout()
                ViewCompat.setWindowInsetsAnimationCallback(portraitBinding.root, transitionConfig)
                ViewCompat.setOnApplyWindowInsetsListener(portraitBinding.root, transitionConfig)
            }
            "2" -> {
                viewModel.setVideoDirection("2")
                setContentView(portlandBinding.root)
                setupPortlandLayout()
                ViewCompat.setWindowInsetsAnimationCallback(portlandBinding.root, transitionConfig)
                ViewCompat.setOnApplyWindowInsetsListener(portlandBinding.root, transitionConfig)
            }
            "3" -> {
                viewModel.setVideoDirection("3")
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                isOrientationLocked = true
            }
        }

        // Reading zalreTia forces all three layouts to inflate here, even though only one is on
        // screen.
        bindEnvelopeViews()
        // The observers are attached after the direction is set, because several of them branch on
        // videoDirection().
        observeViewModel()
        // For direction "1" this returns early and leaves orientationListener uninitialized, which
        // is why the lifecycle methods check isInitialized.
        initOrientationListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // customInfoDialog exists only after the product list has been observed, so the check
        // avoids touching an uninitialized property.
        if (::customInfoDialog.isInitialized && customInfoDialog.isAdded) {
            customInfoDialog.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        LiveMediaManager.isFloating = false
        LiveMediaManager.setEnterTime(System.currentTimeMillis())

        // The listener is paired with the disable in onStop, so it senses tilt only while the
        // activity is started.
        if (::orientationListener.isInitialized) {
            orientationListener.enable()
        }
    }

    override fun onStop() {
        super.onStop()
        // Marks playback as stopped, so that the next player connect calls playFromMediaId again.
        playbackState = 1

        if (::orientationListener.isInitialized) {
            orientationListener.disable()
        }
    }

    override fun onPause() {
        super.onPause()

        // The background flag is cleared again in the player's playing callback.
        LiveMediaManager.setInBackground(true)
        if (::trueViewJob.isInitialized) {
            trueViewJob.cancel()
            Timber.tag("MoLog").d("LiveActivity true view job cancel")
        }

        viewModel.onHostPause()
        LiveMediaManager.onActivityPaused()
    }

    override fun onResume() {
        super.onResume()

        viewModel.onHostResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Portland keeps the system bars visible, since showSystemBars runs when switching to it.
        // The other layouts stay immersive.
        if (hasFocus && viewModel.videoDirection() != "2") {
            hideSystemBars()
        }
    }

    override fun onBackPressed() {
        // Code 1019 is set before any branch, so the caller gets it whichever way back is handled.
        if (intent?.getStringExtra("bundle_from") == PassSingleTaskActivityV2::class.java.simpleName) setResult(1019)

        // enterPipMode and product clicks set this flag, so both of them leave by the default back
        // handling.
        if (LiveMediaManager.isFloatingRequested()) {
            super.onBackPressed()
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && !isLiveEnded) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        } else {
            showExitDialog()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Layout swaps happen only while resumed. A change that arrives earlier is ignored, and no
        // layout is rebuilt for it.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // The old player must be removed before the direction changes, because
                // currentPlayerOf resolves through the direction. Swapping the order would leave
                // the old player observing the lifecycle.
                lifecycle.removeObserver(currentPlayerOf())

                // A portrait configuration always maps to portland ("2"), never to the full
                // portrait layout "1".
                viewModel.setVideoDirection("2")

                setContentView(portlandBinding.root)

                // This runs initPlayerView each time. The adapter and the click listeners are set
                // up only on the first visit to the layout.
                setupPortlandLayout()
                lifecycle.addObserver(currentPlayerOf())
                viewModel.onLayoutChanged()
                Timber.d("change portrait")

                showSystemBars()
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                lifecycle.removeObserver(currentPlayerOf())

                viewModel.setVideoDirection("3")

                setContentView(landscapeBinding.root)

                setupLandscapeLayout()
                lifecycle.addObserver(currentPlayerOf())
                viewModel.onLayoutChanged()
                Timber.d("change landscape")

                ViewCompat.setWindowInsetsAnimationCallback(landscapeBinding.root, transitionConfig)
                ViewCompat.setOnApplyWindowInsetsListener(landscapeBinding.root, transitionConfig)

                hideSystemBars()
            }
        }
    }

    /**
     * Records the click, marks a floating request so that a later back press takes the default
     * path, then hands the product action to EcActions.
     */
    override fun onProductClick(result: ActionResult?) {
        GaTracker.sendEvent(
            getString(R.string.ga_category_live),
            getString(R.string.ga_action_click),
            getString(R.string.ga_label_live_product_clicked)
        )
        LiveMediaManager.onProductClicked()
        LiveMediaManager.setFloatingRequested(true)
        EcActions.ActionType.resolveAction(
            this,
            result,
            false,
            LiveActivityV2::class.java.simpleName
        )
    }

    private fun bindEnvelopeViews() {
        EnvelopeBinder(portlandBinding.zalreTia)
            .bind(this, envelopeViewModel)
        EnvelopeBinder(portraitBinding.zalreTia)
            .bind(this, envelopeViewModel)
        EnvelopeBinder(landscapeBinding.zalreTia)
            .bind(this, envelopeViewModel)
    }

    /**
     * The portland pager gets user swiping turned off here. Only this layout has the
     * switch-to-landscape button.
     */
    private fun setupPortlandLayout() {
        initPlayerView(viewModel.videoDirection())

        // An existing adapter means this layout was set up before, so the listeners are not added
        // a second time.
        if (currentPagerOf().adapter != null) return

        currentPagerOf().adapter = LivePagerAdapter(viewModel.videoDirection(), this)
        currentPagerOf().isUserInputEnabled = false

        // Each button ignores repeated taps within 700 ms
        var lastSwitchClick = 0L
        portlandBinding.ivSwitchLandscape.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastSwitchClick > 700L) {
                // For example, a tap at t=1000 ms is taken. A tap at 1500 is dropped, and that
                // drop does not move the window. A tap at 1701 is taken, because 701 > 700.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                // The lock stays on until the orientation listener sees the device held in
                // landscape while the direction is "3".
                isOrientationLocked = true
                lastSwitchClick = currentTimeMillis
            }
        }
        var lastCloseClick = 0L
        portlandBinding.ivClose.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastCloseClick > 700L) {
                showExitDialog()
                lastCloseClick = currentTimeMillis
            }
        }
        var lastOptionClick = 0L
        portlandBinding.liveNavigation.ivOption.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastOptionClick > 700L) {
                // The options button does the same thing in all three layouts, debounced with the
                // same 700 ms rule.
                ActivityNavigator.open(this@LiveActivityV2, false)
                lastOptionClick = currentTimeMillis
            }
        }
    }

    /**
     * The pager opens on page 1 without animation. One page is kept offscreen on each side, so the
     * neighbouring pages stay built.
     */
    private fun setupPortraitLayout() {
        initPlayerView(viewModel.videoDirection())

        if (currentPagerOf().adapter != null) return

        currentPagerOf().adapter = LivePagerAdapter(viewModel.videoDirection(), this)

        currentPagerOf().setCurrentItem(1, false)
        currentPagerOf().offscreenPageLimit = 1

        portraitBinding.apply {
            var lastCloseClick = 0L
            ivClose.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastCloseClick > 700L) {
                    showExitDialog()
                    lastCloseClick = currentTimeMillis
                }
            }
            var lastOptionClick = 0L
            liveNavigation.ivOption.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastOptionClick > 700L) {
                    ActivityNavigator.open(this@LiveActivityV2, false)
                    lastOptionClick = currentTimeMillis
                }
            }
        }

        // This runs only on first setup, because the early return above skips it on later visits.
        adjustLayoutToScreen()
    }

    /**
     * Uses the display's full real size, system bar areas included, so the scroll view is sized to
     * the whole screen and not to the window.
     */
    private fun adjustLayoutToScreen() {
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getRealSize(point)
        val screenWidth = point.x
        val screenHeight = point.y

        val layoutParams = ConstraintLayout.LayoutParams(screenWidth, screenHeight)
        // A holder may have no scroll view, and then the size is left unchanged.
        currentScrollViewOf()?.let {
            it.layoutParams = layoutParams
        }
    }

    /**
     * Like portrait, the pager opens on page 1. In addition, the product drawer's list is wired
     * here, and the productList observer fills it.
     */
    private fun setupLandscapeLayout() {
        initPlayerView(viewModel.videoDirection())

        if (currentPagerOf().adapter != null) return

        currentPagerOf().adapter = LivePagerAdapter(viewModel.videoDirection(), this)

        currentPagerOf().setCurrentItem(1, false)
        currentPagerOf().offscreenPageLimit = 1

        landscapeBinding.apply {
            var lastSwitchClick = 0L
            ivSwitchPortrait.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastSwitchClick > 700L) {
                    // Sets the lock so that the listener waits for the device to reach portrait
                    // before it rotates again on its own.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                    isOrientationLocked = true
                    lastSwitchClick = currentTimeMillis
                }
            }
            var lastOptionClick = 0L
            liveNavigation.ivOption.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastOptionClick > 700L) {
                    ActivityNavigator.open(this@LiveActivityV2, false)
                    lastOptionClick = currentTimeMillis
                }
            }
            var lastCloseDrawerClick = 0L
            ivCloseDrawer.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastCloseDrawerClick > 700L) {
                    landscapeBinding.drawerLayout.closeDrawers()
                    lastCloseDrawerClick = currentTimeMillis
                }
            }
            // The activity is passed twice, presumably once as context and once as the AskType
            // callback whose onProductClick handles item taps.
            rvDrawer.adapter =
                LiveProductAdapter(this@LiveActivityV2, this@LiveActivityV2, R.layout.item_live_product_list_landscape)
            rvDrawer.layoutManager = LinearLayoutManager(this@LiveActivityV2)
        }

        adjustLayoutToScreen()
    }

    /**
     * Re-registers every player callback on the current holder's player each time a layout is set
     * up, then binds the player to the shared session if it is not bound yet.
     */
    private fun initPlayerView(direction: String) {
        val player = currentPlayerOf()
        player.initialize(direction, true, false)
        player.setOnConnected {
            // States 0 and 1 mean idle or stopped. In state 3 the stream is already playing, so a
            // reconnect does not restart it.
            if (playbackState == 0 || playbackState == 1) {
                LiveMediaManager.prepareToPlay()
                LiveMediaManager.playFromMediaId(LiveMediaManager.playerSession().mediaId(), false)
                player.insertDebugMsg("transportControls playFromMediaId")
            }
        }
        player.setCcuUpdate { count: Int ->
            viewModel.ccuCount.value = count
        }
        player.setOffline {
            // Offline hides both the end view and the pager and shows the prepare layout.
            currentContainerOf().gone()
            showPrepareLayout()
            currentPagerOf().gone()
            isLiveState = false
        }
        // End shows the end layout and fills its time view with the summed child durations.
        player.setEndEvent {
            isLiveEnded = true
            currentContainerOf().visible()
            currentPagerOf().gone()
            updateLiveTimeLength()
            isLiveState = false
        }
        player.setOnline {
            // The info group is shown only by this online callback.
            currentGroupOf().visible()
            currentContainerOf().gone()
            hidePrepareLayout()
            currentPagerOf().visible()
            isLiveState = false
        }
        player.setWaitForStream {
            currentContainerOf().gone()
            showPrepareLayout()
            currentPagerOf().visible()
            isLiveState = false
        }
        player.setOnPlaying {
            viewModel.playingEvent.call()
            playbackState = 3
            isLiveState = true
            // The view-report loop starts only when this is enabled, and only on a playing
            // callback.
            if (LiveMediaManager.isTrueViewEnabled()) {
                LiveMediaManager.startTrueView()
                // Report a view every 10 seconds while the stream is playing
                if (::trueViewJob.isInitialized) {
                    // Cancelling the older loop first means repeated playing callbacks never leave
                    // two loops sending at once.
                    trueViewJob.cancel()
                }
                // launchWhenResumed suspends the loop while the activity is below RESUMED, and
                // onPause also cancels it outright.
                trueViewJob = lifecycleScope.launchWhenResumed {
                    while (isActive) {
                        // The check happens on every tick, so a pause or stop only skips sends
                        // while the loop keeps running.
                        if (isLiveState) {
                            LiveMediaManager.sendTrueView()
                        }
                        delay(10000L)
                    }
                }
            }
            LiveMediaManager.setInBackground(false)
        }
        player.setOnPause {
            viewModel.pausedEvent.call()
            isLiveState = false
        }
        player.setOnBuffering {
            viewModel.bufferingEvent.call()
        }
        player.setOnStop {
            viewModel.stoppedEvent.call()
            isLiveState = false
        }
        player.setOnNone {
            viewModel.idleEvent.call()
            playbackState = 0
            isLiveState = false
        }
        player.setOnVideoChange {
            // Assigns the value the LiveData already holds, so only the write itself reaches
            // observers, not new data.
            viewModel.videoChanged.value = viewModel.videoChanged.value
        }
        player.setOnTitleUpdate { title: String ->
            viewModel.updateTitle(title)
            currentTitleViewOf().text = title
        }
        player.setOnError {
            viewModel.errorEvent.call()
            isLiveState = false
        }
        // A player that is already bound keeps its binding. Only an unbound player is attached to
        // the session, and the connect request is registered only then.
        if (!currentPlayerOf().isBind()) {
            LiveMediaManager.playerSession().bindView(currentPlayerOf())
            currentPlayerOf().logMsg("set ui container (activity)")
            LiveMediaManager.setOnConnectRequest {
                LiveMediaManager.connect {
                    currentPlayerOf().logMsg("mediaBrowser connect (activity)")
                }
            }
        }
    }

    /**
     * Wires view-model and envelope LiveData to the UI. Each observer reads videoDirection() when
     * it fires, so the same events act on whichever layout is current.
     */
    private fun observeViewModel() {
        viewModel.currentPage.observe(this) {
            currentPagerOf().currentItem = it
        }

        // Only these two tags open a dialog. Any other tag is ignored.
        viewModel.errorTag.observe(this) {
            if (it == "video_detail_error") {
                showVideoErrorDialog()
            } else if (it == "giveaway_error") {
                showGiveawayErrorDialog()
            }
        }

        viewModel.showProductList.observe(this) {
            onCustomInfoRequested(it)
        }

        // Rebuilds the product view on each new list. The title embeds the list size: for example,
        // five products put (5) at its end.
        viewModel.productList.observe(this) {
            val title = "\u76f4\u64ad\u71b1\u8ce3\u5546\u54c1(${it.size})"
            when (viewModel.videoDirection()) {
                "1", "2" -> {
                }
                "3" -> {
                    landscapeBinding.tvProductTitle.text = title
                    (landscapeBinding.rvDrawer.adapter as? LiveProductAdapter)?.setProducts(it)
                    // Landscape shows products in the drawer and never builds customInfoDialog.
                    return@observe
                }
                else -> return@observe
            }

            // A dialog on screen is dismissed before being replaced. State loss is allowed so this
            // also works after the state has been saved.
            if (::customInfoDialog.isInitialized && customInfoDialog.isAdded) {
                customInfoDialog.dismissAllowingStateLoss()
            }

            // The dialog is only built here. It is shown when showProductList turns true, in
            // onCustomInfoRequested.
            customInfoDialog =
                CustomInfoDialog.newInstance(
                    CustomInfoData.create(
                        title,
                        CustomInfoData.InfoType.LIVE_PRODUCT_LIST,
                        CustomInfoData.ButtonData(),
                        it,
                        object : OnDismissListener {
                            override fun onDismiss() {
                                // Resetting the flag lets a later true value open the dialog
                                // again.
                                viewModel.showProductList.value = false
                                if (viewModel.videoDirection() == "2") {
                                    // This pairs with the disable in onCustomInfoRequested, so
                                    // rotation stays paused while the dialog is open in portland.
                                    orientationListener.enable()
                                }
                            }
                        })
                )
        }

        viewModel.infoGroupVisibility.observe(this) {
            if (viewModel.videoDirection() == "2") {
                // The info group's visibility follows the view model only in portland. The other
                // layouts ignore it.
                currentGroupOf().visibility = it
            }
        }

        viewModel.swipeToggle.observe(this) {
            if (viewModel.videoDirection() != "2") {
                // Each event flips the setting. Two events in a row restore the original state.
                currentPagerOf().isUserInputEnabled = !currentPagerOf().isUserInputEnabled
            }
        }

        viewModel.scrollToInfo.observe(this) {
            // Jumps the pager's inner list straight to page 1 at offset 0, with no animation.
            val recyclerView = currentPagerOf().getRecyclerView()
            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                1,
                0
            )
        }

        viewModel.loginEvent.observe(this) {
            startLoginAction()
        }

        viewModel.pipEvent.observe(this) {
            enterPipMode()
        }

        viewModel.eventMetadata.observe(this) {
            envelopeViewModel.onEventMetadata(it)
        }

        // Login requests from the envelope views take the same path as the view model's
        // loginEvent.
        envelopeViewModel.loginRequired.observe(this) {
            startLoginAction()
        }

        envelopeViewModel.giveawayError.observe(this) {
            showGiveawayErrorDialog()
        }
    }

    /**
     * Requests FULL_USER rotation when the tilt crosses into a landscape or portrait band, so that
     * the system rotates and onConfigurationChanged swaps the layout.
     */
    private fun initOrientationListener() {
        if (viewModel.videoDirection() == "1") return

        orientationListener = object : OrientationEventListener(this) {
            // Remembers the band last acted on, so a request is made once per band crossing and
            // not on every sensor reading.
            private var currentStatus: String = ""
            override fun onOrientationChanged(orientation: Int) {
                // Follow the system auto-rotate switch
                if (Settings.System.getInt(
                        contentResolver,
                        Settings.System.ACCELEROMETER_ROTATION, 1
                    ) == 0
                ) return

                // For example, 270 and 260 are in the landscape band, while 10 and 355 fall to the
                // portrait branch. A value such as 100 enters this branch but does nothing.
                // ORIENTATION_UNKNOWN enters here and is excluded by the inner check.
                if (orientation in 20..350 || orientation == ORIENTATION_UNKNOWN) {
                    if (orientation in 251..289 && orientation != ORIENTATION_UNKNOWN) {
                        if (currentStatus == "landscape") return

                        // A manual switch stays locked until the device reaches that orientation
                        if (isOrientationLocked && viewModel.videoDirection() == "3") {
                            // The device has reached landscape after a manual switch, so automatic
                            // rotation takes over again from this reading.
                            isOrientationLocked = false
                        }

                        if (isOrientationLocked) return

                        Timber.d("rotate landscape")
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
                        currentStatus = "landscape"
                    }
                } else {
                    if (currentStatus == "portrait") return

                    // Only an exact reading of 0 releases a portrait lock. A reading of 10 keeps
                    // it.
                    if (isOrientationLocked && viewModel.videoDirection() == "2" && orientation == 0) {
                        isOrientationLocked = false
                    }

                    if (isOrientationLocked) return

                    Timber.d("rotate portrait")
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
                    currentStatus = "portrait"
                }
            }
        }
        orientationListener.enable()
    }

    /**
     * Opens the product list that fits the current layout: the dialog in portrait and portland,
     * the end drawer in landscape.
     */
    private fun onCustomInfoRequested(b: Boolean) {
        if (!b) return

        // Directions "1" and "2" need customInfoDialog, built by the productList observer; until it
        // is, the request is ignored. A dialog already on screen is not shown twice.
        if (::customInfoDialog.isInitialized && customInfoDialog.isAdded) return
        if (!::customInfoDialog.isInitialized && viewModel.videoDirection() != "3") return

        when (viewModel.videoDirection()) {
            "1" -> {
                customInfoDialog.show(
                    supportFragmentManager,
                    CustomInfoDialog::class.java.simpleName
                )
            }
            "2" -> {
                // Rotation is paused while the dialog is open. The dialog's dismiss listener turns
                // it back on.
                orientationListener.disable()
                customInfoDialog.show(
                    supportFragmentManager,
                    CustomInfoDialog::class.java.simpleName
                )
            }
            "3" -> {
                landscapeBinding.drawerLayout.openDrawer(Gravity.END)
            }
        }
    }

    /**
     * Builds a login action whose value is JSON for a Live action, so the live page can be
     * reopened after login. It then leaves through enterPipMode.
     */
    private fun startLoginAction() {
        val actionResult = ActionResult()
        actionResult.type = EcActions.ActionType.Login.type
        val liveResult = ActionResult()
        val extraValue = ExtraValueResult()
        liveResult.type = EcActions.ActionType.Live.type
        liveResult.value = LiveMediaManager.currentLiveId()
        extraValue.videoDirection = viewModel.videoDirection()
        // For example, "live:abc" gives type "0" and info "abc", and "xyz" gives type "1" and info
        // "xyz". The replace removes every "live:" in the id, not only a leading one.
        extraValue.videoType = if (LiveMediaManager.currentVideoId().startsWith("live:")) "0" else "1"
        extraValue.videoInfo = LiveMediaManager.currentVideoId().replace("live:", "")
        liveResult.extraValue = extraValue
        actionResult.value = Gson().toJson(liveResult)

        EcActions.ActionType.resolveAction(
            this,
            actionResult,
            LiveActivityV2::class.java.simpleName
        )

        // enterPipMode sets the floating flag before calling onBackPressed, so back takes the
        // default path and no exit dialog appears.
        enterPipMode()
    }

    /**
     * This always acts on the portland binding, whatever the current direction is.
     */
    private fun showPrepareLayout() {
        portlandBinding.livePrepareLayout.root.visible()
    }

    private fun hidePrepareLayout() {
        portlandBinding.livePrepareLayout.root.gone()
    }

    /**
     * Bars hidden this way reappear briefly on a swipe and then hide again.
     */
    private fun hideSystemBars() {
        val layoutController = ViewCompat.getWindowInsetsController(currentPlayerOf())
        layoutController?.apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
            Timber.d("hide")
        }
    }

    /**
     * Bars shown this way stay visible.
     */
    private fun showSystemBars() {
        val layoutController = ViewCompat.getWindowInsetsController(currentPlayerOf())
        layoutController?.apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_TOUCH
            show(WindowInsetsCompat.Type.systemBars())
            Timber.d("show")
        }
    }

    /**
     * Setting the resume position to -1 before finish marks that there is no place to resume from.
     * The result code matches the one onBackPressed sets for the same caller.
     */
    private fun onExitConfirm(view: View) {
        LiveMediaManager.isFloating = false
        exitDialog.dismiss()
        if (intent?.getStringExtra("bundle_from") ==
            PassSingleTaskActivityV2::class.java.simpleName
        )
            setResult(1019)
        LiveMediaManager.setResumePosition(-1L)
        finish()
    }

    private fun onExitCancel(view: View) {
        exitDialog.dismiss()
    }

    /**
     * The buttons exist only once the dialog is shown, which is why this runs from the show
     * listener. Replacing their click listeners stops the default auto-dismiss and sends the
     * clicks here.
     */
    private fun setupExitDialog(dialogInterface: DialogInterface) {
        val confirm = exitDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val cancel = exitDialog.getButton(DialogInterface.BUTTON_NEGATIVE)

        confirm.setOnClickListener { onExitConfirm(it) }
        cancel.setOnClickListener { onExitCancel(it) }
    }

    private fun showExitDialog() {
        // The dialog is built once and reused. The null button listeners are replaced in
        // setupExitDialog.
        if (!::exitDialog.isInitialized) {
            exitDialog = AlertDialog.Builder(this)
                .setTitle(TextResolver.getString(this, R.string.live_exit_title))
                .setMessage(TextResolver.getString(this, R.string.live_exit_content))
                .setPositiveButton(TextResolver.getString(this, R.string.confirm), null)
                .setNegativeButton(TextResolver.getString(this, R.string.cancel), null)
                .create()

            exitDialog.apply {
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

                setOnShowListener { dialogInterface ->
                    setupExitDialog(dialogInterface)
                }
            }
        }
        // A dialog that is already showing is not shown again, so repeated back presses do not
        // stack it.
        if (exitDialog.isShowing) return

        // The soft keyboard is hidden before the dialog appears.
        ViewCompat.getWindowInsetsController(rootView)
            ?.hide(WindowInsetsCompat.Type.ime())
        exitDialog.show()
    }

    /**
     * The user can neither cancel this dialog nor dismiss it with back. Confirm closes the
     * activity.
     */
    private fun showVideoErrorDialog() {
        AlertDialog.Builder(this)
            .setTitle(stringOf(R.string.live_error_dialog_tile))
            .setMessage(stringOf(R.string.live_error_dialog))
            .setPositiveButton(resources.getString(R.string.confirm)) { dialog, _ ->
                onExitDialogConfirm(
                    dialog
                )
            }
            .create().apply {
                setCancelable(false)
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }.show()
    }

    /**
     * Also non-cancelable, but confirm only dismisses it and the activity stays open.
     */
    private fun showGiveawayErrorDialog() {
        AlertDialog.Builder(this)
            .setTitle(stringOf(R.string.giveaway_error_title))
            .setMessage(stringOf(R.string.giveaway_error_message))
            .setPositiveButton(resources.getString(R.string.confirm), null)
            .create().apply {
                setCancelable(false)
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }.show()
    }

    private fun onExitDialogConfirm(dialog: DialogInterface) {
        LiveMediaManager.isFloating = false
        dialog.dismiss()
        finish()
    }

    private fun enterPipMode() {
        LiveMediaManager.setFloatingRequested(true)
        GaTracker.sendEvent(
            getString(R.string.ga_category_live),
            getString(R.string.ga_action_click),
            getString(R.string.ga_label_live_pip_view)
        )
        onBackPressed()
    }

    /**
     * Any direction other than the three known ones falls back to the portrait holder.
     */
    private fun getCurrentHolder(): LiveHolder {
        return when (viewModel.videoDirection()) {
            "1" -> portraitHolder

            "2" -> portlandHolder

            "3" -> landscapeHolder

            else -> portraitHolder
        }
    }

    private fun currentTitleViewOf(): TextView {
        return getCurrentHolder().titleView
    }

    private fun currentTextViewOf(): TextView {
        return getCurrentHolder().liveTimeView
    }

    private fun currentContainerOf(): ViewGroup {
        return getCurrentHolder().liveEndLayout
    }

    private fun currentPlayerOf(): LivePlayerView {
        return getCurrentHolder().playerView
    }

    private fun currentPagerOf(): ViewPager2 {
        return getCurrentHolder().viewPager
    }

    private fun currentScrollViewOf(): NestedScrollView? {
        return getCurrentHolder().scrollView
    }

    private fun currentGroupOf(): Group {
        return getCurrentHolder().liveInfoGroup
    }

    /**
     * The weak reference keeps the coroutine from holding the time view alive. If the view is gone
     * by then, the result is dropped.
     */
    private fun updateLiveTimeLength() {
        val weakTextView = WeakReference(currentTextViewOf())
        lifecycleScope.launch {
            val rootItem = LiveMediaManager.loadRootItem()
            // A missing root, or one that is not browsable, leaves the time view unchanged.
            if (rootItem == null || !rootItem.isBrowsable) return@launch

            var totalDuration = 0L
            for (item in LiveMediaManager.loadChildren()) {
                val extras = item.description.extras
                // Children without extras or without a duration add 0. For example, 60000, 30000
                // and one missing value sum to 90000 ms.
                totalDuration += extras?.getLong("android.media.metadata.DURATION") ?: 0L
            }
            weakTextView.get()?.text = formatDuration(totalDuration)
        }
    }
}
