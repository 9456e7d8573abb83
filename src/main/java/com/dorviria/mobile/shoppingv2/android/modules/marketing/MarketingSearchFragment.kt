package com.dorviria.mobile.shoppingv2.android.modules.marketing

import app.action.PageType
import advance.SyncInfoListener
import ads.AnalyticsTracker
import analytics.ScreenTracker
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.dorviria.mobile.shoppingv2.android.modules.marketing.SearchLayoutCallbacks
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.ExtraDataResult
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData
import com.dorviria.mobile.domain.data.model.goods.GoodsPushFeature
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.databinding.SearchMarketingBinding
import com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationAdvanceLayout
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationFilterLayout
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.advance.AdvanceLayout
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.filter.FilterLayout
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SpecialGoodsType
import com.dorviria.module.base.ui.MoMoErrorView
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import common.Navigator
import common.ToastUtils
import config.AppConfig
import app.text.DimenUtils
import ext.getStringSafe
import app.view.hide
import app.view.show
import flags.FeatureFlags
import footer.FooterSpaceItem
import app.search2.SearchItem as SearchListItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import goodslist.ui.RetryListener
import app.listener.BaseSearchViewModel as SearchPager
import preference.LayoutTypePreference
import app.ui2.ViewBindingBinder
import scroll.EndlessScrollListener as LoadMoreScrollListener
import marketing.BadgeComposeConfig
import searchbase.BaseSearchFragment
import marketing.FullWidthComposeConfig
import searchbase.SearchActivityViewModel
import marketing.SearchMarketingAdapter
import app.session.SessionManager
import app.search.share.SearchSortType
import util.ClickThrottle
import helper.LoginHelper
import alarm.ActivityUtils
import viewtype.ViewTypes

class MarketingSearchFragment : BaseSearchFragment(R.layout.search_marketing), RetryListener {

    val binding: SearchMarketingBinding by ViewBindingDelegate(
        ViewBindingBinder(SearchMarketingBinding::class.java)::bind
    )

    val clickThrottle by lazy { ClickThrottle() }

    override val viewModel: MarketingSearchViewModel by viewModels()

    val sharedViewModel: SearchActivityViewModel by activityViewModels()

    override val listAdapter: SearchMarketingAdapter by lazy {
        SearchMarketingAdapter(this, layoutCallbacks, childFragmentManager)
    }

    override val loadMoreScrollListener = LoadMoreScrollListener(this)

    override val isBrand: Boolean by lazy {
        arguments?.getBoolean("bundle_key_is_brand", false) ?: false
    }

    val searchType: SpecialGoodsType by lazy {
        // A missing or null search type falls back to NONE.
        arguments?.getParcelable<SpecialGoodsType>("bundle_key_search_type") ?: SpecialGoodsType.NONE
    }

    override val isAdvance: Boolean by lazy {
        // getBoolean returns false for a missing key or a stored null, so a null isAdvance from
        // newInstance reads as false.
        arguments?.getBoolean("bundle_is_five_hr") ?: false
    }

    private val layoutCallbacks = object : SearchLayoutCallbacks {
        override val onFilterBarVisibilityChange: (Boolean) -> Unit = { show ->
            if (show) {
                filterAdvanceBar.show()
            } else {
                filterAdvanceBar.hide()
            }
        }

        override val onSearchParamChange: (BaseSearchParam) -> Unit = {}

        override val onLayoutTypeClick: () -> Unit = {
            onLayoutTypeChanged()
            filterLayout.setSyncFilterBarRowIcon(LayoutTypePreference.getLayoutType())
        }

        override val onAdvanceDialogOpen: () -> Unit = {
            filterLayout.setAdvanceDialogViewData(
                viewModel.getSearchParam(), searchHelper, isBrand, viewModel.isFuzzySearch()
            )
        }

        override val onSortTypeClick: (SearchSortType) -> Unit = {
            ScreenTracker.track(getStringSafe(R.string.ga_view_marketing_search))
            viewModel.searchBySort(it.code)
            advanceLayout.setScrollToStartX(0)
        }

        override val onCloseClick: () -> Unit = {}

        override val onTabClick: (Boolean, Int, String) -> Unit = { isClicked, position, lastTitle ->
            scrollToTopAndRun {
                viewModel.applyPageIndex(position)
                if (isClicked) {
                    advanceLayout.showClickedAndScrollX(position, lastTitle)
                }
            }
        }

        override val onScrollToStartX: (Int) -> Unit = {
            advanceLayout.setScrollToStartX(it)
        }
    }

    override val advanceLayout: ClassificationAdvanceLayout
        get() = binding.searchAdvanceLayout

    val filterAdvanceBar: ConstraintLayout
        get() = binding.filterAdvanceBar

    override val filterLayout: ClassificationFilterLayout
        get() = binding.searchFilterLayout

    override val defaultDoubleItem: ConstraintLayout
        get() = binding.searchDefaultDoubleItem.root

    override val defaultSingleItem: ConstraintLayout
        get() = binding.searchDefaultSingleItem.root

    override val errorView: MoMoErrorView
        get() = binding.searchErrorLayout

    override val recyclerView: RecyclerView
        get() = binding.searchMarketingRv

    override val shimmer: ShimmerFrameLayout
        get() = binding.shimmer

    override val pushFeatureKey: String
        get() = "pushFeature3Timestamp_5.35.0"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initSearch runs here, before the observers are attached and before the first load.
        setupAdapterAndModel()
        observeViewModel()
        setupFilterListeners()
        // Fuzzy mode must be set before the first load so that load uses it.
        viewModel.setFuzzySearch(isAdvance)
        viewModel.loadData(SearchPager.LoadState.First)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.sendScreen(getStringSafe(R.string.ga_view_searchresult))
        ScreenTracker.track(getStringSafe(R.string.ga_view_marketing_search))
    }

    override fun onRetry() {
        // Nothing is fetched while there is no search result.
        searchHelper.getSearchResult()?.let {
            viewModel.fetchShareText(it)
        }
    }

    override fun onFavoriteResult(action: ActionResult) {
        PageType.launch(context, action, className = this::class.java.simpleName)
    }

    override fun onAddCartResult(result: ActionResult?) {
        PageType.launch(context, result, className = this::class.java.simpleName)
    }

    override fun onItemChanged(position: Int, data: GoodsInfoListResult, isRecommend: Boolean?) {
        // Both a non-empty token and a logged-in session are required; otherwise the user is sent
        // to login.
        if (SessionManager.getToken().isNotEmpty() && SessionManager.isLogin()) {
            viewModel.addToCart(position, data, isRecommend)
        } else {
            activity?.let { LoginHelper.goLogin(it) }
        }
    }

    override fun onGoodsClick(data: GoodsInfoListResult) {
        ActivityUtils.launchWithAdultCheck(activity, data.isAdultLimit, 4, data) {
            Navigator.GoodsNavigator.openGoodsPushFeature(
                activity,
                GoodsPushFeature(
                    data.goodsName.toString(), data.goodsPrice, data.vodUrl,
                    data.canTipStock, data.imgUrl, data.imgTagUrl, data.goodsFeatureUrl, data.action,
                    data.onSaleDescription, data.goodsTag
                )
            )
        }
    }

    override fun onGoodsLongClick(data: GoodsInfoListResult) {
        AnalyticsTracker.sendEvent(
            getStringSafe(R.string.ga_view_searchresult),
            getStringSafe(R.string.ga_action_click), getStringSafe(R.string.ga_label_joinShoppingCar)
        )
        AnalyticsTracker.sendEvent(
            getStringSafe(R.string.ga_view_searchresult),
            getStringSafe(R.string.ga_action_add_cart), data.goodsCode ?: "NULL"
        )
        // Both analytics events are sent before the base long-click handling.
        super.onGoodsLongClick(data)
    }

    override fun onSpecSelected(url: String, title: String, action: ActionResult) {
        val extraValues = mutableListOf<ExtraDataResult>()
        extraValues.add(ExtraDataResult(title = title, url = url))
        // This replaces any extraData already on the passed action, changing the caller's object.
        action.extraData = extraValues

        // The whole modified action travels as JSON inside the PlayVod action.
        val playAction = ActionResult(
            PageType.PlayVod.code,
            Gson().toJson(action, ActionResult::class.java)
        )
        PageType.launch(context, playAction, className = MarketingSearchFragment::class.java.simpleName)
    }

    override fun onGoodsDetailOpen(data: GoodsInfoListResult, option: GoodsDetailActivity.TransitionParameter?) {
        // Repeated taps within the throttle window are ignored.
        if (clickThrottle.isThrottled()) return

        // The sold-out check comes before the adult check, so sold-out goods never open the adult
        // gate.
        when {
            data.isGoodsSoldOut -> {
                showSoldOutMessage()
            }
            isAdultLimited(data) -> {
                AdultLimitActivity.start(activity, 0, data)
            }
            else -> {
                val action = data.action
                if (action != null) {
                    // Attaches the current search param to the action's extraValue. When
                    // extraValue is null it stays null.
                    action.extraValue = data.action?.extraValue?.copy(searchParam = viewModel.getActionSearchParam())
                    PageType.launch(
                        activity,
                        action,
                        className = MarketingSearchFragment::class.java.simpleName,
                        option = option
                    )
                }
            }
        }
    }

    override fun onLoadMore() {
        ScreenTracker.track(getStringSafe(R.string.ga_view_marketing_search))
        viewModel.loadData(SearchPager.LoadState.LoadMore)
    }

    fun setupAdapterAndModel() {
        viewModel.initSearch(
            searchType, isBrand, sharedViewModel.getSearchParam(),
            AppConfig.getSearchSource(), FeatureFlags.getSearchVersion()
        )
        (activity as? MarketingSearchActivity)?.setRetryListener(this)
        listAdapter.applyLayoutManager(recyclerView)
        recyclerView.addOnScrollListener(loadMoreScrollListener)
        // This LoadMore trigger is separate from loadMoreScrollListener. Both end in
        // loadData(LoadMore).
        listAdapter.setOnLoadMore {
            viewModel.loadData(SearchPager.LoadState.LoadMore)
        }
        purchaseViewModel.setAddressData(
            if (isAdvance) {
                sharedViewModel.getSearchParam()?.data?.addressSearchData
            } else {
                AddressSearchData()
            }
        )
    }

    fun observeViewModel() {
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { data ->
            if (viewModel.getLoadState() == SearchPager.LoadState.LoadMore) {
                // The new list is a snapshot taken by toList(). After it is applied, the layout
                // manager's own saved state is restored so that appending a page doesn't move the
                // visible rows.
                listAdapter.submitList(data.toList()) {
                    // keeps the scroll position after appending a page
                    recyclerView.layoutManager?.let {
                        it.onRestoreInstanceState(it.onSaveInstanceState())
                    }
                }
            } else {
                listAdapter.submitList(data.toList())
                // Posted so the scroll and the load-more reset happen after the new list is laid
                // out. Resetting the listener lets paging start again from the first page.
                recyclerView.post {
                    recyclerView.scrollToPosition(0)
                    loadMoreScrollListener.reset()
                }
                initFilterLayouts()
                // The footer is sized from measured child heights, so it waits 500 ms for the new
                // rows to be laid out.
                runDelayed(500L) {
                    addFooterSpace()
                }
            }
            binding.viewArcBg.show()
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            ToastUtils.showToast(requireContext(), it, null)
        }

        purchaseViewModel.goodsDataLive.observe(viewLifecycleOwner) {
            if (it != null) {
                val purchaseData = PurchaseData.from(it)
                // In advance mode the address comes from the shared search param, or an empty
                // AddressSearchData when that is absent. Otherwise PurchaseData.from keeps its own
                // value.
                if (isAdvance) {
                    purchaseData.addressSearchData =
                        sharedViewModel.getSearchParam()?.data?.addressSearchData ?: AddressSearchData()
                }
                purchaseDialog = PurchaseDialog.create(
                    PurchaseDialog.PurchaseAction.ADD_TO_CART,
                    purchaseData,
                    isAdvance = isAdvance,
                    pageCategorySeek = getStringSafe(R.string.ev_makeup_marketing_search)
                )
                purchaseDialog?.show(childFragmentManager, PurchaseDialog::class.java.simpleName)
            }
        }

        viewModel.navigationTitleLiveData.observe(viewLifecycleOwner) { title ->
            if (title.isNotEmpty()) {
                sharedViewModel.emitLayout(Pair(mutableStateOf(BadgeComposeConfig), title))
            } else {
                sharedViewModel.emitLayout(Pair(mutableStateOf(FullWidthComposeConfig), title))
            }
        }
    }

    fun initFilterLayouts() {
        advanceLayout.setInitLayoutClassification(
            viewModel.getCurrentDataResult(), searchHelper
        )
        val layout = filterLayout
        layout.updateAdvanceFullScreenDialogView(viewModel.getSearchParam(), false, viewModel.isFuzzySearch())
        layout.setPublishingView(false)
        layout.setSyncFilterBarRowIcon(LayoutTypePreference.getLayoutType())
        layout.setInitFilterLayoutData(viewModel.getSearchParam(), false, viewModel.hasMorePages())
    }

    fun setupFilterListeners() {
        filterLayout.setOnFilterItemClickListenerClassification(
            object : FilterLayout.FilterListener {

                override fun onBackButtonClicked() {
                }

                override fun onResultButtonClicked() {
                    // The filter bar is hidden only when the result list is on screen.
                    if (recyclerView.visibility == View.VISIBLE) filterAdvanceBar.hide()
                    onLayoutTypeChanged()
                }

                override fun onClearAllCriteriaButtonClicked(searchParam: BaseSearchParam) {
                    ScreenTracker.track(getStringSafe(R.string.ga_view_marketing_search))
                    filterAdvanceBar.hide()
                    viewModel.applySearchParam(searchParam)
                    advanceLayout.setScrollToStartX(0)
                }

                override fun onAdvanceResetButtonClicked() {
                    advanceLayout.collapse()
                }

                override fun onCheckboxSelected(searchParam: BaseSearchParam) {
                    ScreenTracker.track(getStringSafe(R.string.ga_view_marketing_search))
                    filterAdvanceBar.hide()
                    viewModel.applySearchParam(searchParam)
                }

                override fun onAdvanceFullScreenDialogViewOpen() {
                    filterLayout.setAdvanceDialogViewData(
                        viewModel.getSearchParam(),
                        searchHelper, isBrand, viewModel.isFuzzySearch()
                    )
                }

                override fun onSortTypeSelected(searchSortType: SearchSortType) {
                    ScreenTracker.track(getStringSafe(R.string.ga_view_marketing_search))
                    filterAdvanceBar.hide()
                    advanceLayout.setScrollToStartX(0)
                    viewModel.searchBySort(searchSortType.code)
                }
            })

        advanceLayout.setSyncInfoListener(object : SyncInfoListener {
            override fun onTabSelected(isClicked: Boolean, selectedPosition: Int, lastSelectedTitle: String) {
                viewModel.applyPageIndex(selectedPosition)
            }

            override fun onPageSelected(selectedPosition: Int) {
                // The list is rebuilt for the selected page before the index is stored.
                listAdapter.submitList(viewModel.applyPageToList(listAdapter.currentList, selectedPosition))
                viewModel.applyPageIndex(selectedPosition)
            }
        })
        advanceLayout.setOnToggleListenerClassification(object : AdvanceLayout.ToggleListener {
            override fun onTopNavigationDrag() {
            }

            override fun onSearchItemRemove(key: String, value: String?) {
                viewModel.searchWithType(key, value) { param ->
                    Navigator.SearchNavigator.openSearch(context, param, searchType, isBrand, isAdvance)
                }
            }

            override fun onCurrentSearchCriteriaApplied(searchParam: BaseSearchParam) {
                ScreenTracker.track(getStringSafe(R.string.ga_view_marketing_search))
                viewModel.applySearchParam(searchParam)
            }

            override fun onCollapsed(fetchData: Boolean) {
                onAdvanceCollapsed(fetchData)
            }

            override fun onCategorySelected(categoryCode: String) {
                ScreenTracker.track(getStringSafe(R.string.ga_view_marketing_search))
                viewModel.searchByCategory(categoryCode) { param ->
                    Navigator.SearchNavigator.openSearch(context, param, searchType, isBrand, isAdvance)
                }
            }
        })
        initFilterLayouts()
    }

    fun onLayoutTypeChanged() {
        listAdapter.setLayoutType(LayoutTypePreference.getLayoutType())
        // The first visible position is read before applyLayoutManager swaps the manager, then
        // restored on the new one.
        val firstPosition =
            (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        listAdapter.applyLayoutManager(recyclerView)
        recyclerView.scrollToPosition(firstPosition)

        runDelayed(500L) { addFooterSpace() }
    }

    // Pads a short list with a footer item so the list can fill the visible height
    fun addFooterSpace() {
        // This runs from a delayed callback, so the fragment may already be detached.
        if (!isAdded) return
        if (recyclerView.childCount <= 0) return
        // Lists of more than seven items are left without padding.
        if (listAdapter.currentList.size > 7) return
        // With one child or fewer there is nothing past index 0 to measure, so no footer is added.
        if (recyclerView.childCount > 1) {
            val measuredHeight = recyclerView.measuredHeight
            val childCount = recyclerView.childCount
            var totalHeight = 0
            var lastHeight = 0
            // Index 0 is never measured, and with an inclusive upper bound getChildAt(childCount)
            // returns null, so ?.let skips it. Only the children after the first are summed, and
            // lastHeight ends as the height of the last child on screen.
            for (i in 0..childCount) {
                if (i != 0) {
                    recyclerView.getChildAt(i)?.let {
                        totalHeight += it.height
                        lastHeight = it.height
                    }
                }
            }
            val hasFooter = listAdapter.currentList.any { it.viewType == ViewTypes.footerSpaceType() }
            // An existing footer is assumed to be that last child, so its height is taken out
            // before measuring again. Example: measured height 2000 and rows of 600, 600 plus a
            // 300 footer give 2000 - (1500 - 300) = 800, the same 800 as rows of 600 and 600 with
            // no footer.
            val spaceHeight = measuredHeight - if (hasFooter) totalHeight - lastHeight else totalHeight
            listAdapter.submitList(
                mutableListOf<SearchListItem>().apply {
                    // Any old footer is dropped first, so the list always ends with exactly one
                    // footer item.
                    addAll(listAdapter.currentList.filter { it.viewType != ViewTypes.footerSpaceType() })
                    add(FooterSpaceItem(spaceHeight))
                }
            )
        }
    }

    fun smoothScrollNudge() {
        if (isAdded) {
            recyclerView.smoothScrollBy(0, DimenUtils.dpToPx(context, 2))
        }
    }

    fun runDelayed(delayMillis: Long = 200L, action: () -> Unit) {
        // Handler() binds to the calling thread's looper. If the fragment is no longer added when
        // the delay ends, the action is dropped.
        Handler().postDelayed({
            if (isAdded) action.invoke()
        }, delayMillis)
    }

    fun scrollToTopAndRun(block: () -> Unit) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager
        val firstPosition = manager?.findFirstVisibleItemPosition() ?: 0
        val targetPosition = 1
        // The smooth scroll starts only when item 0 is the first visible row; otherwise only block
        // runs.
        if (firstPosition < targetPosition) {
            val scroller = object : LinearSmoothScroller(context) {
                override fun getVerticalSnapPreference(): Int =
                    if (firstPosition < targetPosition) {
                        LinearSmoothScroller.SNAP_TO_START
                    } else {
                        LinearSmoothScroller.SNAP_TO_END
                    }
            }
            scroller.targetPosition = targetPosition
            manager?.startSmoothScroll(scroller)
            lifecycleScope.launch {
                // waits for the smooth scroll to reach the target before nudging
                var retryCount = 0
                // Polls every 200 ms, giving up after eleven waits (about 2.2 s). When the layout
                // manager isn't a LinearLayoutManager, manager is null and every wait is used. The
                // nudge runs whether or not the target was reached.
                while (manager?.findFirstVisibleItemPosition() != targetPosition && retryCount <= 10) {
                    delay(200L)
                    retryCount++
                }
                smoothScrollNudge()
            }
        }
        // Runs 200 ms after the call, without waiting for the smooth scroll or the nudge to
        // finish.
        runDelayed { block() }
    }

    override fun refreshPriceHint() {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager != null) {
            val manager = layoutManager as? LinearLayoutManager
            // With any manager other than a LinearLayoutManager, no position is reported.
            if (manager != null) {
                val firstPosition = manager.findFirstVisibleItemPosition()
                updatePriceHint(manager.childCount, firstPosition, viewModel.getTotalPages(), 0, 0)
            }
        }
    }

    override fun onScrollStateChanged(view: RecyclerView, state: Int) {
        val manager = view?.layoutManager as? LinearLayoutManager
        if (manager != null) {
            onRangeChanged(state, manager.findFirstVisibleItemPosition())
        }
    }

    override fun onShowErrorPage(isShowError: Boolean) {
        if (isShowError) {
            // The search state is reset before initFilterLayouts, so the filter views are rebuilt
            // from the reset param.
            viewModel.resetSearchState()
            initFilterLayouts()
            filterAdvanceBar.show()
            binding.viewArcBg.hide()
        }
        super.onShowErrorPage(isShowError)
    }

    companion object {
        fun newInstance(
            searchType: SpecialGoodsType?,
            isBrand: Boolean?,
            action: ActionResult?,
            isAdvance: Boolean?
        ): MarketingSearchFragment {
            return MarketingSearchFragment().apply {
                arguments = bundleOf(
                    "bundle_key_search_type" to searchType,
                    "bundle_key_is_brand" to isBrand,
                    "bundle_action" to action,
                    "bundle_is_five_hr" to isAdvance
                )
            }
        }
    }
}
