/*
 * Shows a marketing search result list: a paged RecyclerView fed by a fragment-level view model,
 * with a classification bar (advanceLayout) and a filter bar (filterLayout) drawn above it.
 * onViewCreated seeds that view model from the search param held by the activity-scoped view
 * model, subscribes to its LiveData, wires the bar listeners and then asks for the first page.
 * Later pages come from the scroll listener or the adapter's loading action. Every list emission
 * either appends while keeping the scroll position, or replaces the list, scrolls to the top and
 * rebuilds both bars. Filter, sort and tab events all end in view-model calls, and category picks
 * open a new marketing search screen.
 */
package com.dorviria.mobile.shoppingv2.android.modules.marketing

import app.action.PageType
import app.callback2.ResultCallback as SyncInfoListener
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
import app.binding.ClassificationSearchBinding as SearchMarketingBinding
import com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivityV2 as AdultLimitActivity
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
import navigation.Navigator
import common.ToastUtils
import app.text.DimenUtils
import extensions.stringOf as getStringSafe
import app.view.hide
import app.view.show
import app.search.wrappers.SpacingItemWrapper as FooterSpaceItem
import app.search2.SearchItem as SearchListItem
import app.list.LimitProvider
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
import marketing.MarketingSearchViewModel as SearchActivityViewModel
import marketing.SearchMarketingAdapter
import app.session.SessionManager
import app.search.share.SearchSortType
import util.ClickThrottle
import helper.LoginHelper
import alarm.ActivityUtils

/**
 * As a RetryListener, the error view's retry re-fetches share text for the current search result
 * rather than reloading the list.
 */
class MarketingSearchFragment : BaseSearchFragment(R.layout.search_marketing), RetryListener {

    /**
     * The getters further down read through this binding on every access, so they are only usable
     * while the fragment's view exists.
     */
    val binding: SearchMarketingBinding by ViewBindingDelegate(
        ViewBindingBinder(SearchMarketingBinding::class.java)::bind
    )

    /**
     * One throttle instance serves every detail open, so rapid repeat taps return early in
     * onGoodsDetailOpen.
     */
    val clickThrottle by lazy { ClickThrottle() }

    /**
     * The instance is scoped to this fragment, but it is built with the host activity's default
     * factory.
     */
    override val viewModel: MarketingSearchViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /**
     * Activity-scoped, so it carries the search param handed to the screen; it is read for the
     * initial search and for the address data, and it receives the navigation style.
     */
    val sharedViewModel: SearchActivityViewModel by activityViewModels()

    /**
     * Lazy because layoutCallbacks is declared further down; an eager initializer would run before
     * that property is set and would pass null to the adapter.
     */
    override val listAdapter: SearchMarketingAdapter by lazy {
        SearchMarketingAdapter(this, layoutCallbacks, childFragmentManager)
    }

    /**
     * Its reset() is called after every full reload, so load-more tracking starts over for the new
     * list.
     */
    override val loadMoreScrollListener = LoadMoreScrollListener(this)

    /**
     * Resolves to false when there are no arguments or the key is missing.
     */
    override val isBrand: Boolean by lazy {
        arguments?.getBoolean("bundle_key_is_brand", false) ?: false
    }

    /**
     * Falls back to SpecialGoodsType.NONE when no type was passed.
     */
    val searchType: SpecialGoodsType by lazy {
        arguments?.getParcelable<SpecialGoodsType>("bundle_key_search_type") ?: SpecialGoodsType.NONE
    }

    /**
     * Read from the "bundle_is_five_hr" key, which newInstance fills from its isAdvance argument.
     * It sets isFuzzySearch, picks the address data and is passed on to screens opened from here.
     */
    override val isAdvance: Boolean by lazy {
        arguments?.getBoolean("bundle_is_five_hr") ?: false
    }

    /**
     * Handed to the adapter so that header views hosted inside the list can drive the fragment's
     * own bars and view model.
     */
    private val layoutCallbacks = object : SearchLayoutCallbacks {
        override val onFilterBarVisibilityChange: (Boolean) -> Unit = { show ->
            if (show) {
                filterAdvanceBar.show()
            } else {
                filterAdvanceBar.hide()
            }
        }

        override val onSearchParamChange: (BaseSearchParam) -> Unit = {}

        // Switches the list layout first, so the bar icon is then synced to the preference that
        // was just applied.
        override val onLayoutTypeClick: () -> Unit = {
            onLayoutTypeChanged()
            filterLayout.setSyncFilterBarRowIcon(LayoutTypePreference.getLayoutType())
        }

        override val onAdvanceDialogOpen: () -> Unit = {
            filterLayout.setAdvanceDialogViewData(
                viewModel.baseSearchParam, searchHelper, isBrand
            )
        }

        // Starts a sort-based reload, then scrolls the classification bar back to its start.
        override val onSortTypeClick: (SearchSortType) -> Unit = {
            ScreenTracker.track(getStringSafe(R.string.ga_view_marketing_search))
            viewModel.filterBySearchType(it.code)
            advanceLayout.setScrollToStartX(0)
        }

        override val onCloseClick: () -> Unit = {}

        // The list is first brought near the top, and the page index is applied only after
        // runDelayed's default 200 ms. The classification bar is highlighted and scrolled only for
        // real clicks (isClicked true).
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

    /**
     * These view getters re-read the binding on each call instead of caching views.
     */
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
        get() = binding.searchMarketingList

    override val shimmer: ShimmerFrameLayout
        get() = binding.shimmer

    /**
     * A fixed key string that the base class reads.
     */
    override val pushFeatureKey: String
        get() = "pushFeature3Timestamp_5.35.0"

    /**
     * Order matters: the view model gets its search param and isFuzzySearch before
     * loadData(First), and the observers exist before any result is posted.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapterAndModel()
        observeViewModel()
        setupFilterListeners()
        viewModel.isFuzzySearch = isAdvance
        viewModel.loadData(SearchPager.LoadState.First)
    }

    /**
     * Both screen names are tracked on every resume, not only the first one.
     */
    override fun onResume() {
        super.onResume()
        ScreenTracker.track(getStringSafe(R.string.ga_view_searchresult))
        ScreenTracker.track(getStringSafe(R.string.ga_view_marketing_search))
    }

    /**
     * Does nothing when searchHelper has no result yet.
     */
    override fun onRetry() {
        searchHelper.getSearchResult()?.let {
            viewModel.fetchShareText(it)
        }
    }

    /**
     * The fragment's simple class name is passed to PageType.handleAction as the source tag.
     */
    override fun onFavoriteResult(action: ActionResult) {
        PageType.handleAction(context, action, false, this::class.java.simpleName, null, null)
    }

    override fun onAddCartResult(result: ActionResult) {
        PageType.handleAction(context, result, false, this::class.java.simpleName, null, null)
    }

    /**
     * Both a non-empty token and a logged-in session are needed; otherwise the login screen opens,
     * but only if the fragment is still attached to an activity.
     */
    override fun onItemChanged(position: Int, data: GoodsInfoListResult, isRecommend: Boolean?) {
        if (SessionManager.getToken().isNotEmpty() && SessionManager.isLoggedIn()) {
            viewModel.talleZo(position, data, isRecommend)
        } else {
            activity?.let { LoginHelper.goLogin(it) }
        }
    }

    /**
     * The adult check receives the item's adult flag and code 4. Its lambda opens the goods page
     * with a GoodsPushFeature built from the item's name, price, media, stock, tag and action
     * fields.
     */
    override fun onGoodsClick(data: GoodsInfoListResult) {
        ActivityUtils.launchWithAdultCheck(activity, data.isAdultLimit, 4, data) {
            Navigator.GoodsNavigator.openGoodsByPushFeature(
                activity,
                GoodsPushFeature(
                    data.goodsName.toString(), data.goodsPrice, data.vodUrl,
                    data.canTipStock, data.imgUrl, data.imgTagUrl, data.goodsFeatureUrl, data.action,
                    data.onSaleDescription, data.goodsTag
                )
            )
        }
    }

    /**
     * Sends two select-content events; the second uses the goods code, or the literal "NULL" when
     * the code is null. The base handling runs afterwards.
     */
    override fun onGoodsLongClick(data: GoodsInfoListResult) {
        AnalyticsTracker.trackSelectContent(
            getStringSafe(R.string.ga_view_searchresult),
            getStringSafe(R.string.ga_action_click), getStringSafe(R.string.ga_label_joinShoppingCar)
        )
        AnalyticsTracker.trackSelectContent(
            getStringSafe(R.string.ga_view_searchresult),
            getStringSafe(R.string.ga_action_add_cart), data.goodsCode ?: "NULL"
        )
        super.onGoodsLongClick(data)
    }

    /**
     * Replaces the caller's action.extraData with a single entry holding the title and url. The
     * whole mutated action is serialized with Gson and sent as the payload of a PlayVod action.
     */
    override fun onSpecSelected(url: String, title: String, action: ActionResult) {
        val extraValues = mutableListOf<ExtraDataResult>()
        extraValues.add(ExtraDataResult(null, title, url))
        action.extraData = extraValues

        val playAction = ActionResult(
            PageType.PlayVod.code,
            Gson().toJson(action, ActionResult::class.java)
        )
        PageType.handleAction(context, playAction, false, MarketingSearchFragment::class.java.simpleName, null, null)
    }

    /**
     * The cases are checked in a fixed order: sold out, then adult limit, then the action. A
     * sold-out adult item therefore only shows the sold-out message.
     */
    override fun onGoodsDetailOpen(data: GoodsInfoListResult, option: GoodsDetailActivity.TransitionParameter?) {
        if (clickThrottle.isThrottled()) return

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
                    // Copies the extra value with the current baseSearchParam so the opened page
                    // knows the active search; a null extraValue stays null.
                    action.extraValue = data.action?.extraValue?.copy(searchParam = viewModel.baseSearchParam)
                    PageType.handleAction(
                        activity,
                        action, false,
                        MarketingSearchFragment::class.java.simpleName,
                        option, null
                    )
                }
            }
        }
    }

    /**
     * Load-more requests go through the same loadData path as the adapter's loadingAction.
     */
    override fun onLoadMore() {
        ScreenTracker.track(getStringSafe(R.string.ga_view_marketing_search))
        viewModel.loadData(SearchPager.LoadState.LoadMore)
    }

    /**
     * Seeds the view model with the shared param and its address data, then registers with the
     * host only when it is a MarketingSearchActivity.
     */
    fun setupAdapterAndModel() {
        viewModel.applySearchResult(
            searchType, isBrand, sharedViewModel.getSearchParam(),
            sharedViewModel.getSearchParam()?.data?.addressSearchData, null
        )
        (activity as? MarketingSearchActivity)?.setCallback(this)
        listAdapter.recyclerSetup.invoke(recyclerView)
        recyclerView.addOnScrollListener(loadMoreScrollListener)
        listAdapter.loadingAction = {
            viewModel.loadData(SearchPager.LoadState.LoadMore)
        }
        // In advance mode the purchase flow uses the shared address, which may be null; otherwise
        // it gets a fresh empty AddressSearchData.
        purchaseViewModel.setAddressData(
            if (isAdvance) {
                sharedViewModel.getSearchParam()?.data?.addressSearchData
            } else {
                AddressSearchData()
            }
        )
    }

    /**
     * The list observer branches on loadState: LoadMore appends and keeps the position, while any
     * other state replaces the list and resets the view.
     */
    fun observeViewModel() {
        viewModel.getLoadingLiveData().observe(viewLifecycleOwner) { data ->
            if (viewModel.loadState == SearchPager.LoadState.LoadMore) {
                // toList() hands the adapter a new list instance on each emission.
                listAdapter.submitList(data.toList()) {
                    // keeps the scroll position after appending a page
                    recyclerView.layoutManager?.let {
                        // Runs in the commit callback, after the diff is applied, so the layout
                        // manager's saved state is restored onto the grown list.
                        it.onRestoreInstanceState(it.onSaveInstanceState())
                    }
                }
            } else {
                listAdapter.submitList(data.toList())
                // Posted so that the scroll and listener reset happen after the new list is laid
                // out.
                recyclerView.post {
                    recyclerView.scrollToPosition(0)
                    loadMoreScrollListener.reset()
                }
                initFilterLayouts()
                // Waits 500 ms so the rows are laid out and their heights can be measured by
                // addFooterSpace.
                runDelayed(500L) {
                    addFooterSpace()
                }
            }
            // The arc background appears with any list emission; onShowErrorPage hides it again.
            binding.viewArcBg.show()
        }

        viewModel.getErrorLiveData().observe(viewLifecycleOwner) {
            ToastUtils.showToast(requireContext(), it, null)
        }

        // Only non-null goods data opens the add-to-cart dialog. In advance mode its address comes
        // from the shared param, or is an empty AddressSearchData when none is set.
        purchaseViewModel.goodsDataLive.observe(viewLifecycleOwner) {
            if (it != null) {
                val purchaseData = PurchaseData.from(it)
                if (isAdvance) {
                    purchaseData.addressSearchData =
                        sharedViewModel.getSearchParam()?.data?.addressSearchData ?: AddressSearchData()
                }
                purchaseDialog = PurchaseDialog.newInstance(
                    PurchaseDialog.PurchaseAction.ADD_TO_CART,
                    purchaseData,
                    isFrom5H = isAdvance,
                    eventName = getStringSafe(R.string.ev_makeup_marketing_search)
                )
                purchaseDialog?.show(childFragmentManager, PurchaseDialog::class.java.simpleName)
            }
        }

        // A non-empty title selects the badge style and an empty title selects full width; the
        // title is posted with either style.
        viewModel.getNavigationTitleLiveData().observe(viewLifecycleOwner) { title ->
            if (title.isNotEmpty()) {
                sharedViewModel.postStyle(Pair(mutableStateOf(BadgeComposeConfig.INSTANCE), title))
            } else {
                sharedViewModel.postStyle(Pair(mutableStateOf(FullWidthComposeConfig.INSTANCE), title))
            }
        }
    }

    /** Empties the kept search result, keeping its param and filters. */
    fun resetSearchState() {
        viewModel.resetSearchState()
    }

    /**
     * Rebuilds both bars from the view model's current result and baseSearchParam. It is called at
     * setup, after full reloads and on the error page.
     */
    fun initFilterLayouts() {
        advanceLayout.setInitLayoutClassification(
            viewModel.getCurrentDataResult(), searchHelper
        )
        val layout = filterLayout
        layout.updateAdvanceFullScreenDialogView(viewModel.baseSearchParam, false, searchHelper.getFilterGroups())
        layout.setPublishingView(false)
        layout.setSyncFilterBarRowIcon(LayoutTypePreference.getLayoutType())
        layout.setInitFilterLayoutData(viewModel.baseSearchParam, false, viewModel.hasMorePages)
    }

    fun setupFilterListeners() {
        filterLayout.setOnFilterItemClickListenerClassification(
            object : FilterLayout.FilterListener {

                override fun onAccuracyClicked() {
                }

                // The filter bar is hidden only while the list is visible.
                override fun onDisplayRowToggled() {
                    if (recyclerView.visibility == View.VISIBLE) filterAdvanceBar.hide()
                    onLayoutTypeChanged()
                }

                // Unlike onParamsUpdated, clearing also scrolls the classification bar back to its
                // start.
                override fun onSettingCleared(searchParam: BaseSearchParam) {
                    ScreenTracker.track(getStringSafe(R.string.ga_view_marketing_search))
                    filterAdvanceBar.hide()
                    viewModel.applySearchParam(searchParam)
                    advanceLayout.setScrollToStartX(0)
                }

                override fun onFilterChanged() {
                    advanceLayout.collapse()
                }

                override fun onParamsUpdated(searchParam: BaseSearchParam) {
                    ScreenTracker.track(getStringSafe(R.string.ga_view_marketing_search))
                    filterAdvanceBar.hide()
                    viewModel.applySearchParam(searchParam)
                }

                override fun onAdvanceClicked() {
                    filterLayout.setAdvanceDialogViewData(
                        viewModel.baseSearchParam,
                        searchHelper, isBrand
                    )
                }

                override fun onSortChanged(searchSortType: SearchSortType) {
                    ScreenTracker.track(getStringSafe(R.string.ga_view_marketing_search))
                    filterAdvanceBar.hide()
                    advanceLayout.setScrollToStartX(0)
                    viewModel.filterBySearchType(searchSortType.code)
                }
            })

        // onResult only records the page index, while onSelected first rewrites the adapter's list
        // through applyPageToList and then records the index.
        advanceLayout.setSyncInfoListener(object : SyncInfoListener {
            override fun onResult(isClicked: Boolean, selectedPosition: Int, lastSelectedTitle: String) {
                viewModel.applyPageIndex(selectedPosition)
            }

            override fun onSelected(selectedPosition: Int) {
                listAdapter.submitList(viewModel.applyPageToList(listAdapter.currentList, selectedPosition))
                viewModel.applyPageIndex(selectedPosition)
            }
        })
        advanceLayout.setOnToggleListenerClassification(object : AdvanceLayout.ToggleListener {
            override fun onTitleTapped() {
            }

            // The view model builds the param, and the callback opens a new marketing search with
            // this screen's type, brand and advance flags.
            override fun onCategoryPicked(key: String, value: String?) {
                viewModel.searchWithType(key, value) { param ->
                    Navigator.SearchNavigator.instance.openMarketingSearch(context, param, searchType, isBrand, isAdvance)
                }
            }

            override fun onSearchParamsChanged(searchParam: BaseSearchParam) {
                ScreenTracker.track(getStringSafe(R.string.ga_view_marketing_search))
                viewModel.applySearchParam(searchParam)
            }

            override fun onExpandedChanged(expanded: Boolean) {
                // The flag is inverted: expanded true reports collapsed false.
                onAdvanceCollapsed(!expanded)
            }

            override fun onCategorySelected(categoryCode: String) {
                ScreenTracker.track(getStringSafe(R.string.ga_view_marketing_search))
                viewModel.searchByCategory(categoryCode) { param ->
                    Navigator.SearchNavigator.instance.openMarketingSearch(context, param, searchType, isBrand, isAdvance)
                }
            }
        })
        initFilterLayouts()
    }

    /**
     * Keeps the first visible row across a layout switch, for example row 12 stays in view. If the
     * layout manager is not a LinearLayoutManager it falls back to row 0. recyclerSetup runs
     * again, and the footer is recomputed after 500 ms.
     */
    fun onLayoutTypeChanged() {
        listAdapter.layoutType = LayoutTypePreference.getLayoutType()
        val firstPosition =
            (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        listAdapter.recyclerSetup.invoke(recyclerView)
        recyclerView.scrollToPosition(firstPosition)

        runDelayed(500L) { addFooterSpace() }
    }

    // Pads a short list with a footer item so the list can fill the visible height
    fun addFooterSpace() {
        if (!isAdded) return
        if (recyclerView.childCount <= 0) return
        if (listAdapter.currentList.size > 7) return
        if (recyclerView.childCount > 1) {
            val measuredHeight = recyclerView.measuredHeight
            val childCount = recyclerView.childCount
            var totalHeight = 0
            var lastHeight = 0
            // Child 0 is skipped. getChildAt returns null past the last child, so the final index
            // adds nothing.
            for (i in 0..childCount) {
                if (i != 0) {
                    recyclerView.getChildAt(i)?.let {
                        totalHeight += it.height
                        lastHeight = it.height
                    }
                }
            }
            val hasFooter = listAdapter.currentList.any { it.viewType == SearchListItem.layouts.goodsListEmptyLayout }
            // Example: measured height 2000 and children 1 to 3 at 300, 300 and 400 give a total
            // of 1000 and a last height of 400. The space is 2000 - 600 = 1400 when an
            // empty-layout item is present, otherwise 2000 - 1000 = 1000.
            val spaceHeight = measuredHeight - if (hasFooter) totalHeight - lastHeight else totalHeight
            // Existing empty-layout items are dropped and one spacer of the computed height is
            // appended at the end.
            listAdapter.submitList(
                mutableListOf<LimitProvider>().apply {
                    addAll(listAdapter.currentList.filter { it.viewType != SearchListItem.layouts.goodsListEmptyLayout })
                    add(FooterSpaceItem(spaceHeight))
                }
            )
        }
    }

    /**
     * Moves the list by 2 dp, and only while the fragment is attached.
     */
    fun smoothScrollNudge() {
        if (isAdded) {
            recyclerView.smoothScrollBy(0, DimenUtils.dpToPx(2f))
        }
    }

    /**
     * The action is skipped if the fragment is no longer added when the delay ends; the default
     * delay is 200 ms.
     */
    fun runDelayed(delayMillis: Long = 200L, action: () -> Unit) {
        Handler().postDelayed({
            if (isAdded) action.invoke()
        }, delayMillis)
    }

    /**
     * Scrolls only when the first visible row is 0, gliding to row 1 snapped to the start. The
     * block always runs after 200 ms, without waiting for the scroll to finish.
     */
    fun scrollToTopAndRun(block: () -> Unit) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager
        val firstPosition = manager?.findFirstVisibleItemPosition() ?: 0
        val targetPosition = 1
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
                // Polls up to 11 times at 200 ms each, about 2.2 s at most, and nudges even if row
                // 1 was never reached.
                while (manager?.findFirstVisibleItemPosition() != targetPosition && retryCount <= 10) {
                    delay(200L)
                    retryCount++
                }
                smoothScrollNudge()
            }
        }
        runDelayed { block() }
    }

    /**
     * Passes the visible child count, first visible row and total pages, with two zeros, to
     * updatePriceHint; it does nothing unless the layout manager is a LinearLayoutManager.
     */
    override fun refreshPriceHint() {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager != null) {
            val manager = layoutManager as? LinearLayoutManager
            if (manager != null) {
                val firstPosition = manager.findFirstVisibleItemPosition()
                updatePriceHint(manager.childCount, firstPosition, viewModel.totalPages, 0, 0)
            }
        }
    }

    /**
     * Forwards the new scroll state and the first visible row to onRangeChanged.
     */
    override fun onScrollStateChanged(view: RecyclerView, state: Int) {
        val manager = view?.layoutManager as? LinearLayoutManager
        if (manager != null) {
            onRangeChanged(state, manager.findFirstVisibleItemPosition())
        }
    }

    /**
     * On error the view-model state is reset before the bars are rebuilt, so they show the emptied
     * result, and the filter bar is kept visible. The base class runs in both cases.
     */
    override fun onShowErrorPage(isShowError: Boolean) {
        if (isShowError) {
            viewModel.resetSearchState()
            initFilterLayouts()
            filterAdvanceBar.show()
            binding.viewArcBg.hide()
        }
        super.onShowErrorPage(isShowError)
    }

    companion object {
        /**
         * Any argument may be null; the readers above then fall back to false or NONE.
         */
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
