/*
 * Connects a search result list screen to its view model and a purchase view model, and turns
 * their LiveData streams into list updates, loading and shimmer state, error views and dialogs.
 * Subclasses supply the concrete views, adapter and flags, and this class wires them together in
 * onViewCreated. Each list emission is handed to the adapter and then starts a chain of intro
 * tips: advance area, buy picture, banner item, brand button. Each step shows its tip and posts
 * the next step when it ends, or skips straight to the next step when its target isn't on screen.
 * Goods taps, long presses and track changes go through GoodsListCallback into navigation or the
 * purchase flow.
 */
package app.listener

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import highlight.HighlightView
import com.facebook.shimmer.ShimmerFrameLayout
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData
import com.dorviria.mobile.domain.data.model.goods.GoodsPushFeature
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchDataResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivityV2 as AdultLimitActivity
import com.dorviria.mobile.shoppingv2.android.modules.coupon.search.CouponSearchResultFragment
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseViewModel
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.StockNoticeStatus
import com.dorviria.mobile.shoppingv2.android.modules.marketing.MarketingSearchFragment
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.advance.AdvanceLayout
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.filter.FilterLayout
import com.dorviria.module.base.ui.MoMoErrorView
import message.MessageBuilder
import message.show
import app.text.ConfirmDialogBuilder
import base.BaseActivity
import logging.Logger
import app.search2.BrandTrackItem
import app.search2.GoodsBannerItem
import goodslist.ui.GoodsListCallback
import goodslist.ui.SearchResultAdapter
import app.base.fragment.PriceRangeFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch
import app.binding.AdvanceSearchBinding
import app.binding.BrandTrackItemBinding
import alarm.ActivityUtils
import alarm.ActionResults
import app.core.AppConfig
import app.core.FeatureDiscoveryHelper
import app.core.SearchLayoutMode
import app.fivehours.address.AddressDialogUtils
import search.filter.SearchFilterState
import extensions.makeGone as gone
import extensions.makeVisible as visible
import app.prefs2.AppPrefs
import app.action.PageType
import navigation.Navigator
import app.intent.notifyTrackChanged
import scroll.AdvanceTracker
import ui.galveria.search.GalveRiaSearchFragment
import app.session.SessionManager
import highlight.IntroTipHelper

/**
 * Abstract base for the search result screens; subclasses pass the layout to PriceRangeFragment
 * and provide every abstract view, model and flag below before onViewCreated runs, since
 * observeViewModel reads them at once.
 */
abstract class BaseSearchResultFragment(
    @LayoutRes layoutRes: Int
) : PriceRangeFragment(layoutRes), AdvanceTracker.Listener, GoodsListCallback {
    
    /**
     * Inflated on first access through layoutInflater, so it must not be read before the fragment
     * can supply an inflater.
     */
    protected val binding by lazy { AdvanceSearchBinding.inflate(layoutInflater) }
    /**
     * Built lazily because requireContext throws until the fragment is attached; the same instance
     * is passed to both advanceLayout and filterLayout so they share one filter state.
     */
    val advanceModel by lazy { SearchFilterState(requireContext()) }
    val pushFeatureKey: String = "pushFeature1Timestamp_5.35.0"
    /**
     * Stays null until something assigns it, and while it is null applyPurchaseType does nothing.
     */
    var purchaseDialog: PurchaseDialog? = null
    
    /**
     * Scoped to this fragment, so its loading, sold-out and goods data live as long as the
     * fragment does.
     */
    val purchaseViewModel by viewModels<PurchaseViewModel>()
    
    abstract val viewModel: BaseSearchViewModel
    abstract val searchPresenter: SearchResultAdapter
    
    abstract val enableAdvance: Boolean
    abstract val isFilterMode: Boolean
    
    abstract val rvSearchResult: RecyclerView
    abstract val errorView: MoMoErrorView
    abstract val shimmerLayout: ShimmerFrameLayout
    abstract val filterLayout: FilterLayout
    abstract val advanceLayout: AdvanceLayout
    
    abstract val rightLayout: ConstraintLayout?
    abstract val contentLayout: ConstraintLayout?
    abstract val advanceTracker: AdvanceTracker
    abstract val pageName: String
    
    /**
     * Called once from onViewCreated; every observer is bound to viewLifecycleOwner, so it is
     * dropped when the view is destroyed and rebuilt if the view is created again.
     */
    private fun observeViewModel() {
        // Any goods emission, whatever its content, ends the placeholder shimmer for good.
        viewModel.goodsLiveData.observe(viewLifecycleOwner) {
            shimmerLayout.stopShimmer()
            shimmerLayout.gone()
        }
        
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while resumed; collection is cancelled when the fragment drops below
            // RESUMED and restarts on the next resume, when asFlow emits the latest value again.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.loadingLiveData
                    .asFlow()
                    .collect {
                        if (it) {
                            setLoadingVisible(true)
                        } else {
                            setLoadingVisible(false)
                        }
                    }
            }
        }
        
        // Shares setLoadingVisible with the search loading flow, so whichever source emits last
        // decides whether the loader shows.
        purchaseViewModel.isLoading().observe(viewLifecycleOwner) {
            if (it) {
                setLoadingVisible(true)
            } else {
                setLoadingVisible(false)
            }
        }
        
        // A null reset signal is valid and is handled inside updateSearchResult.
        viewModel.resetSignalLiveData.observe(viewLifecycleOwner) {
            updateSearchResult(it)
        }
        
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // withIndex counts emissions from the start of each collection, so index 0 comes
                // up again after every resume and the tip chain is attempted again.
                viewModel.listLiveData
                    .asFlow()
                    .withIndex()
                    .onEach {
                        // For paging, the layout manager state is saved and restored right after
                        // the new list is committed, keeping the current scroll position in place
                        // as rows are appended.
                        if (viewModel.loadState == BaseSearchViewModel.LoadState.LoadMore) {
                            searchPresenter.submitList(it.value.toList()) {
                                rvSearchResult.layoutManager?.run {
                                    onRestoreInstanceState(onSaveInstanceState())
                                }
                            }
                        } else {
                            // For any other load, the list is scrolled to the top after the
                            // commit, inside post so it runs after the next layout pass, and the
                            // advance tracker is reset to match.
                            searchPresenter.submitList(it.value.toList()) {
                                rvSearchResult.post {
                                    (rvSearchResult.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
                                    advanceTracker.reset()
                                }
                            }
                        }
                    }
                    .onEach {
                        // The first emission starts the intro chain for every fragment,
                        // GalveRiaSearchFragment included. GalveRiaSearchFragment is started again on
                        // the second emission. The 300 ms wait comes before the tip logic runs.
                        delay(300)
                        if (this@BaseSearchResultFragment is GalveRiaSearchFragment && it.index == 1) {
                            showAdvanceIntro()
                        } else if (it.index == 0) {
                            showAdvanceIntro()
                        }
                    }
                    .collect()
            }
        }
        // A true flag switches the screen to the error state; false shows the list again.
        viewModel.refreshFlagLiveData.observe(viewLifecycleOwner) {
            showErrorState(it)
        }
        // A null value means the track action failed and only a dialog is shown; otherwise first
        // is the adapter position and second picks the message mode.
        viewModel.salesCountLiveData.observe(viewLifecycleOwner) {
            if (it == null) {
                val activity = requireActivity()
                ConfirmDialogBuilder(activity)
                    .setTitle(R.string.txt_error)
                    .setMessage(R.string.txt_error_track)
                    .setPositiveButton(R.string.text_cancel, null)
                    .show()
            } else {
                // Only a true second value also broadcasts the track change through
                // notifyTrackChanged.
                if (it.second) {
                    MessageBuilder.BottomBarMode.show(requireView())
                    notifyTrackChanged(context)
                } else {
                    MessageBuilder.BottomDefaultMode.show(requireView())
                }
                // Runs for both true and false, so the row is redrawn with the new state either
                // way.
                searchPresenter.notifyItemChanged(it.first, it.second)
            }
        }
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            ConfirmDialogBuilder(requireContext())
                .setMessage(it)
                .setPositiveButton(com.dorviria.mobile.shoppingv2.android.R.string.text_sure, null)
                .show()
        }
        // Each sold-out event shows the same dialog; the event's payload is ignored.
        purchaseViewModel.soldOutEvent().observe(viewLifecycleOwner) {
            showSoldOutMessage()
        }
    }
    
    /**
     * First step of the tip chain; when its tip ends, the callback posts checkSearchResultTip2 on
     * the list so the next step measures views after layout.
     */
    private fun showAdvanceIntro() {
        // Marketing and coupon screens have no advance scroll view of their own, so the list's
        // second attached child is used as the target; getChildAt returns null when fewer than two
        // children are attached.
        val advanceScrollView = if (this !is MarketingSearchFragment && this !is CouponSearchResultFragment) {
            advanceLayout.advanceScrollView
        } else {
            rvSearchResult.getChildAt(1)
        }
        // The tip is shown unless a target exists and is GONE; a hidden target skips directly to
        // the next step.
        if (advanceScrollView == null || advanceScrollView.visibility != View.GONE) {
            IntroTipHelper.buildAndShowClassic(
                this,
                "searchResult1_5.38.0",
                false,
                { rvSearchResult.post { checkSearchResultTip2() } }
            ) {
                setTarget(advanceScrollView)
                setTitle(getString(R.string.search_result_intro_title_one))
                setSubtitle(getString(R.string.search_result_intro_subtitle_one))
                setTargetPadding(-2)
            }
        } else {
            checkSearchResultTip2()
        }
    }
    
    /**
     * With a result, the advance layout is rebuilt from it; with null, the advance view is only
     * updated when a filter param is already set, and is otherwise left as it was.
     */
    open fun updateSearchResult(it: BaseSearchDataResult?) {
        if (it != null) {
            advanceLayout.setInitLayout(
                viewModel.baseSearchParam,
                advanceModel,
                it,
                isFilterMode,
                false
            )
        } else if (advanceModel.filterParam != null) {
            advanceLayout.updateResultViewGone(
                viewModel.baseSearchParam,
                advanceModel,
                isFilterMode
            )
        }
        // The filter layout is refreshed on every call, with an empty filter list when the result
        // or its filterListV2 is null.
        filterLayout.setInitFilterData(
            viewModel.baseSearchParam,
            isFilterMode
        )
        filterLayout.updateAdvanceFullScreenDialogView(
            viewModel.baseSearchParam,
            advanceModel,
            isFilterMode,
            it?.filterListV2?.toMutableList() ?: mutableListOf(),
            enableAdvance
        )
    }
    
    /**
     * Does nothing when the fragment is detached and context is null.
     */
    fun showSoldOutMessage() {
        context?.let {
            ConfirmDialogBuilder(it)
                .setMessage(
                    R.string.hotsale_sold_out_message
                )
                .setPositiveButton(com.dorviria.mobile.shoppingv2.android.R.string.text_sure, null)
                .show()
        }
    }
    
    override fun onFavoriteResult(action: ActionResult) {
        PageType.handleAction(
            context,
            action,
            false, javaClass.simpleName, null, null
        )
    }
    
    /**
     * The push-feature page opens only through launchWithAdultCheck's callback, and nothing
     * happens when the fragment has no activity.
     */
    override fun onGoodsClick(data: GoodsInfoListResult) {
        activity?.let { fragmentActivity ->
            ActivityUtils.launchWithAdultCheck(fragmentActivity, data.isAdultLimit, 4, data) {
                Navigator.GoodsNavigator.openGoodsByPushFeature(
                    activity,
                    GoodsPushFeature(
                        data.goodsName.toString(),
                        data.goodsPrice,
                        data.vodUrl,
                        data.canTipStock,
                        data.imgUrl,
                        data.imgTagUrl,
                        data.goodsFeatureUrl,
                        data.action,
                        data.onSaleDescription,
                        data.goodsTag
                    )
                )
            }
        }
    }
    
    /**
     * Copies the item's category code into its action extras before anything else, so both
     * branches see it.
     */
    override fun onGoodsLongClick(data: GoodsInfoListResult) {
        data.action?.extraValue?.categoryCode = data.categoryCode
        
        if (isAdultLimited(data)) {
            AdultLimitActivity.start(activity, 0, data)
        } else {
            purchaseViewModel.setAddressData(
                when (data.action?.type) {
                    PageType.FiveHoursGoodsDetail.code -> {
                        AddressDialogUtils.parseSearchAddress()
                    }
                    PageType.GoodsInfo.code -> {
                        AddressSearchData()
                    }
                    else -> {
                        return
                    }
                }?.apply {
                    whCode = AppPrefs.getLocalWhCode()
                }
            )
            // A null goods code is sent as an empty string rather than skipping the fetch.
            purchaseViewModel.fetchGoodsInfo(data.goodsCode.orEmpty())
        }
    }
    
    fun applyPurchaseType(type: StockNoticeStatus) {
        purchaseDialog?.updateStockNoticeStatus(type)
    }
    
    /**
     * A null isAdultLimit counts as not limited; a limited item is blocked only while
     * AppConfig.isAdult is false.
     */
    fun isAdultLimited(data: GoodsInfoListResult): Boolean {
        return data.isAdultLimit == true && !AppConfig.isAdult
    }
    
    override fun onItemChanged(
        position: Int,
        data: GoodsInfoListResult,
        needTrack: Boolean?
    ) {
        // Requires both a non-empty token and a logged-in session; if either is missing, the user
        // is sent to login, or nothing happens when there is no activity.
        if (SessionManager.getToken().isNotEmpty() && SessionManager.isLoggedIn()) {
            viewModel.talleZo(position, data, needTrack)
        } else {
            activity?.let { ActionResults.navigateToLogin(it) }
        }
    }
    
    fun onBrandClick(
        brandCode: String,
        brandName: String
    ) {
    }
    
    /**
     * The price range is reset on every resume, including returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        resetPriceRange(true)
    }
    
    /**
     * Scrolls the list to the top, clears the price range and hides the progress view;
     * showErrorState calls it before showing an error.
     */
    open fun resetSearchState() {
        rvSearchResult.scrollToPosition(0)
        resetPriceRange(true)
        setProgressVisible(false)
    }

    /**
     * The activity collapses the advance area only if it implements SearchAdvanceHost, and it is
     * handed a callback that collapses advanceLayout.
     */
    fun collapseAdvance(collapse: Boolean) {
        val hostActivity = activity
        if (hostActivity is SearchAdvanceHost) {
            hostActivity.setAdvanceCollapsed(collapse) {
                advanceLayout.collapse()
            }
        }
        // Collapsing hides the bottom bar and toolbar on a BaseActivity; passing false leaves them
        // as they are.
        if (collapse) {
            (activity as? BaseActivity)
                ?.run {
                    setBottomBarVisible(false)
                    setToolbarVisible(false)
                }
        }
    }
    
    /**
     * Applies the current layout mode to the adapter and reruns the adapter's recycler setup, then
     * scrolls back to the row that was last visible.
     */
    fun refreshLayoutMode() {
        searchPresenter.layoutType = SearchLayoutMode.current()
        // Read before recyclerSetup runs, so the position comes from the layout as it was before
        // setup; without a LinearLayoutManager it falls back to 0.
        val position = (rvSearchResult.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
        searchPresenter.recyclerSetup.invoke(rvSearchResult)
        rvSearchResult.scrollToPosition(position)
    }
    
    /**
     * Only runs for a LinearLayoutManager, which includes its GridLayoutManager subclass; any
     * other manager leaves the hint unchanged.
     */
    override fun refreshPriceHint() {
        rvSearchResult.layoutManager?.run {
            (this as? LinearLayoutManager)?.let {
                val lastPosition = it.findLastVisibleItemPosition()
                // The last visible index is 0-based, so 1 is added to count the items seen.
                updatePriceHint(
                    1,
                    lastPosition,
                    viewModel.resultCount,
                    0,
                    0
                )
            }
        }
    }
    
    /**
     * observeViewModel must come after super.onViewCreated, because every observer uses
     * viewLifecycleOwner.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Mode 1 shows rightLayout and mode 2 shows contentLayout; any other mode leaves both as
        // the layout XML set them.
        when (SearchLayoutMode.current()) {
            1 -> {
                contentLayout?.gone()
                rightLayout?.visible()
            }
            2 -> {
                rightLayout?.gone()
                contentLayout?.visible()
            }
            else -> {
            }
        }
        observeViewModel()
    }
    
    /**
     * Second tip step: targets the buy picture in the first single-row item, and only when that
     * row is attached and partly on screen.
     */
    fun checkSearchResultTip2() {
        val index = viewModel.listLiveData.value
            ?.indexOfFirst { it.viewType == R.layout.base_single_row_item } ?: -1
        // With index -1, findViewByPosition returns null, so a missing row falls through to
        // showPushFeatureTip.
        val target = rvSearchResult.layoutManager?.findViewByPosition(index)?.findViewById<View>(R.id.item_buy_pic)
        val rect = Rect()
        val isVisible = target?.getGlobalVisibleRect(rect)
        if (index != -1 && target != null && isVisible == true) {
            IntroTipHelper.buildAndShowClassic(
                this,
                "searchResult2_5.38.0",
                false,
                { rvSearchResult.post { showPushFeatureTip() } }
            ) {
                setTarget(target)
                setTitle(getString(R.string.search_result_intro_title_two))
                setSubtitle(getString(R.string.search_result_intro_subtitle_two))
                // Mode 1 places the tip with gravity and margins, mode 2 sets only vertical
                // gravity, and other modes keep the helper's defaults.
                when (SearchLayoutMode.current()) {
                    1 -> {
                        setVerticalGravity(48)
                        setGravity(8388613)
                        setMarginVertical(25)
                        setMarginHorizontal(20)
                    }
                    2 -> {
                        setVerticalGravity(48)
                    }
                }
                setTargetPadding(10)
                setShape(HighlightView.Shape.CIRCLE)
            }
        } else {
            showPushFeatureTip()
        }
    }
    
    /**
     * Third tip step: targets the first GoodsBannerItem. If the list is null, the chain stops here
     * without reaching showBrandTip.
     */
    fun showPushFeatureTip() {
        val list = viewModel.listLiveData.value ?: return
        val index = list.indexOfFirst { it is GoodsBannerItem }
        val view = rvSearchResult.layoutManager?.findViewByPosition(index)
        val rect = Rect()
        // Fills rect with the part of the view on screen; if the view is null, rect stays all
        // zeros.
        view?.getGlobalVisibleRect(rect)
        val discoveryHelper = FeatureDiscoveryHelper(requireContext())
        Logger.log(pageName)
        // Only show the tip when the target item is fully visible
        if (view != null && rect.bottom - rect.top == view.height) {
            IntroTipHelper.buildAndShowClassic(
                this,
                "pushFeature",
                discoveryHelper.shouldShowFeature(pageName),
                { rvSearchResult.post { showBrandTip() } }
            ) {
                setTarget(view)
                setTitle(getString(R.string.search_result_intro_title_three))
                setSubtitle(getString(R.string.search_result_intro_subtitle_three))
                setTargetPadding(4)
                setGravity(1)
                setShape(HighlightView.Shape.ROUND_RECTANGLE)
            }
        } else {
            showBrandTip()
        }
    }
    
    /**
     * Last step of the chain: it passes no completion callback, so nothing follows it.
     */
    fun showBrandTip() {
        // index is the position of the first BrandTrackItem in the list. The highlighted
        // button comes from the child at that position.
        val index = viewModel.listLiveData.value?.indexOfFirst { it is BrandTrackItem } ?: -1
        val view = rvSearchResult.layoutManager?.findViewByPosition(index)
        // When no brand item is found or its row isn't attached, the chain ends without a tip.
        if (index != -1 && view != null) {
            IntroTipHelper.buildAndShowClassic(this, "trackBrand_5.36.0", false) {
                // The row view is bound through BrandTrackItemBinding to reach its
                // viewFeatureDiscover child, so that row must use this binding's layout.
                setTarget(BrandTrackItemBinding.bind(view).viewFeatureDiscover)
                setTitle(getString(R.string.search_result_intro_title_four))
                setSubtitle(getString(R.string.search_result_intro_subtitle_four))
                setTargetPadding(0)
                setGravity(8388613)
                setMarginHorizontal(10)
                setVerticalGravity(80)
                setMarginVertical(24)
                setShape(HighlightView.Shape.CIRCLE)
            }
        }
    }
    
    /**
     * On error, the list is reset and hidden first; the filter and advance layouts are hidden too,
     * but only on the first load.
     */
    open fun showErrorState(isError: Boolean) {
        if (isError) {
            resetSearchState()
            rvSearchResult.gone()
            if (viewModel.loadState == BaseSearchViewModel.LoadState.First) {
                filterLayout.gone()
                advanceLayout.gone()
            }
            // The message is picked in order: a filter load gets the filter error, then a
            // non-blank keyword gets the sorry message built from hotKeywordsTitle2, then the
            // generic no-match message.
            if (viewModel.loadState == BaseSearchViewModel.LoadState.Filter) {
                errorView.setError(
                    getString(R.string.search_result_filter_error),
                    getString(
                        R.string.search_filter_prompt_keyword
                    ),
                    com.dorviria.mobile.shoppingv2.android.R.drawable.icon_search_result_error
                )
            } else if (viewModel.searchKeyword.isNotBlank()) {
                val keyword = viewModel.hotKeywordsTitle2
                errorView.setClipErrorMessage(
                    getString(
                        R.string.search_error_sorry,
                        keyword
                    ),
                    keyword,
                    getString(
                        R.string.search_error_keyword
                    ),
                    com.dorviria.mobile.shoppingv2.android.R.drawable.icon_search_result_error
                )
            } else {
                errorView.setError(
                    getString(R.string.search_error_not_match),
                    getString(R.string.search_error_search),
                    com.dorviria.mobile.shoppingv2.android.R.drawable.icon_search_result_error
                )
            }
        } else {
            // Clearing the error hides the error view and shows the list again.
            errorView.gone()
            rvSearchResult.visible()
        }
    }
    
    /**
     * Passes the horizontal delta and the last visible position to updateScrollPosition; a null
     * recycler view or a manager that isn't a LinearLayoutManager is ignored.
     */
    override fun onListScrolled(
        recyclerView: RecyclerView?,
        dx: Int
    ) {
        recyclerView?.let {
            it.layoutManager?.run {
                (this as? LinearLayoutManager)?.let {
                    val lastPosition = it.findLastVisibleItemPosition()
                    updateScrollPosition(dx, lastPosition)
                }
            }
        }
    }
    
}
