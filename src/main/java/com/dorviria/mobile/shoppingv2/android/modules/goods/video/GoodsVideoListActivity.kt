/*
 * Runs a tabbed video list screen, keeping one GoodsVideoFragment per tab inside the content
 * container. The view model's LiveData supplies the tab list, the page to show, loading state and
 * load errors, and the activity reacts to each. Pages that are switched away from are hidden
 * rather than removed, so returning to a tab reuses its fragment. Fragment results posted by the
 * pages either show an error screen or re-enable the motion transition. The lateinit binding must
 * be set in createRootView before onCreate reads it.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.video

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.distinctUntilChanged
import app.binding.GoodsVideoListBinding
import app.search5.SearchNavigator
import app.ui.theme2.MomoTheme
import ads.AnalyticsTracker
import video.goodsVideoChipsBar
import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideoTab
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.materialMomoBottomBarCompact
import com.dorviria.mobile.shoppingv2.android.compose.trackDestinationNavigation
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType
import scaffold.MainScaffoldHost
import resources.FragmentResourceUtils
import util.ViewUtils
import app.text.ActivityExt
import video.list.DefaultVideoConfig
import video.list.HiltBaseActivity
import video.list.MainScaffoldViews
import video.list.VideoActionCallback
import javax.inject.Inject

class GoodsVideoListActivity : HiltBaseActivity() {
    private val viewModel: GoodsVideoListViewModel by viewModels()

    @Inject
    lateinit var searchNavigator: SearchNavigator

    private lateinit var binding: GoodsVideoListBinding

    /**
     * The page now on screen. It is null until the first showVideoPage call, so onPause, onResume
     * and the floating button do nothing before then.
     */
    private var currentFragment: GoodsVideoFragment? = null

    /**
     * Sent to the chips bar with the tabs, and also called directly by showVideoPage. Its only
     * effect is to log analytics.
     */
    private val videoZoneListener = object : VideoActionCallback {
        fun onVideoImpression(mdiv: String) {
            // An empty mdiv logs nothing, so tabs without one send no impression.
            if (mdiv.isNotEmpty()) {
                AnalyticsTracker.trackImpression(
                    FragmentResourceUtils.getString(this@GoodsVideoListActivity, R.string.ev_view_videozone_impression),
                    emptyList(), listOf(null to mdiv)
                )
            }
        }

        override fun onVideoAction(position: Int, name: String) {
            if (name.isNotEmpty()) {
                // The first tab logs the bare name. For example, position 0 with name "Sale" gives
                // "Sale", while position 2 gives "2-Sale".
                val analyticsMdiv = if (position == 0) name else "$position-$name"
                AnalyticsTracker.trackCategoryView(
                    FragmentResourceUtils.getString(this@GoodsVideoListActivity, R.string.ev_view_videozone_tab),
                    emptyList(), listOf(null to analyticsMdiv)
                )
            }
        }
    }

    /**
     * Sets the lateinit binding. onCreate reads binding.root, so this must run before it or access
     * throws.
     */
    override fun createRootView(): MainScaffoldHost {
        binding = GoodsVideoListBinding.inflate(layoutInflater)
        return MainScaffoldViews(binding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()

        // Null parameters are ignored. A non-null value switches pages without forcing a reload.
        viewModel.pageParameters.observe(this@GoodsVideoListActivity) { tabParameter ->
            showVideoPage(tabParameter ?: return@observe, false)
        }
        // Each new tab list replaces the whole chips bar content.
        viewModel.videos.observe(this@GoodsVideoListActivity, ::setupTabs)
        // View-model errors pass false, so the retry button calls loadVideos(false).
        viewModel.loadError.observe(this@GoodsVideoListActivity) {
            showError(
                R.string.could_not_load_title,
                R.drawable.icon_search_result_error,
                false
            )
        }
        viewModel.other.observe(this@GoodsVideoListActivity) {
            showError(
                R.string.timeout_error_title,
                R.drawable.icon_timeout,
                false
            )
        }
        // distinctUntilChanged drops repeated equal values, so the shimmer is not restarted for
        // the same state. Chips stay hidden while loading.
        viewModel.loading.distinctUntilChanged()
            .observe(this@GoodsVideoListActivity) { isLoading ->
                toggleShimmer(isLoading)
                toggleChips(isLoading)
            }
        // Refresh parameters pass true, so a page that is already added reloads its videos instead
        // of just resuming.
        viewModel.refreshParameters.observe(this@GoodsVideoListActivity) { goodsVideoTabParam ->
            showVideoPage(goodsVideoTabParam ?: return@observe, true)
        }

        // Local to onCreate but captured by the click lambda, so it persists between clicks.
        var lastClickTime: Long = 0
        // Debounced click: restart the current page from its first video and reset the motion layout
        binding.floatingButton.topLayout.root.setOnClickListener {
            val currentClickTime = System.currentTimeMillis()
            // Clicks within 700 ms of the last accepted one are dropped. For example, from 0, a
            // click at 1000 runs, one at 1500 is ignored (500 ≤ 700), and one at 1800 runs.
            if (currentClickTime - lastClickTime > 700L) {
                currentFragment?.restartFromFirst()
                binding.motion.transitionToStart()
                lastClickTime = currentClickTime
            }
        }
        registerResultListener()
    }

    public override fun onPause() {
        super.onPause()
        // Stops playback while the activity is not in the foreground.
        currentFragment?.let { it.pauseCurrentVideo() }
    }

    public override fun onResume() {
        super.onResume()
        // Resumes only if the page reports itself visible.
        currentFragment?.let { it.playIfVisible() }
    }

    private fun registerResultListener() {
        // The activity is passed as LifecycleOwner, so results arrive only while it is at least
        // started and the listener goes away when it is destroyed.
        supportFragmentManager.setFragmentResultListener(
            "request_key_goods_video",
            this
        ) { _, bundle ->
            val result =
                bundle.getParcelable<GoodsVideoFragmentResult>("bundle_key_goods_video_result")
            // Results are matched against singleton instances. A missing or unknown result does
            // nothing. Errors from a page pass true, so retry reloads rather than loading fresh.
            when {
                result == GoodsVideoFragmentResult.GoodsVideoApiError.INSTANCE -> {
                    showError(
                        R.string.could_not_load_title,
                        R.drawable.icon_search_result_error,
                        true
                    )
                }
                result == GoodsVideoFragmentResult.GoodsVideoNetworkError.INSTANCE -> {
                    showError(
                        R.string.timeout_error_title,
                        R.drawable.icon_timeout,
                        true
                    )
                }
                // Re-enables the motion transition that showVideoPage disables whenever it creates
                // a new page.
                result == GoodsVideoFragmentResult.ReceiveGoodsVideoResult.INSTANCE -> {
                    setTransitionProgress(true)
                }
            }
        }
    }

    private fun setTransitionProgress(isComplete: Boolean) {
        // Enables or disables only the transition with this id. Other transitions in the motion
        // layout are left unchanged.
        binding.motion.getTransition(R.id.goods_video_list_transition).setEnabled(isComplete)
    }

    private fun toggleShimmer(loading: Boolean) {
        binding.shimmer.apply {
            if (loading) {
                ViewUtils.visible(this)
                showShimmer(true)
            } else {
                hideShimmer()
                ViewUtils.gone(this)
            }
        }
    }

    private fun toggleChips(loading: Boolean) {
        // Chips are hidden while loading and shown once loading ends. This is also how chips
        // reappear after showError hides them.
        binding.chips.visibility = if (loading) View.GONE else View.VISIBLE
    }

    private fun initViews() {
        ActivityExt.applyLightSystemBarsForView(this, binding.root)
        // The view-based toolbar is hidden because the Compose top bar below takes its place.
        setToolbarVisible(false)
        binding.topBar.setContent {
            MomoTheme {
                // Back dispatches the back press first and then logs. History only logs. Search
                // logs and then opens the full-site search page.
                CymeTorCompact(
                    DefaultVideoConfig.DEFAULT,
                    onBackClick = {
                        onBackPressedDispatcher.onBackPressed()
                        AnalyticsTracker.trackCategoryView(
                            getString(R.string.ev_video_topbar),
                            emptyList(), listOf(null to getString(R.string.ev_video_back))
                        )
                    },
                    onHistoryClick = {
                        AnalyticsTracker.trackCategoryView(
                            FragmentResourceUtils.getString(this, R.string.ev_video_topbar),
                            emptyList(), listOf(null to FragmentResourceUtils.getString(this, R.string.ev_video_record))
                        )
                    },
                    title = FragmentResourceUtils.getString(this, R.string.goods_video_list_title),
                    onSearchClick = {
                        AnalyticsTracker.trackCategoryView(
                            FragmentResourceUtils.getString(this, R.string.ev_video_topbar),
                            emptyList(), listOf(null to FragmentResourceUtils.getString(this, R.string.ev_video_search))
                        )
                        searchNavigator.openSearchPage(
                            this,
                            SearchPageParameters(
                                SearchOnboardingType.Main.INSTANCE,
                                SearchMode.FullSite.INSTANCE,
                                null, null, null, false, null, null, false, null, 0x3fc, null
                            )
                        )
                    }
                )
            }
        }

        binding.bottomBar.setContent {
            // EmptyNavItem is passed as the current destination. The selected item and the
            // bottom-bar event label go to trackDestinationNavigation.
            materialMomoBottomBarCompact(
                destination = BottomNavItem.EmptyNavItem,
                onDestinationSelected = { item ->
                    trackDestinationNavigation(
                        item,
                        this,
                        FragmentResourceUtils.getString(this, R.string.ev_video_bottombar)
                    )
                }
            )
        }
    }

    private fun showError(titleStringId: Int, iconId: Int, isRetrieveGoodsVideo: Boolean) {
        // Content and chips are hidden together so only the error view stays visible.
        ViewUtils.gone(binding.content)
        ViewUtils.gone(binding.chips)
        binding.error.setError(
            FragmentResourceUtils.getString(this, titleStringId),
            "",
            iconId,
            retryBtnText = FragmentResourceUtils.getString(this, R.string.error_retry)
        ) {
            // Retry swaps the error back to content before loading. The flag chooses between a
            // fresh load and a reload.
            ViewUtils.gone(binding.error)
            ViewUtils.visible(binding.content)
            viewModel.loadVideos(isRetrieveGoodsVideo)
        }
    }

    private fun setupTabs(tabs: List<GoodsVideoTab>) {
        binding.chips.setContent {
            // Selection goes through selectTabIfChanged. The view model then emits pageParameters,
            // which triggers showVideoPage.
            goodsVideoChipsBar(
                viewModel.selectedTab,
                tabs,
                viewModel::selectTabIfChanged,
                videoZoneListener
            )
        }
    }

    /**
     * Pauses and hides the current page, then shows or adds the page for the requested tab, all
     * in one transaction. Retry results pass isRetrieving = true so an already-added page reloads
     * instead of resuming.
     */
    private fun showVideoPage(tabParameter: GoodsVideoPageParameters, isRetrieving: Boolean) {
        // Hiding the old page and showing the new one share one transaction, so they take effect
        // together.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        currentFragment?.let {
            it.pauseCurrentVideo()
            fragmentTransaction.hide(it)
        }

        // Pages are found by tabCode tag. Creating a new page disables the transition until that
        // page posts ReceiveGoodsVideoResult.
        val newFragment =
            supportFragmentManager.findFragmentByTag(tabParameter.tabCode) as? GoodsVideoFragment
                ?: GoodsVideoFragment.newInstance(tabParameter).also {
                    setTransitionProgress(false)
                }
        if (newFragment.isAdded) {
            fragmentTransaction.show(newFragment)
            // runOnCommit defers reload or play until the show has been applied.
            fragmentTransaction.runOnCommit {
                if (isRetrieving) {
                    newFragment.reloadVideos()
                } else {
                    newFragment.playIfVisible()
                }
            }
        } else {
            // Adding with the tabCode tag lets later switches find this fragment instead of
            // creating another.
            fragmentTransaction.add(R.id.content, newFragment, tabParameter.tabCode)
        }
        // Set before commit so later callbacks target the new page even if the commit has not run
        // yet.
        currentFragment = newFragment
        fragmentTransaction.commit()
        // An impression is logged on every switch, including returns to a cached page.
        videoZoneListener.onVideoImpression(tabParameter.mdiv)
    }

    companion object
}
