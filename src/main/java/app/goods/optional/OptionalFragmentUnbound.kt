package app.goods.optional

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.gson.Gson
import com.dorviria.mobile.domain.data.model.action.ActionGoodsListResult
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.ExtraDataResult
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter
import com.dorviria.mobile.domain.data.model.goods.GoodsPushFeature
import com.dorviria.mobile.domain.data.model.goods.GoodsReceiveResult
import com.dorviria.mobile.domain.data.model.goods.OptionalGoodsParameter
import com.dorviria.mobile.domain.data.model.goods.OptionalInfoResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment
import com.dorviria.mobile.shoppingv2.android.modules.goods.GoodsFeatureActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.OnFilterItemClickListener
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.OptionalViewModel
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.dialog.OptionalSelectData
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationActivityV2
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.advance.AdvanceLayout
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView
import com.dorviria.module.utils.delegate.viewbinding.FragmentViewBindingDelegate
import com.dorviria.module.utils.rv.StickyHeadersGridLayoutManager
import abtest.AbTestConfig
import account.LoginManager
import ads.ActionType
import adapter.OptionalItemCallback
import advance.SyncInfoListener
import api.ResultChecker
import base.DynamicEndingViewWrapper
import base.ItemWrapper
import common.ActivityListScrollListener
import common.toLogin
import commonext.contextColor
import commonext.contextString
import commonext.hasText
import commonext.safeToInt
import databinding.FragOptionalv2Binding
import footer.FooterSpaceWrapper
import fragmentext.gone
import fragmentext.resFormatString
import fragmentext.resString
import fragmentext.visible
import kotlinx.coroutines.launch
import app.activitylimit.ActivityLimitDialog
import optionalshared.OptionalSharedViewModel
import preference.PushFeaturePreference
import pushfeature.PushFeatureHelper
import scroll.LoadMoreScrollListener
import scroll.prepareRecyclerView
import search.SearchKeywordItem
import app.goods.optional2.OptionalSelectDialog
import templates.ActivityMain
import templatesv2.ActivityList
import tip.showTipAtPosition
import tip.showTipAtTop
import tipmanager.FeatureTipManager
import tracking.Analytics
import tracking.EventTracker
import viewtype.OptionalViewType
import widget.MoAlertDialog
import widget.tryOrNull
import wrapper.OptionalGoodsItemWrapper
import app.filter.GoodsItemViewHolder
import app.search.share.SearchSortType
import app.text.DimenUtils
import app.ui2.ViewBindingBinder
import guide.IntroGuide
import highlight.HighlightView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay

/**
 * Members of OptionalFragment's merged piece (OptionalFragment.2.kt) and of its first-commit body that fit nothing of
 * this version, kept out of the build (build-excludes.txt, README): the piece's outer filter bars (searchFilterLayout,
 * advanceLayout: the view model's classificationData / advanceData / filterData, in no form), its footer, tips, push
 * feature, recommendation A/B tracking (tracking.Analytics / EventTracker.sendEvent, abtest, tipmanager, pushfeature,
 * footer, in no file), its scroll indicator and the legacy ActivityMain / ActivityList hosts; the first-commit body's
 * third form (FragmentOptionalBinding, GoodsAdapter, scanIdentifyKey, refreshWithIdentifyKey, setSortPosition,
 * removeGoods). The page in the build is OptionalFragment.kt.
 */
abstract class OptionalFragmentUnbound {

    private var pageIndexText = ""
    private var firstLoad = true
    private var recommendEnabled = false
    private var recommendShown = false

    /**
     * Only layout changes and scroll requests act. The other callbacks are intentionally empty.
     */
    private val itemCallback = object : OptionalItemCallback {
        override val onGoodsNumClick: (OptionalInfoResult) -> Unit = { }
        override val onItemBind: (OptionalInfoResult) -> Unit = { }
        override val onFooterBind: () -> Unit = { }
        override val onListLayoutChanged: () -> Unit = { adjustFooterHeight() }
        override val onSpecClick: (OptionalInfoResult) -> Unit = { }
        override val onScrollRequest: () -> Unit = { scrollThenRun { } }
        override val onCountChange: (OptionalInfoResult, Int, Int) -> Unit = { _, _, _ -> }
        override val onTagClick: (OptionalInfoResult) -> Unit = { }
    }

    override fun u2() {
        super.u2()
        Analytics.screenView(resString(R.string.ga_view_optional))
        if (A1()) {
            if (recommendEnabled) {
                EventTracker.flush()
            }
        } else if (recommendEnabled) {
            EventTracker.flush()
            firstLoad = false
        }
    }


    private fun setupFilterListeners() {
        binding.searchFilterLayout.setOnFilterItemClickListenerClassification(object :
            OnFilterItemClickListener {
            override fun onSortReset() {
                viewModel.setRecommendSort(false)
            }

            override fun onFilterOpen() {
            }

            override fun onCollapseRequest() {
                binding.advanceLayout.collapse()
            }

            override fun onFilterSelected(params: BaseSearchParam) {
                EventTracker.sendScreenView(
                    resString(
                        R.string.ga_view_optional
                    )
                )
                binding.advanceLayout.setScrollToStartX(0)
                // Load-more paging state is reset before the new filter loads, so paging starts
                // again from the filtered first page.
                scrollListener.reset()
                viewModel.applyFilter(params)
                // recommendShown makes the next list display flush events. Clearing firstLoad
                // keeps trackFirstView from firing for filtered results.
                if (recommendEnabled) {
                    recommendShown = true
                    firstLoad = false
                }
            }

            override fun onAdvanceDialogOpen() {
                binding.searchFilterLayout.setAdvanceDialogViewData(
                    viewModel.advanceData,
                    binding.searchFilterLayout.advanceHelper,
                    false,
                    isFormSearch = true
                )
            }

            override fun onAdvanceFilterSelected(params: BaseSearchParam) {
                EventTracker.sendScreenView(
                    resString(
                        R.string.ga_view_optional
                    )
                )
                binding.filterAdvanceBar.gone()
                binding.advanceLayout.setScrollToStartX(0)
                scrollListener.reset()
                viewModel.applyFilter(params)
            }

            override fun onSearchSelected(search: SearchKeywordItem) {
                EventTracker.sendScreenView(
                    resString(
                        R.string.ga_view_optional
                    )
                )
                binding.advanceLayout.setScrollToStartX(0)
                scrollListener.reset()
                viewModel.searchKeyword(search.keyword())
            }
        })
        binding.advanceLayout.setSyncInfoListener(object : SyncInfoListener {
            override fun onTabIndexChanged(index: Int) {
                // The tab's list is built from the adapter's current list and submitted before the
                // index is stored in the view model.
                optionalAdapter.submitList(viewModel.buildListForIndex(optionalAdapter.currentList, index))
                viewModel.setSelectedIndex(index)
            }

            override fun onSyncInfo(
                isSamePress: Boolean,
                index: Int,
                lastSelectedTitle: String,
            ) {
                viewModel.setSelectedIndex(index)
            }
        })
        binding.advanceLayout.setOnToggleListenerClassification(object : AdvanceLayout.OnToggleListener {
            override fun onFilterToggle() {
                if (recommendEnabled) EventTracker.sendEvent(
                    resString(R.string.abtest_category_app_recommend),
                    EventTracker.Action.Click,
                    "屬性列_篩選條件(${AbTestConfig.currentGroup()})",
                    "${javaClass.simpleName} 篩選條件"
                )
            }

            override fun onSearchTypeChanged(searchType: String, value: String?) {
            }

            override fun onParamsApplied(params: BaseSearchParam) {
                EventTracker.sendScreenView(
                    resString(
                        R.string.ga_view_optional
                    )
                )
                scrollListener.reset()
                viewModel.applyFilter(params)
                if (recommendEnabled) {
                    recommendShown = true
                    firstLoad = false
                }
            }

            override fun onKeyboardToggle(isShowTwinsKeyboard: Boolean) {
                collapseClassification(isShowTwinsKeyboard)
            }

            override fun onCategoryChanged(categoryCode: String) {
            }
        })
        updateFilter()
    }


    fun postDelayedRun(delayMillis: Long = 200L, block: () -> Unit) {
        // H1() is checked when the delay ends, not when posting. A block queued before the view
        // goes away is then dropped. The no-argument Handler posts to the calling thread's looper.
        Handler().postDelayed({ if (H1()) block() }, delayMillis)
    }

    fun scrollThenRun(block: () -> Unit) {
        // If the layout manager is not a LinearLayoutManager, the position falls back to 0 and
        // both scroll calls do nothing, but block still runs after the delay.
        val linearLayoutManager = binding.rvOptional.layoutManager as? LinearLayoutManager
        val firstVisibleItemPosition = linearLayoutManager?.i2() ?: 0
        if (firstVisibleItemPosition < 1) {
            // scrolls so that the second item lines up with the top of the list
            val smoothScroller: RecyclerView.SmoothScroller =
                object : LinearSmoothScroller(context) {
                    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
                }
            smoothScroller.targetPosition = 1
            linearLayoutManager?.startSmoothScroll(smoothScroller)
            // The direct jump to item 1 is launched on lifecycleScope, so it is cancelled if the
            // lifecycle ends first.
            lifecycleScope.launch {
                linearLayoutManager?.scrollToPositionWithOffset(1, 0)
            }
        }
        // block runs after the default 200 ms whether or not a scroll was started.
        postDelayedRun { block() }
    }

    fun scrollToTop() {
        binding.rvOptional.run { scrollToPosition(0) }
    }

    fun trackFirstView() {
        // This fires at most once per firstLoad cycle, and only while A1() returns true.
        if (A1() && firstLoad) {
            firstLoad = false
            if (recommendEnabled) {
                EventTracker.flush()
            }
        }
    }

    fun adjustFooterHeight() {
        if (!H1()) return
        val recyclerView = binding.rvOptional

        // Padding is only computed for short lists of at most 7 items that have at least two
        // attached children.
        if (recyclerView.childCount <= 0) return
        if (optionalAdapter.currentList.size > 7) return
        if (recyclerView.childCount <= 1) return

        var heightPreviousRow = 0
        val measuredHeight = recyclerView.measuredHeight
        val sizeRow = recyclerView.childCount
        var sum = 0
        // The range 0..sizeRow runs one past the last child index. getChildAt returns null there,
        // and the null check skips it. Index 0 is always left out of the sum.
        for (i in 0..sizeRow) {
            if (i != 0) {
                val row = recyclerView.getChildAt(i)
                if (row != null) {
                    // A child's height is added only when it differs from the previous child's.
                    // Two goods side by side in the two-span grid share a height, so that row
                    // counts once. Equal heights that follow each other are all counted once. For
                    // example, children after index 0 of 300, 300 and 120 give sum = 300 + 120 =
                    // 420.
                    if (heightPreviousRow != row.height) {
                        sum += row.height
                    }
                    heightPreviousRow = row.height
                }
            }
        }

        // When a footer is already in the list, the height of the last counted child is added
        // back. The old footer is about to be replaced, so its height must not shrink the new one.
        val height = if (optionalAdapter.currentList.any {
                it.viewType() == OptionalViewType.footerType()
            }) {
            heightPreviousRow
        } else 0
        // For example, measuredHeight 1600, sum 420 and an old footer of 120 give 1600 - 420 + 120
        // = 1300.
        val footHeight = measuredHeight - sum + height

        // Every existing footer is filtered out before the new FooterSpaceWrapper is appended, so
        // the list never holds more than one footer.
        val new = mutableListOf<ItemWrapper>().apply {
            addAll(optionalAdapter.currentList.filter { it.viewType() != OptionalViewType.footerType() })
            add(FooterSpaceWrapper(footHeight))
        }
        optionalAdapter.submitList(new)
    }


    fun showPushFeatureTip(view: View) {
        FeatureTipManager.showIfNeeded(fragment = this,
            preferenceKey = "pushFeature",
            isShowOnScollable = true,
            showCallback = { binding.rvOptional.run { showTipAtTop(this, showCallback = null) } },
            dismissCallback = {
                scrollToTop()
            })
    }


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val lastVisiblePosition = layoutManager.i2()
        handleScrollState(newState, lastVisiblePosition)
    }

    override fun onScrolled() {
        val viewIndex = com.dorviria.mobile.shoppingv2.android.R()
        val lastViewIndex = layoutManager.i2()
        val total = optionalAdapter.totalCount()
        updateScrollIndicator(
            viewIndex,
            lastViewIndex,
            safeToInt(pageIndexText),
            total.plus(1),
            0
        )
    }


    fun collapseClassification(isMayExpand: Boolean) {
        (activity as? ClassificationActivityV2)?.expandAppBar(isMayExpand) { binding.advanceLayout.collapse() }
    }



    fun updateFilter() {
        binding.advanceLayout.run {
            setInitLayoutClassification(
                viewModel.classificationData,
                binding.searchFilterLayout.advanceHelper,
            )
        }
        binding.searchFilterLayout.run {
            updateAdvanceFullScreenDialogView(
                viewModel.advanceData, false, emptyList(), isFormSearch = true
            )
            setPublishingView(false)
            setInitFilterLayoutData(viewModel.filterData, false, false)

            showAccuracyView()
            hideDisplayIconView()
            hideSearchLineView()
        }
    }



    private var loadMoreFlag = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeScanIdentifyKey()
        initFilterLayout()

        binding.rvOptional.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // onScrolled also fires with dy 0, for example after a layout pass or a horizontal
                // scroll. Only vertical movement may trigger paging.
                if (dy == 0) return
                checkLoadMore(
                    {
                        loadMoreFlag = 1
                        viewModel.refreshWithIdentifyKey("identify_load_more")
                    },
                    dy
                )
            }
        })
    }

    private fun initFilterLayout() {
        binding.searchFilterLayout.setup(
            onScrollX = { x: Int -> binding.advanceLayout.setScrollToStartX(x) },
            onSortClick = { isShow: Boolean, position: Int, lastTitle: String ->
                dispatchTask {
                    viewModel.setSortPosition(position)
                    if (isShow) {
                        binding.advanceLayout.showClickedAndScrollX(position, lastTitle)
                    }
                }
            },
            onAdvanceBarVisibleChange = { isVisible: Boolean ->
                if (isVisible) {
                    binding.filterAdvanceBar.visible()
                } else {
                    binding.filterAdvanceBar.gone()
                }
            },
            onDismiss = { viewModel.setRefreshEnabled(false) },
            onSortTypeChange = { sortType: SearchSortType ->
                optionalAdapter.clearItems()
                viewModel.setSortType(sortType.code)
                binding.advanceLayout.setScrollToStartX(0)
            },
            onAdvanceDataUpdate = {
                binding.searchFilterLayout.setAdvanceDialogViewData(
                    viewModel.getAdvanceData(),
                    binding.searchFilterLayout.getAdvanceHelper(),
                    false,
                    isNeedHideDateCalendar = true
                )
            },
            onCollapse = {},
            onSearchParamChange = { _: BaseSearchParam -> }
        )
    }

    private fun scrollToPosition(position: Int) {
        val layoutManager = binding.rvOptional.layoutManager as? LinearLayoutManager
        val firstPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val smoothScroller = object : LinearSmoothScroller(requireContext()) {
            // Targets above the first visible item snap to the top, and the rest snap to the
            // bottom. If the first visible position is unknown, it counts as 0.
            override fun getVerticalSnapPreference(): Int =
                if (position < firstPosition) SNAP_TO_START else SNAP_TO_END
        }
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
        viewLifecycleOwner.lifecycleScope.launch {
            // wait until the target item is the first visible one, at most about 11 checks
            var retry = 0
            // Polls every 200 ms, so the wait tops out near 2.2 s. If the layout manager is not a
            // LinearLayoutManager, the item check never matches and the loop always runs to the
            // limit.
            while (layoutManager?.findFirstVisibleItemPosition() != position && retry <= 10) {
                delay(200L)
                retry++
            }
            // The coroutine resumes after delays, so the fragment may be detached by now. The 2 dp
            // nudge runs only while it is still added.
            if (isAdded)
                binding.rvOptional.smoothScrollBy(0, DimenUtils.dpToPx(context, 2))
        }
    }

    private fun showIntroAtPosition(position: Int) {
        // Queued first, so any earlier guide is dismissed before the new target is looked up.
        dispatchTask { dismissIntroGuide() }
        dispatchTask {
            val layoutManager = binding.rvOptional.layoutManager as LinearLayoutManager
            // Returns silently when the item is not currently laid out.
            val itemView = layoutManager.findViewByPosition(position) ?: return@dispatchTask
            if (binding.rvOptional.findContainingViewHolder(itemView) !is GoodsItemViewHolder) return@dispatchTask
            showIntro(itemView)
        }
    }

    private fun showIntro(view: View) {
        IntroGuide.buildAndShowClassic(requireActivity()) {
            targetView(view)
            title(getString(R.string.search_result_intro_title_three))
            subtitle(getString(R.string.search_result_intro_subtitle_three))
            padding(4)
            arrowSize(3)
            radius(10)
            gravity(80)
            margin(10)
            shape(HighlightView.Shape.ROUND_RECTANGLE)
        }
    }

    private fun observeScanIdentifyKey() {
        viewModel.scanIdentifyKey().observeViewLifecycle(viewLifecycleOwner, object : StateObserver<String>(){

            // Each successful key triggers a refresh, and only after the network check. Failures
            // and login prompts are ignored.
            override fun onSuccess(data: String) {
                dispatchTask {
                    dispatchCheckNetwork { viewModel.refreshWithIdentifyKey(data) }
                }
            }

            override fun onFail(messageId: Int?) {
            }

            override fun onNeedLogin() {
            }
        })
    }

    private fun onRemoveGoodsClick(result: OptionalInfoResult) {
        dispatchTask {
            viewModel.setIdentifyKey("identify_del_goods")
            // A null goodsCode becomes an empty string, and removeGoods skips empty codes. The
            // identify key is set before the removal starts.
            removeGoods(result.goodsCode ?: "", false)
        }
    }

    private fun removeGoods(goodsCode:String, isRefresh:Boolean){
        // A Job passed here replaces lifecycleScope's job as the parent, so this removal is not
        // cancelled with the fragment.
        lifecycleScope.launch((Dispatchers.IO + SupervisorJob())) {
            if (goodsCode.isNotEmpty()) viewModel.removeGoods(goodsCode, isRefresh)
        }
    }

    /** From setupRecyclerView: the other form's list preparation and its legacy ActivityList host's toolbar scroll listener. */
    private fun setupRecyclerViewOtherForm() {
        binding.rvOptional.run {
            prepareRecyclerView(this)
            // The host activity must be an ActivityList. Likewise, runIfMainActivityVisible
            // requires an ActivityMain, and the cast throws otherwise.
            addOnScrollListener(ActivityListScrollListener(viewLifecycleOwner, (activity as ActivityList)))
        }
    }

    /** From observeViewModel: the other form's adapter hooks (OptionalAdapter's action, more-action, activity-limit and next clicks). */
    private fun setAdapterHooksOtherForm() {
            with(optionalAdapter) {
                setOnActionClick {
                    ActionType.handle(context, it, adapterName = javaClass.simpleName)
                }
                setOnMoreActionClick {
                    ActionType.handle(context, it, adapterName = javaClass.simpleName)
                }
                setOnActivityLimitClick {
                    ActivityLimitDialog.create(context, it).show()
                }
                setOnNextClick {
                    runIfMainActivityVisible {
                        scrollThenRun {
                        }
                    }
                }
            }
    }

    /** From the add and goods clicks: the recommendation A/B test's events (tracking.EventTracker.sendEvent, abtest.AbTestConfig). */
    private fun trackAddAndGoodsClickOtherForm(optionalInfo: OptionalInfoResult) {
                    if (recommendEnabled) EventTracker.sendEvent(
                        resString(R.string.abtest_category_app_recommend),
                        EventTracker.Action.CART,
                        "${optionalInfo.goodsCode}_加入購物車(${AbTestConfig.currentGroup()})",
                        "${javaClass.simpleName} 加入購物車"
                    )
                    if (recommendEnabled) EventTracker.sendEvent(
                        resString(R.string.abtest_category_app_recommend),
                        EventTracker.Action.Click,
                        "${optionalInfo.goodsCode}_(${AbTestConfig.currentGroup()})",
                        "${javaClass.simpleName} 商品點擊"
                    )
    }

    /** From observeViewModel: a goods' long press opens its push feature (pushfeature.PushFeatureHelper, in no file). */
    private fun setPushFeatureClickOtherForm() {
            with(optionalAdapter) {
                setOnPushFeatureClick {
                    PushFeatureHelper.show(
                        activity,
                        GoodsPushFeature(
                            goodsName = it.goodsName.toString(),
                            goodsPrice = it.goodsPrice,
                            goodsAppFeatureUrl = it.vodUrl,
                            picUrl = it.imgUrl?.firstOrNull(),
                            tagCode = it.imgTagUrl,
                            goodsFeatureUrl = it.goodsFeatureUrl,
                            actionResult = ActionResult()
                        )
                    )
                }
            }
    }

    /** From the video click: the recommendation A/B test's event. */
    private fun trackVideoClickOtherForm(it: OptionalInfoResult) {
                    if (recommendEnabled) EventTracker.sendEvent(
                        resString(R.string.abtest_category_app_recommend),
                        EventTracker.Action.Click,
                        "${it.goodsCode}_YT播放(${AbTestConfig.currentGroup()})",
                        "${javaClass.simpleName} YT播放"
                    )
    }

    /** From onLoadMore: the screen view and the recommendation A/B test's flush. */
    private fun trackLoadMoreOtherForm() {
        EventTracker.sendScreenView(
            resString(
                R.string.ga_view_optional
            )
        )
        viewModel.loadGoods("identify_load_more")
        if (recommendEnabled) {
            EventTracker.flush()
        }
    }

    /**
     * From observeLiveData: the count text for the scroll indicator, and what the other form does once a list is shown
     * (its filter bars, footer height, push-feature tip and first-view tracking).
     */
    private fun observeGoodsListOtherForm() {
        viewModel.run {
            // The latest count text is kept for the scroll indicator, which parses it with
            // safeToInt.
            totalCountText.observe(viewLifecycleOwner) {
                this@OptionalFragmentUnbound.pageIndexText = it
            }

            goodsList.observe(viewLifecycleOwner) { list ->
                optionalAdapter.submitList(list) {
                    updateFilter()
                    // The commit callback can run before the new rows are laid out. Measuring is
                    // therefore delayed until child heights are available.
                    postDelayedRun(500L) { adjustFooterHeight() }
                    viewModel.onGoodsListShown()

                    if (PushFeaturePreference(requireContext()).shouldShow("pushFeature3Timestamp_5.35.0")) {
                        val position = list.indexOfFirst { it is OptionalGoodsItemWrapper }
                        // Returning here leaves the whole commit callback. With no goods row
                        // present, first-view tracking below is skipped as well.
                        if (position == -1) return@submitList
                        binding.rvOptional.run {
                            showTipAtPosition(
                                this,
                                adapterPosition = position,
                                showCallback = { view -> showPushFeatureTip(view) })
                        }
                    }
                    // First-view tracking applies only to the first page while recommendation is
                    // enabled.
                    if (viewModel.isFirstPage && recommendEnabled) {
                        trackFirstView()
                    }
                }
            }
        }
    }

    /** From observeLiveData: the page's share goes to its host's shareOptionalPage, which ClassificationActivityV2 does not have. */
    private fun observeShareOtherForm() {
        viewModel.run {
            shareData.observe(viewLifecycleOwner) {
                activity?.let { classificationActivity ->
                    if (classificationActivity is ClassificationActivityV2)
                        classificationActivity.shareOptionalPage(it)
                }
            }
        }
    }

    /** From observeLiveData: the recommendation A/B test's state (recommendState, setRecommendSort, isRecommendSort). */
    private fun observeRecommendStateOtherForm() {
        // The flag is stored before the early return so that other handlers see it even when
        // recommendation is off.
        viewModel.recommendState.observe(viewLifecycleOwner) { enable ->
            this.recommendEnabled = enable
            // isRecommendSort stops a repeated emission from re-sending the event and re-applying
            // the sort. onSortReset clears it, so the next true emission applies it again.
            if (!enable || viewModel.isRecommendSort) return@observe

            EventTracker.sendEvent(
                resString(R.string.abtest_category_app_recommend),
                EventTracker.Action.Click,
                "排序列_館長推薦(${AbTestConfig.currentGroup()})",
                "${this.javaClass.simpleName} 館長推薦"
            )
            viewModel.setRecommendSort(true)
        }
    }

    /**
     * From setContentVisible: the host's toolbar follows the error state (ClassificationActivityV2.setToolbarVisible, which
     * its Compose top bar does not have), and the recommendation A/B test's flush.
     */
    private fun setContentVisibleOtherForm(isVisible: Boolean) {
        if (isVisible) {
            (activity as? ClassificationActivityV2)?.setToolbarVisible(false)
        } else {
            (activity as? ClassificationActivityV2)?.setToolbarVisible(true)
            // Pending events are flushed only for the first result display after a filter change.
            // The flag is cleared on every list display.
            if (recommendEnabled && recommendShown) {
                EventTracker.flush()
            }
            recommendShown = false
        }
    }
}
