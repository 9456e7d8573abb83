/*
 * Shows a list of tracked goods, either as a tab inside a pager (fromPager true, where a blank
 * list id is requested) or as one list's inner page picked by the listId argument. On view
 * creation it requests the list once, wires the RecyclerView to GoodsAdapter, hosts two Compose
 * views and observes many LiveData streams from its own TrackViewModelV3 and the activity-scoped
 * TrackActivityViewModel, so most UI changes are reactions to those streams. Edit mode comes from
 * the activity view model and swaps the filter bar for a header and select-all checkbox. Each list
 * emission carries a LoadType: INIT and FILTER scroll back to the top, other types keep the scroll
 * position. The private extensions at the end give binding views and view-model members the names
 * this page calls them by.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track.goods

import app.base.BaseDrawerActivity
import ads.AnalyticsTracker
import ads.AnalyticsTracker2
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import argument.ArgumentDelegate
import com.google.android.material.transition.MaterialSharedAxis
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.customviews.refreshview.PullToRefreshView
import app.binding.TrackListBinding as TrackFragmentBinding
import com.dorviria.mobile.shoppingv2.android.modules.filter.FilterBarLayoutV2
import com.dorviria.mobile.shoppingv2.android.modules.track.TrackActivityViewModel
import com.dorviria.mobile.shoppingv2.android.modules.track.goods.TrackViewModelV3.LoadType
import com.dorviria.mobile.shoppingv2.android.modules.track.goods.TrackViewModelV3.SelectionStatus
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import app.ui2.ViewBindingBinder
import app.core.FeatureDiscoveryHelper
import kotlinx.coroutines.launch
import app.core.FeatureDiscoveryHelper as FeatureTimestampPreference
import recycler.RecyclerDefaults
import util.ScreenUtils
import app.ui.theme2.MomoTheme
import app.track2.TrackRoute
import app.track2.TrackTab
import app.tallezo.GoodsAdapter
import app.tallezo.GoodsSectionDecoration
import app.tallezo.HiltBaseFragment
import com.dorviria.mobile.shoppingv2.android.modules.track.goods.TalleZoListener
import app.action.UiMessage
import com.dorviria.mobile.domain.data.model.commonFilter.ReqFilterData
import androidx.compose.ui.unit.dp
import app.text.ConfirmDialogBuilder
import app.text.DimenUtils
import scroll.isAtTop
import app.track.TalleZoUiState
import app.track.TalleZoUiState.GoodsState
import resources.FragmentResourceUtils
import util.ViewUtils
import goods.viewholder.GoodsSingleRowViewHolder

class TalleZoFragmentV3 : HiltBaseFragment(R.layout.track_fragment) {

    /**
     * Defaults to an empty string when the argument is absent; newInstance sets only
     * ARG_FROM_PAGER, so pager instances always carry the default here.
     */
    private val listIdArg by ArgumentDelegate(ARG_LIST_ID, "")
    private val fromPager by ArgumentDelegate(ARG_FROM_PAGER, false)

    private val binding by ViewBindingDelegate(ViewBindingBinder(TrackFragmentBinding::class.java)::bind)

    private val viewModel: TrackViewModelV3 by viewModels()
    private val activityViewModel: TrackActivityViewModel by activityViewModels()
    /**
     * Compose state holders, so any composable reading them through getPageIndex or isEditMode
     * recomposes when the setters change them; the page index starts at 1.
     */
    private val pageIndex = mutableStateOf(1)
    private val editMode = mutableStateOf(false)

    /**
     * Lazy and held by the fragment, so it outlives each view; the lifecycle observer in
     * onViewCreated detaches it from the RecyclerView when the view is destroyed, so the old view
     * isn't kept through this adapter.
     */
    private val adapter by lazy {
        GoodsAdapter(object : TalleZoListener {
            override fun onGoodsSelected(goodsCode: String, selected: Boolean) {
                viewModel.onGoodsSelected(goodsCode, selected)
            }

            // The adapter position is passed with the goods code, so the view model gets both the
            // row and the item to remove.
            override fun onGoodsRemoved(position: Int, goodsCode: String) {
                viewModel.removeGoodsFromList(position, goodsCode)
            }

            override fun onAddToList(goodsCode: String) {
                // The pressed goods alone is what the lists picked in the sheet receive (moveGoodsToList).
                viewModel.clearSelection()
                viewModel.onGoodsSelected(goodsCode, true)
                activityViewModel.loadAddableTrackLists(getListId())
            }
        })
    }

    /**
     * Reset on filter change, pull-to-refresh and every INIT or FILTER load, so its scroll
     * bookkeeping starts over whenever the list starts over.
     */
    private val scrollListener = TalleZoScrollListener(this)
    /**
     * Fragment fields survive view recreation, so returning from the back stack doesn't request
     * the list again; the shimmer is hidden instead.
     */
    private var pageRequested = false
    private var pageStateLoaded = false

    fun getPageIndex(): Int = pageIndex.value

    /**
     * Used as the page name in the filter analytics event built in onViewCreated.
     */
    fun getPageName(): String = if (isFromPager()) TrackTab.Goods.label else "清單內頁"

    fun getTrackLabelRes(): Int =
        if (isFromPager()) R.string.ga_label_img_search_goods else R.string.ev_track_goods_click

    fun isFromPager(): Boolean = fromPager

    fun getListId(): String = listIdArg

    /**
     * Setting the top margin to 0 moves the list up into the space the filter bar used.
     */
    fun hideFilterBar() {
        ViewUtils.gone(binding.filterBarLayout)
        setListTopMargin(binding.trackRv, 0)
    }

    fun handlePageState(pageUiState: TalleZoUiState) {
        // Only the first GoodsState is applied. Later emissions, including the replays each time
        // collection restarts on resume, are ignored once pageStateLoaded is true.
        if (!pageStateLoaded && pageUiState is GoodsState) {
            viewModel.loadInitialState(pageUiState)
            pageStateLoaded = true
        }
    }

    fun isEditMode(): Boolean = editMode.value

    fun requestTrackList() {
        if (isFromPager()) {
            viewModel.changeListId("")
        } else {
            viewModel.changeListId(getListId())
        }
    }

    fun setPageIndex(value: Int) {
        pageIndex.value = value
    }

    fun setEditMode(value: Boolean) {
        editMode.value = value
    }

    /**
     * The margin always goes on binding.trackRv; the view argument only supplies the context for
     * the dp-to-pixel conversion. Only the top margin is set, left, right and bottom are reset to
     * 0.
     */
    fun setListTopMargin(view: RecyclerView, marginDp: Int) {
        val params = binding.trackRv.layoutParams as? ViewGroup.MarginLayoutParams
        params?.setMargins(0, DimenUtils.dpToPxForContext(view.context, marginDp), 0, 0)
        binding.trackRv.layoutParams = params
    }

    /**
     * Called by the push-feature observer once the row after the first visible one is a single-row
     * goods holder and the timestamp preference allows it.
     */
    fun showPushFeature(view: View) {
        highlight.IntroTipHelper.buildAndShowClassic(
            this,
            "pushFeature",
            true,
        ) {
        }
    }

    /**
     * Does nothing unless a filter is applied; while the bar shows, the list is pushed 52 dp down,
     * and hideFilterBar puts it back to 0.
     */
    fun showFilterBar() {
        if (viewModel.isFilterApplied) {
            ViewUtils.show(binding.filterBarLayout)
            setListTopMargin(binding.trackRv, 52)
        }
    }

    /**
     * Uses the last visible position: with position 5 visible last, a pager page stores 4 and an
     * inner page stores 5. Returns without change if the layout manager isn't a
     * LinearLayoutManager.
     */
    fun updatePageIndex() {
        val layoutManager = binding.trackRv.layoutManager
        if (layoutManager != null) {
            val lm = layoutManager as? LinearLayoutManager ?: return
            val index = lm.findLastVisibleItemPosition()
            setPageIndex(if (isFromPager()) index - 1 else index)
        }
    }

    /**
     * Axis 0 is MaterialSharedAxis.X: forward motion for enter and exit, backward motion for
     * reenter and return.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val forwardAxis = MaterialSharedAxis(0, true)
        val backwardAxis = MaterialSharedAxis(0, false)
        enterTransition = forwardAxis
        exitTransition = forwardAxis
        reenterTransition = backwardAxis
        returnTransition = backwardAxis
    }

    override fun onResume() {
        super.onResume()
        // The filter is enabled exactly when the view model is in its empty state, the same value
        // the empty-state observer pushes.
        activityViewModel.setFilterEnabled(viewModel.isEmptyState)
    }

    /**
     * Runs the block only when the host is a BaseDrawerActivity whose checkNetwork returns true;
     * otherwise the block is dropped without a message, e.g. a load-more with no network does
     * nothing.
     */
    private fun runWhenActivityReady(block: () -> Unit) {
        val host = activity
        if (host is BaseDrawerActivity && host.checkNetwork()) {
            block()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // May be null when there is no current back-stack entry; the pager collection below is
        // then skipped by the safe calls.
        val savedState = findNavController().currentBackStackEntry?.savedStateHandle

        // First view: request the list. A recreated view: data is already in the view model, so
        // only the loading shimmer is removed.
        if (!pageRequested) {
            requestTrackList()
            pageRequested = true
        } else {
            binding.shimmerLayout.stopShimmer()
            ViewUtils.gone(binding.shimmerLayout)
        }

        if (isFromPager()) {
            // repeatOnLifecycle starts collecting each time the view owner reaches RESUMED and
            // cancels on pause, and the StateFlow replays its current value on every restart,
            // which is why handlePageState keeps a flag.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    savedState?.getStateFlow<TalleZoUiState?>(TalleZoFragment.STATE, null)
                        ?.collect { state ->
                            if (state != null) {
                                handlePageState(state)
                            }
                        }
                }
            }
        }

        binding.trackRv.apply {
            RecyclerDefaults.apply(this)
            layoutManager = LinearLayoutManager(context)
            addOnScrollListener(scrollListener)
            addItemDecoration(GoodsSectionDecoration())
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).apply {
                supportsChangeAnimations = false
            }
            adapter = this@TalleZoFragmentV3.adapter
        }
        // Captured before the observer is registered, so onDestroy clears this view's adapter
        // without reading binding again.
        val trackRv = binding.trackRv
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                trackRv.adapter = null
            }
        })

        binding.emptyViewCompose.apply {
            // Transition group makes the shared-axis transitions move each ComposeView as one
            // unit; the strategy disposes the composition when the view's lifecycle is destroyed.
            isTransitionGroup = true
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MomoTheme {
                    TalleZoFragmentV3ListContent(
                        viewModel = viewModel,
                        fragment = this@TalleZoFragmentV3,
                        composeView = binding.emptyViewCompose,
                    )
                }
            }
        }

        binding.bottomCompose.apply {
            isTransitionGroup = true
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MomoTheme {
                    TalleZoFragmentV3BottomContent(viewModel = viewModel, fragment = this@TalleZoFragmentV3)
                }
            }
        }

        // Load-more goes through requestTrackList, which hands the view model the same list id
        // again, gated by the network check.
        adapter.setOnLoadMore {
            runWhenActivityReady {
                requestTrackList()
            }
        }

        binding.filterBarLayout.setOnToggleListener(object : FilterBarLayoutV2.OnToggleListener {
            override fun onCategoryName(categoryName: String) {

            }

            // The bar hands an untyped list; only ReqFilterData entries reach the view model, and
            // the scroll listener is reset first since the list will restart.
            override fun onFilterData(reqFilterData: List<*>) {
                scrollListener.reset()
                viewModel.applyFilter(reqFilterData.filterIsInstance<ReqFilterData>())
            }

            override fun onCategoryClick(selectedCateName: String, clickName: String) {

            }

        })

        // Checking stores the applied flag and logs an event whose label is the filter string
        // joined to the value by "-"; unchecking only clears the flag.
        binding.filterBarLayout.setUpdateHeaderAndFooterStatus { isChecked, value ->
            viewModel.setFilterApplied(isChecked)
            if (isChecked) {
                AnalyticsTracker.INSTANCE.talleZoLocation(
                    AnalyticsTracker.TalleZoEventData(
                        getString(R.string.ga_label_tracelist),
                        Pair(getPageName(), getString(R.string.ga_label_filter) + "-" + value),
                        getPageName(),
                        getString(R.string.ga_label_filter) + "-" + value,
                    )
                )
            }
        }

        binding.selectAllCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onSelectAllChecked(buttonView, isChecked)
        }

        // Drawable follows the count: 3 of 5 selected shows unchecked, 5 of 5 shows checked. The
        // count is then passed to the activity view model.
        viewModel.getSelectedCountState().observe(viewLifecycleOwner) {
            if (it < viewModel.totalGoodsCount) {
                binding.selectAllCheckBox.setBackgroundResource(R.drawable.ic_checkbox_unchecked)
            } else {
                binding.selectAllCheckBox.setBackgroundResource(R.drawable.ic_checkbox_checked)
            }

            activityViewModel.setSelectedCount(it)
        }

        // Ignored when the fragment isn't added. Every toggle clears the selection; swipe-refresh
        // stays off while editing or while the list is empty.
        activityViewModel.getEditModeState().observe(viewLifecycleOwner) {
            if (!isAdded) {
                return@observe
            }

            binding.swipeRefresh.isEnabled = !it && !viewModel.isEmptyState
            viewModel.setEditMode(it)
            viewModel.clearSelection()

            if (it) {
                binding.filterBarLayout.compulsoryClose()
                ViewUtils.show(binding.trackHeader)
                ViewUtils.show(binding.selectAllCheckBox)
                hideFilterBar()
                viewModel.setMode(SelectionStatus.SHOW)

                // Tapping the header toggles the select-all checkbox
                binding.trackHeader.setOnClickListener {
                    val checked = binding.selectAllCheckBox.isChecked
                    binding.selectAllCheckBox.isChecked = !checked
                }
            } else {
                ViewUtils.gone(binding.trackHeader)
                ViewUtils.gone(binding.selectAllCheckBox)
                showFilterBar()
                // Unchecking fires onSelectAllChecked only if the box was checked, which sends
                // UNSELECTED to the view model.
                binding.selectAllCheckBox.isChecked = false
                viewModel.setMode(SelectionStatus.HIDE)
                binding.trackHeader.setOnClickListener(null)
            }
        }

        activityViewModel.getLimitGoodsCountState().observe(viewLifecycleOwner) {
            viewModel.setLimitGoodsCount(it)
        }

        activityViewModel.getTrackParamsState().observe(viewLifecycleOwner) {
            // Moves the picked goods out of this page's list id; only String entries of the
            // checked list are kept.
            viewModel.moveGoodsToList(it.count, getListId(), it.checkedList.filterIsInstance<String>())
        }

        // Empty hides the edit header and shows the no-data message whose button requests the list
        // again; either way the refresh spinner stops.
        viewModel.getEmptyState().observe(viewLifecycleOwner) {
            activityViewModel.setFilterEnabled(it)
            if (it) {
                ViewUtils.gone(binding.trackHeader)
                binding.emptyView.setError(
                    FragmentResourceUtils.getString(this, R.string.track_no_data_text),
                    "",
                    R.drawable.icon_track_no_data,
                    retryBtnText = FragmentResourceUtils.getString(this, R.string.track_no_data_button_text),
                    retryAction = { requestTrackList() },
                )
            }

            binding.swipeRefresh.isEnabled = !it
            binding.swipeRefresh.setRefreshing(false)
        }

        // Hides the list and shows a retry message whose button requests the list again; the
        // filter is enabled so the user can still change it.
        viewModel.getLoadErrorState().observe(viewLifecycleOwner) {
            activityViewModel.setFilterEnabled(true)
            ViewUtils.gone(binding.trackRv)
            binding.swipeRefresh.setRefreshing(false)
            binding.emptyView.setError(
                FragmentResourceUtils.getString(this, R.string.please_retry_title),
                "",
                R.drawable.icon_search_result_error,
                retryBtnText = FragmentResourceUtils.getString(this, R.string.refresh),
                retryAction = { requestTrackList() },
            )
        }

        viewModel.getTimeoutState().observe(viewLifecycleOwner) {
            activityViewModel.setFilterEnabled(true)
            ViewUtils.gone(binding.trackRv)
            binding.swipeRefresh.setRefreshing(false)
            binding.emptyView.setError(
                FragmentResourceUtils.getString(this, R.string.timeout_error_title),
                "",
                R.drawable.icon_timeout,
                retryBtnText = FragmentResourceUtils.getString(this, R.string.refresh),
                retryAction = { requestTrackList() },
            )
        }

        // Each emission pairs a LoadType with items. A fresh copy is submitted, and the commit
        // callback runs only after the adapter has applied it, so scrolling and refresh checks see
        // the new rows.
        viewModel.getTrackListState().observe(viewLifecycleOwner) {
            binding.shimmerLayout.stopShimmer()
            ViewUtils.gone(binding.shimmerLayout)
            binding.swipeRefresh.setRefreshing(false)
            // The activity's loading indicator is cleared only when the loaded list has items; edit mode's own
            // re-emissions (EDITOR) are no load, and clearLoading also ends edit mode.
            if (it.second.isNotEmpty() && it.first != LoadType.EDITOR) {
                activityViewModel.clearLoading()
            }
            when (it.first) {
                LoadType.INIT, LoadType.FILTER -> {
                    adapter.submitList(it.second.toList()) {
                        resetAndRefresh()
                    }
                }

                else -> {
                    adapter.submitList(it.second.toList()) {
                        restoreScroll()
                    }
                }
            }
            // After an EDITOR submission the view model's paging is reset.
            if (it.first == LoadType.EDITOR) {
                viewModel.resetPaging()
            }
        }

        viewModel.getRetryState().observe(viewLifecycleOwner) {
            activityViewModel.resetState()
        }

        viewModel.getLoadingState().observe(viewLifecycleOwner) {
            if (it) {
                setLoadingVisible(true)
            } else {
                setLoadingVisible(false)
            }
        }

        viewModel.getFilterDataState().observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                binding.filterBarLayout.setInitLayout(viewModel.filterDataForRequest, it)
            }
        }

        // Clears items and filters before reloading; FILTER or INIT both end in resetAndRefresh,
        // so the list returns to the top.
        binding.swipeRefresh.setOnRefreshListener(object : PullToRefreshView.OnRefreshListener {
            override fun onRefresh() {
                AnalyticsTracker2.trackPage(
                    FragmentResourceUtils.getString(this@TalleZoFragmentV3, R.string.ga_view_goodstrack)
                )
                scrollListener.reset()
                viewModel.clearItemsAndFilters()
                if (viewModel.isFiltering()) {
                    viewModel.setState(LoadType.FILTER)
                } else {
                    viewModel.setState(LoadType.INIT)
                }
            }
        })

        viewModel.getDeleteResultState().observe(viewLifecycleOwner) {
            // false shows a dialog; true writes REFRESH_DATA into the main track route's saved
            // state so that screen can read it when it resumes.
            if (!it) {
                ConfirmDialogBuilder(requireContext())
                    .setTitle(R.string.member_track_list)
                    .setMessage(R.string.track_delete_error_msg)
                    .setPositiveButton(R.string.text_sure, null)
                    .show()
            } else {
                findNavController().getBackStackEntry(TrackRoute.TRACK_MAIN.pathTemplate())
                    .savedStateHandle[REFRESH_DATA] = true
            }
        }

        viewModel.getRefreshEnabledState().observe(viewLifecycleOwner) {
            // Same rule as in edit mode: refresh is allowed only when this state is false and the
            // list isn't empty.
            binding.swipeRefresh.isEnabled = !it && !viewModel.isEmptyState
        }

        viewModel.getResetState().observe(viewLifecycleOwner) {
            if (it) {
                binding.filterBarLayout.setInitLayout(viewModel.filterDataForRequest, viewModel.currentFilterData)
            }
        }

        viewModel.getFilterVisibilityState().observe(viewLifecycleOwner) {
            if (it) {
                showFilterBar()
            } else {
                hideFilterBar()
            }
        }

        viewModel.getSwitchState().observe(viewLifecycleOwner) {
            activityViewModel.setSwitchState(it)
        }

        viewModel.getShimmerStopState().observe(viewLifecycleOwner) {
            binding.shimmerLayout.stopShimmer()
            ViewUtils.gone(binding.shimmerLayout)
        }

        viewModel.getPushDataRefreshState().observe(viewLifecycleOwner) {
            findNavController().getBackStackEntry(TrackRoute.TRACK_MAIN.pathTemplate())
                .savedStateHandle[REFRESH_DATA] = true
            activityViewModel.clearDialogs()
            activityViewModel.showSnackbar(it)
        }

        viewModel.getDataRefreshState().observe(viewLifecycleOwner) {
            activityViewModel.clearDialogs()
            activityViewModel.showErrorMessage(it)
        }

        viewModel.getDataSaveState().observe(viewLifecycleOwner) {
            activityViewModel.showSnackbar(it)
        }

        // Looks at the row just after the first visible one; returns if that row isn't laid out or
        // isn't a single-row goods holder, then shows the tip only if the stored timestamp allows
        // it.
        activityViewModel.getPushFeatureState().observe(viewLifecycleOwner) {
            val layoutManager = binding.trackRv.layoutManager as LinearLayoutManager
            val targetView =
                layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition() + 1) ?: return@observe
            val vh = binding.trackRv.findContainingViewHolder(targetView)
            if (vh !is GoodsSingleRowViewHolder) {
                return@observe
            }

            if (FeatureTimestampPreference(requireContext()).shouldShowFeature("pushFeature3Timestamp_5.35.0")) {
                showPushFeature(targetView)
            }
        }

        // Bottom padding is the navigation-bar inset plus 56 dp when the activity's bottomPadding
        // isn't zero: a 48 px inset at density 3 gives 48 + 168 = 216 px. Insets are consumed so
        // child views don't apply them again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.trackRv) { view, insets ->
            val typeInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            var space = 0
            if (activityViewModel.state1.bottomPadding != 0.dp) {
                space = ScreenUtils.dpToPx(56f).toInt()
            }
            val bottomMargin = typeInsets.bottom + space
            view.updatePadding(
                bottom = bottomMargin,
            )
            WindowInsetsCompat.CONSUMED
        }

        // Same padding rule as the list, so the empty or error view clears the same bottom area.
        ViewCompat.setOnApplyWindowInsetsListener(binding.emptyView) { view, insets ->
            val typeInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            var space = 0
            if (activityViewModel.state1.bottomPadding != 0.dp) {
                space = ScreenUtils.dpToPx(56f).toInt()
            }
            val bottomMargin = typeInsets.bottom + space
            view.updatePadding(
                bottom = bottomMargin,
            )
            WindowInsetsCompat.CONSUMED
        }
    }

    companion object {
        private const val ARG_LIST_ID = "listId"
        private const val ARG_FROM_PAGER = "fromPager"
        private const val REFRESH_DATA = "refreshData"

        /**
         * Builds the pager variant: fromPager true and no list id, so the default empty id
         * applies.
         */
        fun newInstance(): TalleZoFragmentV3 {
            return TalleZoFragmentV3().apply {
                arguments = bundleOf(ARG_FROM_PAGER to true)
            }
        }
    }

    /**
     * Sets the checkbox drawable at once; the selected-count observer may replace it when the view
     * model reports the new count.
     */
    private fun onSelectAllChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            buttonView.setBackgroundResource(R.drawable.ic_checkbox_checked)
            viewModel.setSelectAll(SelectionStatus.SELECTED_ALL)
        } else {
            buttonView.setBackgroundResource(R.drawable.ic_checkbox_unchecked)
            viewModel.setSelectAll(SelectionStatus.UNSELECTED)
        }
    }

    /**
     * Used after INIT and FILTER loads: back to position 0, scroll bookkeeping reset, then refresh
     * and page index recomputed from the new top.
     */
    private fun resetAndRefresh() {
        binding.trackRv.scrollToPosition(0)
        scrollListener.reset()
        updateRefreshEnabled()
        updatePageIndex()
    }

    // Keeps the current scroll position after the list has been resubmitted
    private fun restoreScroll() {
        val layoutManager = binding.trackRv.layoutManager
        if (layoutManager != null) {
            layoutManager.onRestoreInstanceState(layoutManager.onSaveInstanceState())
        }
        updateRefreshEnabled()
    }

    /**
     * Pull-to-refresh is on only when the list is at its top, the activity isn't editing, not all
     * goods are selected and the list isn't empty; any one failing turns it off.
     */
    private fun updateRefreshEnabled() {
        binding.swipeRefresh.isEnabled =
            binding.trackRv.isAtTop() &&
                !activityViewModel.isEditing() &&
                !viewModel.isAllSelected &&
                !viewModel.isEmptyState
    }
}

// The binding's views and the view models' members under the names this page calls them.
private val TrackFragmentBinding.trackRv get() = trackRecyclerView
private val TrackFragmentBinding.filterBarLayout get() = filterBar
private val TrackFragmentBinding.emptyViewCompose get() = multipleList
private val TrackFragmentBinding.bottomCompose get() = listIndicator
private fun TrackViewModelV3.getSelectedCountState() = selectedCountState
private fun TrackViewModelV3.setMode(status: SelectionStatus) = setAddItemVisibility(status)
private fun TrackViewModelV3.setSelectAll(status: SelectionStatus) = setAllSelection(status)
private fun TrackViewModelV3.getEmptyState() = emptyState
private fun TrackViewModelV3.getLoadErrorState() = refreshSignal
private fun TrackViewModelV3.getTimeoutState() = loadMoreSignal
private fun TrackViewModelV3.getTrackListState() = itemsState
private fun TrackViewModelV3.getRetryState() = selectAllEnabledState
private fun TrackViewModelV3.getLoadingState() = deleteLoadingState
private fun TrackViewModelV3.getFilterDataState() = filterDataState
private fun TrackViewModelV3.setState(loadType: LoadType) = loadItems(loadType)
private fun TrackViewModelV3.getDeleteResultState() = retryState
private fun TrackViewModelV3.getRefreshEnabledState() = editModeChangedState
private fun TrackViewModelV3.getResetState() = selectAllEnabledState
private fun TrackViewModelV3.getFilterVisibilityState() = selectAllState
private fun TrackViewModelV3.getSwitchState() = sendState
private fun TrackViewModelV3.getShimmerStopState() = refreshEvent
private fun TrackViewModelV3.getPushDataRefreshState() = selectAllEvents
private fun TrackViewModelV3.getDataRefreshState() = limitErrorEvent
private fun TrackViewModelV3.getDataSaveState() = toastEvents
// Edit mode's changes only: the activity's editing value is set again (to false) each time the list loads
// (clearLoading), which would put the count row back and reload the list without end.
private fun TrackActivityViewModel.getEditModeState() = editing.distinctUntilChanged()
/**
 * The selected count is stored through the activity view model's setPage.
 */
private fun TrackActivityViewModel.setSelectedCount(count: Int) = setPage(count)
private fun TrackActivityViewModel.getTrackParamsState() = confirmSelectionEvent
private fun TrackActivityViewModel.setSwitchState(hitLimit: Boolean) = setDialogShown(hitLimit)
/**
 * A null message shows nothing; both helpers end in showUiMessage.
 */
private fun TrackActivityViewModel.showSnackbar(message: UiMessage?) = message?.let { showUiMessage(it) }
private fun TrackActivityViewModel.showErrorMessage(message: UiMessage?) = message?.let { showUiMessage(it) }
