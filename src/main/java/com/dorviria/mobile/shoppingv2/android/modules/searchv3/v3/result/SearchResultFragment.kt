/*
 * Shows the goods list for one search page and connects its filter bar, advance panel, ad tracking
 * and navigation. newInstance puts the page parameters in the arguments, and they set the page's
 * behaviour: barcode mode hides the filters and a brand page turns on filter mode. onViewCreated
 * builds the views, observes the activity-scoped SearchResultViewModel and SearchViewModel, sets
 * the service code and asks for the first page; later pages load from the scroll listener. Item
 * actions lead to goods detail, the adult check, the purchase dialog or a fresh search page opened
 * through searchNavigator, and the analytics page name is sent again on resume and before each
 * reload.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.ExtraDataResult
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.domain.data.model.search.adplatform.ClickAdGoodsParams
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam
import com.dorviria.mobile.domain.data.model.search.normal.SearchResultType
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.databinding.SearchMainV3Binding
import com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivityV2 as AdultLimitActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.advance.AdvanceLayout
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.filter.FilterLayout
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SpecialGoodsType
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchViewModel
import app.search.LimitSearchParameters
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType
import com.dorviria.module.base.ui.MoMoErrorView
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import app.ui2.ViewBindingBinder as ReflectionViewBinder
import app.search2.GoodsBannerItem
import goodslist.ui.AdGoodsClickListener
import goodslist.ui.RetryListener
import goodslist.ui.SearchResultAdapter
import ads.AnalyticsTracker
import ads.AnalyticsTracker2
import app.fivehours.address.AddressDialogUtils
import analytics3.AnalyticsTracker as AnalyticsTrackerLegacy
import extensions.formatStringOf as formattedStringOf
import app.view.hide
import extensions.stringOf
import util.isNotNullOrEmpty
import app.intent.AppLinkLauncher
import app.search5.SearchNavigator
import app.search.params.SearchParamBuilder.resolveServiceCode
import app.action.PageType
import app.core.AppConfig
import app.prefs2.AppPrefs
import search.result.ui.ResultFragmentHiltC
import app.listener.BaseSearchViewModel
import app.session.SessionManager
import alarm.ActionResults
import alarm.Throttle
import message.MessageBuilder
import message.show as showOn
import logging.Logger
import scroll.LoadMoreScrollListener
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageDefaults
import app.search.share.SearchSortType
import javax.inject.Inject

/**
 * The base class, RetryListener and LoadMoreScrollListener.Callback feed their events into the
 * overrides below, and the layout getters return views from the binding.
 */
class SearchResultFragment : ResultFragmentHiltC(R.layout.search_main_v3), RetryListener, LoadMoreScrollListener.Callback {

    // --------------------------------------------------------------------
    // region binding
    private val viewBinding: SearchMainV3Binding by ViewBindingDelegate(ReflectionViewBinder(SearchMainV3Binding::class.java)::bind)
    /**
     * Each getter reads the binding when it is called, so these views can be reached only while
     * the fragment's view exists.
     */
    override val advanceLayout: AdvanceLayout
        get() = viewBinding.searchAdvanceLayout
    override val contentLayout: ConstraintLayout
        get() = viewBinding.searchDefaultDoubleItem.root
    override val rightLayout: ConstraintLayout
        get() = viewBinding.searchDefaultSingleItem.root
    override val errorView: MoMoErrorView
        get() = viewBinding.searchErrorLayout
    override val filterLayout: FilterLayout
        get() = viewBinding.searchFilterLayout
    /**
     * Created with this fragment as its callback, so reaching the end of the list calls
     * onLoadMore; onViewCreated attaches it to rvSearchResult.
     */
    override val advanceTracker: LoadMoreScrollListener = LoadMoreScrollListener(this)
    override val rvSearchResult: RecyclerView
        get() = viewBinding.searchRv
    override val shimmerLayout: ShimmerFrameLayout
        get() = viewBinding.shimmer
    // endregion
    // --------------------------------------------------------------------

    // --------------------------------------------------------------------
    // region delegate
    @Inject
    lateinit var searchNavigator: SearchNavigator

    /**
     * Activity-scoped, so it is shared with the host activity and the other fragments in it; it
     * carries refresh, reset, limit-search and order-notice events plus the search hint.
     */
    private val searchViewModel: SearchViewModel by activityViewModels()

    /**
     * Also activity-scoped, so list state and load paging outlive this fragment's view.
     */
    override val viewModel: SearchResultViewModel by activityViewModels()

    private val pageParameters: SearchPageParameters by lazy {
        // Read once on first use; with no arguments, or no value under ARG_PAGE_PARAMS,
        // SearchPageDefaults.DEFAULT is used.
        arguments?.getParcelable<SearchPageParameters>(ARG_PAGE_PARAMS) ?: SearchPageDefaults.DEFAULT
    }

    /**
     * onGoodsDetailOpen checks it so that repeated taps within its interval open only one page.
     */
    private val preventFastClick by lazy { Throttle() }

    val specialGoodsType: SpecialGoodsType
        get() = pageParameters.specialGoodsType

    /**
     * A brand page runs in filter mode; that changes pageName, the purchase event name and the
     * page tracked in updateTrackingPage.
     */
    override val isFilterMode: Boolean
        get() = pageParameters.isBrandPage

    /**
     * Always false for this fragment, whatever the page parameters hold.
     */
    override val enableAdvance: Boolean
        get() = false

    private val trackListener = object : AdGoodsClickListener {
        // Each sortingId is reported once: a stored false becomes true and the exposure is
        // tracked, and a later call for the same id finds true and does nothing.
        override fun onAdGoodsShown(sortingId: Long) {
            try {
                // getValue throws for an unknown sortingId, which is logged as a failure below
                if (!viewModel.sortingIds.getValue(sortingId)!!) {
                    viewModel.sortingIds[sortingId] = true
                    viewModel.trackAdExposure(sortingId)
                    Logger.log("[廣告平台]曝光sortingId: $sortingId")
                }
            } catch (e: Exception) {
                Logger.log("[廣告平台]曝光失敗: ${e.message}")
            }

        }

        // Clicks are not de-duplicated; every click is passed to the view model with its click
        // type.
        override fun onAdGoodsClicked(sortingId: Long, clickType: ClickAdGoodsParams.ClickType) {
            viewModel.trackAdClick(sortingId, clickType)
            Logger.log("[廣告平台]點擊sortingId: $sortingId, clickType -> ${clickType.value}")
        }
    }
    // endregion
    // --------------------------------------------------------------------

    override val searchPresenter: SearchResultAdapter by lazy { SearchResultAdapter(this, trackListener) }

    // After the adult check passes, toggles the track state of the goods at the returned position
    private val trackLauncher =
        registerForActivityResult(AdultLimitContract()) { position: Int ->
            val item = searchPresenter.currentList.getOrNull(position) as? GoodsBannerItem
            // A cancelled or failed check returns -1, and getOrNull(-1) gives null, so nothing
            // changes; a position that no longer holds a GoodsBannerItem is skipped the same way.
            item?.let { viewModel.talleZo(position, it.rawData, it.rawData.isTracked?.not()) }
        }

    /**
     * The first name is used only for a plain keyword search, with no special goods type, not
     * filter mode and not a hot-keyword search; every other page gets the second name.
     */
    override val pageName: String
        get() = if (specialGoodsType == SpecialGoodsType.NONE && !isFilterMode &&
            pageParameters.searchParam.data.isHotKeywords != true) {
            "pushFeature1Timestamp_5.35.0"
        } else {
            "pushFeature3Timestamp_5.35.0"
        }

    /**
     * Adding a track to an adult-limited item goes through the adult check first and returns
     * early, so the base handling and the limit-search event run only after trackLauncher's result
     * arrives.
     */
    override fun onItemChanged(position: Int, item: GoodsInfoListResult, isAdd: Boolean?) {
        if (isAdd == true && isAdultLimited(item)) {
            trackLauncher.launch(position)
            return
        }

        super.onItemChanged(position, item, isAdd)

        if (isAdd == true) {
            trackLimitSearchEvent(stringOf(R.string.ev_add_track))
        }
    }

    /**
     * Passes the advance model's current search result, if there is one, to shareSearchResult
     * together with the brand-category flag of the page mode; the activity's refresh event also
     * calls this.
     */
    override fun onRetry() {
        with(advanceModel) {
            getSearchResult()?.let { viewModel.shareSearchResult(it, pageParameters.searchMode.isBrandCategory) }
        }
    }

    /**
     * Sends the page view before the next page is requested, so every load is counted under the
     * current page name.
     */
    override fun onLoadMore() {
        updateTrackingPage()
        viewModel.loadSearchResults(BaseSearchViewModel.LoadState.LoadMore)
    }

    /**
     * Sold-out items show a message and adult-limited items open the adult check, so neither
     * navigates; for other items the action's extraValue is changed in place to carry the current
     * keyword, and stays null if it was null.
     */
    override fun onGoodsDetailOpen(item: GoodsInfoListResult, translates: GoodsDetailActivity.TransitionParameter?) {
        if (preventFastClick.isWithinInterval()) return
        when {
            item.isGoodsSoldOut -> showSoldOutMessage()
            isAdultLimited(item) -> {
                AdultLimitActivity.start(activity, 0, item)
            }
            else -> {
                // An item with no action does nothing when tapped.
                val targetPage = item.action
                if (targetPage != null) {
                    targetPage.extraValue = item.action?.extraValue?.copy(keyword = viewModel.searchKeyword)
                    PageType.navigateWithUpdateCheck(activity, targetPage, fromWhere = SearchResultFragment::class.java.simpleName, transitionParameter = translates)
                }
            }
        }
    }

    override fun onAddCartResult(result: ActionResult) {
        PageType.navigateWithUpdateCheck(context, result, fromWhere = SearchResultFragment::class.java.simpleName)
    }

    /**
     * Needs both a non-empty token and a logged-in session to add the brand track and send the
     * event; otherwise it sends the user to login.
     */
    override fun onUrlAction(brandCode: String, brandName: String) {
        if (SessionManager.getToken().isNotEmpty() && SessionManager.isLoggedIn()) {
            viewModel.addBrandTrack(brandCode)
            val message = String.format(stringOf(R.string.ev_brand_track_brand_center), brandName)
            AnalyticsTracker2.sendLabeledEvent(message, stringOf(R.string.ga_category_brand_track), stringOf(R.string.ga_action_click))
        } else {
            activity?.run { ActionResults.navigateToLogin(this) }
        }
    }

    /**
     * Sends two select-content events, the second labelled with the goods code or the text NULL
     * when it is missing, and the limit-search event before the base class handles the long click.
     */
    override fun onGoodsLongClick(item: GoodsInfoListResult) {
        AnalyticsTracker.trackSelectContent(
                stringOf(R.string.ga_view_searchresult),
                stringOf(R.string.ga_action_click),
                stringOf(R.string.ga_label_joinShoppingCar)
        )
        AnalyticsTracker.trackSelectContent(
                stringOf(R.string.ga_view_searchresult),
                stringOf(R.string.ga_action_add_cart),
                item.goodsCode ?: "NULL"
        )
        trackLimitSearchEvent(stringOf(R.string.ev_add_purchase_car))
        super.onGoodsLongClick(item)
    }

    /**
     * Replaces any extra data on the action with one entry of title and url, then sends it as JSON
     * inside a PlayVod action.
     */
    override fun onSpecSelected(url: String, title: String, action: ActionResult) {
        val extraData = mutableListOf(ExtraDataResult(value1 = title, value3 = url))
        action.extraData = extraData
        PageType.navigateWithUpdateCheck(
                context,
                ActionResult(PageType.PlayVod.code, Gson().toJson(action, ActionResult::class.java)),
                fromWhere = SearchResultFragment::class.java.simpleName)
    }

    /**
     * Opens a new search page that keeps every current page value except the search param, which
     * is passed in.
     */
    private fun navigateToSearchResult(param: SearchParam) {
        searchNavigator.openSearchPage(requireContext(), pageParameters.copy(pageParameters.onboardingType, pageParameters.mode, param, pageParameters.searchHint, pageParameters.specialGoodsType, pageParameters.isBrandPage, pageParameters.trackParameters, pageParameters.cacheLimitSearchParams, pageParameters.isSearchByHotKeyword, pageParameters.hotKeyType))
    }

    private fun navigateToSearchResult(pageParameters: SearchPageParameters) {
        searchNavigator.openSearchPage(requireContext(), pageParameters)
    }

    /**
     * The full-site branch carries only the keyword, while the other branch keeps the limited mode
     * with its category code, category type and hint.
     */
    private fun navigateToSearchResult(limitSearchParameters: LimitSearchParameters) {
        // A result that has full-site matches switches the new page to full-site search
        val pageParameters = when (viewModel.fuzzyInfoLiveData.value?.resultType) {
            is SearchResultType.HasFullSiteResult -> {
                SearchPageParameters(
                    SearchOnboardingType.Result.INSTANCE,
                    SearchMode.FullSite.INSTANCE,
                    SearchParam(
                        SearchParam.SearchDataParam(searchValue = limitSearchParameters.keyword)
                    ),
                    null, null, false, null, null, false, null, 0x3f8, null
                )
            }
            else -> {
                SearchPageParameters(
                    SearchOnboardingType.Result.INSTANCE,
                    limitSearchParameters.searchModel,
                    SearchParam(
                        SearchParam.SearchDataParam(
                            searchValue = limitSearchParameters.keyword,
                            originalCateCode = limitSearchParameters.limitCategoryCode,
                            cateType = limitSearchParameters.cateType
                        )
                    ),
                    limitSearchParameters.searchHint, null, false, null, null, false, null, 0x3f0, null
                )
            }
        }
        searchNavigator.openSearchPage(requireContext(), pageParameters)
    }

    /**
     * Hides the advance panel and moves the list down by the filter bar height, so the list starts
     * just below the filter bar.
     */
    private fun setupAdvanceLayout() {
        advanceLayout.hide()
        setResultListTopMargin(resources.getDimensionPixelSize(R.dimen.filter_layout_height))
    }

    /**
     * Every filter or advance change that triggers a new search calls updateTrackingPage before it
     * updates the view model.
     */
    private fun setupFilterListeners() {
        filterLayout.setOnFilterItemClickListener(object : FilterLayout.FilterListener {
            override fun onParamsUpdated(params: BaseSearchParam) {
                updateTrackingPage()
                viewModel.setSearchParam(params)
                // Hides the soft keyboard after the filter params change.
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }

            override fun onAccuracyClicked() {}
            // Redraws the list for the row mode the filter bar just toggled.
            override fun onDisplayRowToggled() {
                refreshLayoutMode()
            }

            override fun onAdvanceClicked() {
                run {
                    AnalyticsTracker.trackCategoryView(stringOf(R.string.ga_label_search_result), listOf(stringOf(R.string.ga_label_search_result_sort)), listOf(null to stringOf(R.string.ga_label_search_result_filter)))
                }
                // Gives the filter dialog the current params, the advance model and the filter
                // list of the latest result, or an empty list when there is no result yet.
                filterLayout.setAdvanceDialogViewData(viewModel.baseSearchParam, advanceModel, isFilterMode, advanceModel.getSearchResult()?.filterListV2?.toMutableList() ?: mutableListOf())
            }

            override fun onSortChanged(search: SearchSortType) {
                run {
                    AnalyticsTracker.trackCategoryView(stringOf(R.string.ga_label_search_result), listOf(stringOf(R.string.ga_label_search_result_sort)), listOf(null to stringOf(search.resId)))
                }
                // Only the code of the sort type goes to the view model; the analytics label comes
                // from its resource id.
                viewModel.setSearchType(search.code)
            }

            override fun onFilterChanged() {
                advanceLayout.collapse()
            }

            override fun onSettingCleared(params: BaseSearchParam) {
                updateTrackingPage()
                viewModel.setSearchParam(params)
            }
        })

        advanceLayout.setOnToggleListener(object : AdvanceLayout.ToggleListener {
            override fun onTitleTapped() {}
            // The view model may call navigateToSearchResult to open a new page for the picked
            // category instead of reloading this one.
            override fun onCategorySelected(categoryCode: String) {
                updateTrackingPage()
                viewModel.searchByCategory(categoryCode, ::navigateToSearchResult)
            }

            override fun onSearchParamsChanged(params: BaseSearchParam) {
                updateTrackingPage()
                viewModel.setSearchParam(params)
            }

            // Turns off the filter motion transition while the advance panel is open and turns it
            // back on when the panel closes.
            override fun onExpandedChanged(isExpanded: Boolean) {
                collapseAdvance(isExpanded)
                viewBinding.motionLayout.getTransition(R.id.transition_search_filter).setEnabled(!isExpanded)
            }

            override fun onCategoryPicked(searchType: String, code: String?) {
                viewModel.searchWithType(searchType, code, ::navigateToSearchResult)
            }
        })
    }

    /**
     * Loads the page parameters into the view model before any listeners are set, and barcode
     * pages get no filter listeners.
     */
    private fun setupSearchViews() {
        advanceLayout.setEnableTrackFilterEvent(true)
        viewModel.applySearchResult(
                specialGoodsType,
                isFilterMode,
                pageParameters.searchParam,
                pageParameters.searchParam.data.addressSearchData,
                null
        )

        when (specialGoodsType) {
            SpecialGoodsType.BARCODE -> {
                filterLayout.hide()
                advanceLayout.hide()
                // With the filter bar hidden, the list moves up to the top edge.
                setResultListTopMargin(0)
            }
            else -> {
                setupFilterListeners()
            }
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * are set up again on the next onViewCreated.
     */
    private fun observeViewModel3() {
        viewModel.goodsLoadedLiveData.observe(viewLifecycleOwner) { success ->
            AnalyticsTrackerLegacy.trackSearch(requireContext(), viewModel.searchKeyword, success)
        }

        viewModel.paginationLiveData.observe(viewLifecycleOwner) { (loadCount, total) ->
            AnalyticsTracker2.sendOrder(
                    stringOf(R.string.ga_view_searchresult),
                    viewModel.searchKeyword,
                    loadCount, total,
                    viewModel.buildSearchCode(),
                    viewModel.buildBrandNameKey(),
                    viewModel.buildPriceRange(),
                    viewModel.baseSearchParam.data.cateCode,
                    stringOf(R.string.ga_view_searchresult))
        }

        purchaseViewModel.goodsDataLive.observe(viewLifecycleOwner) { goodsInfo ->
            val trackingPage = when {
                isFilterMode -> stringOf(R.string.ev_makeup_goods_search_result_brand)
                pageParameters.searchParam.data.isBrandSeriesPage == true -> stringOf(R.string.ev_makeup_goods_search_result_brand_series)
                pageParameters.searchParam.data.isHotKeywords == true -> stringOf(R.string.ev_makeup_goods_search_result_hot_key_tag)
                else -> stringOf(R.string.ev_makeup_goods_search_result)
            }

            // Keeps the dialog in purchaseDialog, then shows it; isFrom5H is false when there is
            // no address data.
            purchaseDialog = PurchaseDialog.newInstance(
                    PurchaseDialog.PurchaseAction.ADD_TO_CART,
                    purchaseData = PurchaseData.from(goodsInfo),
                    isFrom5H = purchaseViewModel.addressData?.isFrom5HrSearch() ?: false,
                    eventName = trackingPage)
            purchaseDialog?.show(parentFragmentManager, PurchaseDialog::class.java.simpleName)
        }

        // args is cast to a list and spread as format arguments for stringRes, and the url goes on
        // the next line; with args ["shoes"] and url u, the shared text is the formatted title, a
        // newline, then u.
        viewModel.shareResultLiveData.observe(viewLifecycleOwner) { (stringRes, args, url) ->
            val title = formattedStringOf(stringRes, *(args as List<*>).toTypedArray())
            val finalText = "$title\n$url"
            AppLinkLauncher.shareText(requireContext(), finalText, null)
        }

        viewModel.brandTrackStateLiveData.observe(viewLifecycleOwner) {
            // True shows the bottom-bar message; false or null shows the default bottom message.
            if (it == true) {
                MessageBuilder.BottomBarMode.showOn(viewBinding.root)
            } else {
                MessageBuilder.BottomDefaultMode.showOn(viewBinding.root)
            }
        }

        viewModel.brandTrackCountLiveData.observe(viewLifecycleOwner) { count ->
            AppConfig.messageCountFlow.value = count
        }

        searchViewModel.refreshEvent.observe(viewLifecycleOwner) {
            onRetry()
        }

        // Also sets the motion layout back to progress 0 so the view starts again from its start
        // state.
        searchViewModel.resetEvent.observe(viewLifecycleOwner) {
            resetSearchState()
            viewBinding.motionLayout.setProgress(0f)
        }

        searchViewModel.limitSearchEvent.observe(viewLifecycleOwner, ::navigateToSearchResult)

        searchViewModel.orderNoticeEvent.observe(viewLifecycleOwner, ::applyPurchaseType)

        // The search hint names the original category; a full-site event sets it back to the
        // keyword hint.
        viewModel.originalCategoryNameLiveData.observe(viewLifecycleOwner) { categoryName ->
            searchViewModel.setHint(formattedStringOf(R.string.search_category_hint, categoryName))
        }

        viewModel.fullSiteEventLiveData.observe(viewLifecycleOwner) {
            searchViewModel.setHint(stringOf(R.string.search_keyword_hint))
        }

        viewModel.fullSiteFlagLiveData.observe(viewLifecycleOwner) {
            searchViewModel.clearSearch()
        }

        viewModel.searchPageParamsLiveData.observe(viewLifecycleOwner, ::navigateToSearchResult)

        viewModel.noCategoryLiveData.observe(viewLifecycleOwner) {
            setupAdvanceLayout()
        }
    }

    fun onTitleBarTapped(isFromTitleBar: Boolean) {
        searchViewModel.setAdvanceVisible(isFromTitleBar)
    }

    /**
     * The first match wins: a brand page that is not BOOK, a brand series, hot keywords, an
     * author, then BOOK; a BOOK brand page skips the first branch and ends in a later one, such as
     * publishing.
     */
    private fun updateTrackingPage() {
        val searchParam = pageParameters.searchParam
        if (this.isFilterMode && specialGoodsType != SpecialGoodsType.BOOK) {
            AnalyticsTracker2.trackPage(stringOf(R.string.ga_view_brands))
        } else if (searchParam.data.isBrandSeriesPage == true) {
            AnalyticsTracker2.trackPage(stringOf(R.string.ga_view_brands_series))
        } else if (searchParam.data.isHotKeywords == true) {
            AnalyticsTracker2.trackPage(stringOf(R.string.ga_view_hot_keywords))
        } else if (searchParam.data.authorNo.isNotNullOrEmpty()) {
            AnalyticsTracker2.trackPage(stringOf(R.string.ga_view_authors))
        } else if (specialGoodsType == SpecialGoodsType.BOOK) {
            AnalyticsTracker2.trackPage(stringOf(R.string.ga_view_publishing))
        } else {
            AnalyticsTracker.trackScreen(stringOf(R.string.ga_view_searchresult))
        }
    }

    override fun onResume() {
        super.onResume()
        updateTrackingPage()
    }

    /**
     * setupSearchViews must come before the first load so the view model has the page params; the
     * service code is set right before the first request for the same reason.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearchViews()
        observeViewModel3()
        if (specialGoodsType == SpecialGoodsType.BARCODE) {
            // Set before recyclerSetup runs so the adapter starts with layout type 1 for barcode
            // results.
            searchPresenter.layoutType = 1
        }
        rvSearchResult.run(searchPresenter.recyclerSetup)
        rvSearchResult.addOnScrollListener(advanceTracker)
        // The adapter's loading item requests the next page without sending the page view that
        // onLoadMore sends.
        searchPresenter.loadingAction = {
            viewModel.loadSearchResults(BaseSearchViewModel.LoadState.LoadMore)
        }
        viewModel.setServiceCode(resolveServiceCode(pageParameters))
        viewModel.loadSearchResults(BaseSearchViewModel.LoadState.First)
    }

    private fun trackLimitSearchEvent(actionLabel: String) {
        // Only limited-category searches send this event; other modes do nothing.
        if (pageParameters.searchMode.isLimitedCategory) {
            AnalyticsTracker.INSTANCE.trackCategoryClick(stringOf(R.string.ev_limit_search_result_page), AnalyticsTracker2.ActionType.Click, actionLabel)
        }
    }

    /**
     * Changes the top margin of search_rv only in the filter_show constraint set and writes that
     * set back to the scene, so other motion states keep their margins.
     */
    private fun setResultListTopMargin(topMarginPx: Int) {
        val constraintSet = viewBinding.motionLayout.getConstraintSet(R.id.filter_show)
        constraintSet.setMargin(R.id.search_rv, ConstraintSet.TOP, topMarginPx)
        viewBinding.motionLayout.scene.setConstraintSet(R.id.filter_show, constraintSet)
    }

    /**
     * The item position goes out as an intent extra and comes back in the result extra; any result
     * other than OK, or a missing intent, gives -1.
     */
    class AdultLimitContract : ActivityResultContract<Int, Int>() {
        override fun createIntent(context: Context, input: Int): Intent {
            val intent = Intent(context, AdultLimitActivity::class.java)
            intent.putExtra("view_path", 6)
            intent.putExtra("bundle_key_search_track_position", input)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Int {
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                // An OK result whose intent has no position also gives -1.
                intent.getIntExtra("bundle_key_search_track_position", -1)
            } else {
                -1
            }
        }
    }

    companion object {
        private val TAG = SearchResultFragment::class.java.simpleName
        fun getTag(): String = TAG

        private const val ARG_PAGE_PARAMS = "search_page_params"

        /**
         * Builds the fragment with the page parameters in its arguments, so pageParameters can
         * read them again after the fragment is recreated.
         */
        fun newInstance(pageParameters: SearchPageParameters) =
            SearchResultFragment().apply {
                arguments = bundleOf(ARG_PAGE_PARAMS to pageParameters)
            }
    }
}
