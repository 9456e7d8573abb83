/*
 * Shows a category goods list in a fragment: one two-column RecyclerView fed by a ConcatAdapter of
 * four ClassificationAdapters (category header data, level-2 category rows, goods and RTB
 * sections, and a bottom spacer), plus a filter bar, an advance-filter panel and a collapsible
 * category grid. onViewCreated wires the views, registers LiveData observers on
 * ClassificationViewModel and PurchaseViewModel, and only then starts loading, so each emission is
 * turned into a submitList on the matching adapter. After lists commit, delayed work measures the
 * laid-out children and pads short lists with a spacer. Scroll listeners show the floating filter
 * bar once the list passes the header items and update the go-top button. Nested callback objects
 * each hold the fragment and route adapter, scroll and animation events to navigation, tracking,
 * cart and category-bar updates.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import abtest.AbTestManager
import account.AccountManager
import advancesync.AdvanceSyncInfoListener
import adtrack.AdTracker
import analytics.EventTracker
import analytics.GaTracker
import analytics.MarCoTracker
import anim.RotateAnimUtil
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import apierror.ApiError
import appstate.AdultState
import appstate.DisplayModeStore
import app.view.CategoryAdapter
import categorybar.CategoryItemDecoration
import goods.widgets.CategoryLevel
import com.google.gson.Gson
import com.dorviria.mobile.domain.data.model.action.ActionGoodsListResult
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.ExtraDataResult
import com.dorviria.mobile.domain.data.model.goods.CategoryCrumbsResult
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter
import com.dorviria.mobile.domain.data.model.homepage.KeyWordForCategoryResult
import com.dorviria.mobile.domain.data.model.homepage.KeywordForItem
import com.dorviria.mobile.domain.data.model.marco.MarCoProductInfo
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam
import com.dorviria.mobile.domain.data.model.v2.GoodsListRequestData
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.customviews.refreshview.PullToRefreshView
import com.dorviria.mobile.shoppingv2.android.databinding.FragClassificationV3Binding
import com.dorviria.mobile.shoppingv2.android.databinding.ItemClassificationBrandBinding
import com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivityV2 as AdultLimitActivity
import com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivityV2
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseType
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseViewModel
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.OnFilterItemClickListener
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomeItemType
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.advance.AdvanceLayout
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchHint
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchTrackParameters
import com.dorviria.mobile.shoppingv2.android.templates.activity.v2.ActivityList
import com.dorviria.module.utils.delegate.viewbinding.viewBinding
import app.intent.JsonUtils
import common.Router
import common.TrackGuide
import display.DisplayUtil
import fbevent.ContentViewEvent
import goodsitem.BottomSpaceItem
import goodsitem.BrandItem
import app.home.model.GoodsCardItem
import goodslist.BaseGoodsListFragment
import goodslist.ClassificationAdapter
import search.goods.ClassificationTopBarStyle
import goodslist.GoodsItemDecoration
import search.goods.ListLayoutMode
import search.goods.SearchGoodsViewModel
import guide.GuideManager
import hometype.toViewType
import keywordcache.KeywordCache
import listitem.ListItem
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClickThrottleListener
import listscroll.ToolbarScrollListener
import listtrack.GoodsListTracker
import member.MemberActivity
import app.action.PageType
import preload.GoodsInfoPreload
import recyclerext.applyListDefaults
import rtb.RtbTracker
import snackbar.SnackType
import snackbar.showSnack
import sortoption.SortOption
import stringutil.StringUtil
import app.ui.theme2.ColorSource
import uikit.AlertDialogBuilder
import uikit.runSafely
import viewext.gone
import viewext.stringOf
import viewext.visible
import android.widget.FrameLayout
import app.core.FeatureDiscoveryHelper
import app.home.model.CategoryBarWrapperV2
import app.intent.Navigator
import app.remoteconfig.RemoteConfigManager
import app.search.share.SearchSortType
import app.widgets.ViewRotator
import com.dorviria.mobile.domain.data.model.goods.GoodsPushFeature
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import ads.AnalyticsTracker
import ads.AnalyticsTracker2
import extensions.getStringFromRes
import extensions.getStringWithArg
import extensions.hide
import kotlin.jvm.internal.Ref.LongRef

/**
 * Screen state is split between fields here and the view model, and only the view model's state
 * survives view recreation. Arguments come from newInstance, and the getters below read them back
 * by the same keys.
 */
class ClassificationFragment : BaseGoodsListFragment(R.layout.frag_classification_v3) {

    /**
     * Kept so updatePurchaseType can reach the dialog most recently opened by the goodsDataLive
     * observer; each new goods-data emission replaces it.
     */
    private var mPurchaseDialog: PurchaseDialog? = null
    /**
     * True while the category grid is expanded. collapseCategoryBar does nothing while this is
     * false and clears it when its animation ends; refreshAdvanceState passes it to
     * onAdvanceToggle.
     */
    private var mCategoryShowing = false
    /**
     * Target height that collapseCategoryBar animates the category grid down to.
     */
    private var mAnimatorHeight = 0
    /**
     * Starting height of the category grid for the collapse animation.
     */
    private var mOldHeight = 0
    /**
     * Last height reported through any adapter's setOnHeightChanged callback; each report
     * overwrites it.
     */
    private var mItemHeight = 0
    private var mBackTop: View? = null

    /**
     * Fragment-scoped, so it is cleared with this fragment; mSearchGoodsViewModel is
     * activity-scoped and shared with the host activity and its other fragments.
     */
    private val mClassificationViewModel: ClassificationViewModel by viewModels()
    private val mSearchGoodsViewModel by activityViewModels<SearchGoodsViewModel>()
    private val mPurchaseViewModel by viewModels<PurchaseViewModel>()

    /**
     * Each adapter's position in the ConcatAdapter fixes where its items appear: header data
     * first, then level-2 categories, then goods/RTB sections, then the bottom spacer.
     * getGoodsStartPosition and showBrandGuide depend on this order.
     */
    private val mGoodsDefaultAdapter = ClassificationAdapter()
    private val mGoodsAdapter = ClassificationAdapter()
    private val mRtbAdapter = ClassificationAdapter()
    private val mBottomAdapter = ClassificationAdapter()
    /**
     * With view-type isolation off, each child adapter's view types pass through unchanged. The
     * span lookup can therefore compare them with HomeItemType values, and all four adapters must
     * agree on what each type number means.
     */
    private val mConcatAdapter = ConcatAdapter(
        ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build(),
        mGoodsDefaultAdapter,
        mGoodsAdapter,
        mRtbAdapter,
        mBottomAdapter
    )

    /**
     * Backs the three-column category grid (rvCategory), not the main goods list.
     */
    private val mCategoryAdapter by lazy { CategoryAdapter() }

    /**
     * Two spans per row; the span lookup in initView decides which items take one span and which
     * take the full row.
     */
    private val mLayoutManager by lazy { GridLayoutManager(context, 2) }

    private val binding: FragClassificationV3Binding by viewBinding()

    /**
     * Guard that lets trackPageView run its tracking body only once. trackPageView clears it, and
     * onResume also clears it when the shared search view model already has a category level.
     */
    private var mCollapse = true

    /**
     * Used as a duration in milliseconds for the collapse animation and for the arrow rotation.
     */
    private val mMoveToolbarLimit = 300

    /**
     * Updated on every goods emission, with an empty string when the result has no button colour.
     */
    private var mFromCode = ""

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. checkAdultLimit launches the adult-limit screen
     * through it.
     */
    private val mLoginResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // When the returned intent carries an action, the user is sent there and the
                // return skips the adapter refresh below.
                result.data?.getParcelableExtra<ActionResult>("bundle_action")?.let {
                    PageType.navigate(requireContext(), it, caller = this::class.java.simpleName)
                    return@registerForActivityResult
                }
                // With no follow-up action, rebinds every item so content hidden before
                // confirmation can be redrawn.
                mConcatAdapter.notifyDataSetChanged()
            } else if (requireActivity() is ClassificationActivityV2) {
                requireActivity().finish()
            }
        }

    private val mClickThrottleListener by lazy { ClickThrottleListener() }

    /**
     * One instance is shared by all goods adapters through setupAdapter and by the category grid
     * through its categoryClickListener.
     */
    private val mScrollCallback = ClassificationCallbacks(this)

    /**
     * Starts the adult-limit screen with the given view_path extra. It does nothing when the
     * fragment is not attached to an activity. checkAdultVerify calls it with path 1.
     */
    private fun openAdultLimit(viewPath: Int) {
        val currentActivity = activity
        if (currentActivity != null) {
            val intent = Intent(currentActivity, AdultLimitActivity::class.java)
            intent.putExtra("view_path", viewPath)
            currentActivity.startActivity(intent)
        }
    }

    /**
     * Builds a Login action whose value is the JSON of an ActionResult of type Null, carried as
     * the follow-up after login. It does nothing without a context.
     */
    private fun goToLogin() {
        if (context == null) return
        val action = ActionResult()
        action.type = PageType.Login.code
        action.value = Gson().toJson(ActionResult(PageType.Null.code), ActionResult::class.java)
        PageType.navigate(context, action, caller = ClassificationFragment::class.java.simpleName)
    }

    /**
     * Always requests goods first and then takes at most one keyword path. On a first load it
     * resets the sort and loads keywords. Otherwise it parses the host's goodsReturnJson when
     * present, or reloads keywords when the fragment comes from the API. The loading indicator
     * then follows the view model's refreshing flag.
     */
    private fun loadData() {
        mClassificationViewModel.loadGoods(getGoodsDataParameter(), getActionResult())
        // getGoodsListRequestData only returns real data inside ClassificationActivityV2, so the
        // parseInitData branch can only be taken there; a null JSON counts as empty.
        val goodsReturnJson: CharSequence = getGoodsListRequestData().goodsReturnJson ?: ""
        if (mClassificationViewModel.isFirstLoad) {
            mClassificationViewModel.resetSortTypeIfNew()
            mClassificationViewModel.loadKeyWord()
        } else if (goodsReturnJson.isNotEmpty()) {
            mClassificationViewModel.parseInitData(getGoodsListRequestData())
        } else if (isFromApi()) {
            mClassificationViewModel.loadKeyWord()
        }
        setLoadingState(mClassificationViewModel.isRefreshing)
    }

    /**
     * The filter-bar callbacks record a category screen view and forward to the view model. The
     * advance-layout listeners are attached only when a context exists; without one the advance
     * panel gets no listeners.
     */
    private fun initFilter() {
        binding.filterLayout.setOnFilterItemClickListenerClassification(object : OnFilterItemClickListener {
            override fun onRecommendClick() {
                mClassificationViewModel.setRecommendFlag(true)
            }

            override fun onLayoutModeClick() {
                onLayoutModeChanged()
            }

            override fun onFilterChanged(params: BaseSearchParam) {
                trackCategoryScreen()
                mClassificationViewModel.search(params)
            }

            override fun onCollapseAdvance() {
                binding.advanceLayout.collapse()
            }

            // Hides the floating filter bar before the new search so it does not stay over a list
            // that is about to change.
            override fun onAdvanceFilterChanged(params: BaseSearchParam) {
                binding.filterAdvanceBar.gone()
                trackCategoryScreen()
                mClassificationViewModel.search(params)
            }

            // Refills the full-screen dialog each time it opens, so it shows the current advance
            // and filter data rather than data from a previous search.
            override fun onAdvanceDialogOpen() {
                binding.filterLayout.setAdvanceDialogViewData(
                    mClassificationViewModel.getAdvanceData(),
                    false,
                    mClassificationViewModel.getFilterData()
                )
            }

            override fun onSortClick(search: SortOption) {
                trackCategoryScreen()
                mClassificationViewModel.search(sortType = search.sortValue)
            }
        })
        val currentContext = context
        if (currentContext != null) {
            val advanceLayout = binding.advanceLayout
            advanceLayout.setSyncInfoListener(object : AdvanceSyncInfoListener {
                override fun onSync(isSelected: Boolean, index: Int, lastSelectedTitle: String) {
                    mClassificationViewModel.setSelectedTab(index)
                }

                override fun onTabSelected(index: Int) {
                    mClassificationViewModel.setSelectedTab(index)
                    // Rewrites the RTB adapter's current list for the newly chosen tab instead of
                    // reloading from the network.
                    mRtbAdapter.submitList(mClassificationViewModel.updateTabList(mRtbAdapter.currentList, index))
                }
            })
            advanceLayout.setOnToggleListenerClassification(object : AdvanceLayout.OnToggleListener {
                override fun onSearchTypeChanged(searchType: String, value: String?) {
                }

                override fun onParamsChanged(params: BaseSearchParam) {
                    trackCategoryScreen()
                    mClassificationViewModel.search(params)
                }

                // The go-top button is hidden while the advance panel is open and shown again when
                // it closes.
                override fun onToggle(isOpen: Boolean) {
                    onAdvanceToggle(isOpen)
                    if (isOpen) {
                        setGoTopVisible(false)
                    } else {
                        setGoTopVisible(true)
                    }
                }

                // A null action from the view model is ignored. Actions of any type other than
                // Classification go through PageType.navigate; Classification actions open through
                // the router with the current goods parameter, the same split that
                // openClassification makes.
                override fun onCategoryClick(categoryCode: String) {
                    trackCategoryScreen()
                    val result = mClassificationViewModel.getCategoryAction(categoryCode)
                    if (result != null) {
                        if (result.type != PageType.Classification.code) {
                            PageType.navigate(
                                currentContext,
                                result,
                                caller = ClassificationFragment::class.java.simpleName
                            )
                        } else {
                            Router.Classification.open(currentContext, result, mClassificationViewModel.goodsParameter)
                        }
                    }
                }

                override fun onFilterClick() {
                    // Only records the A/B click event while recommend mode is on; the filter
                    // itself opens elsewhere.
                    if (mClassificationViewModel.isRecommend) {
                        GaTracker.trackAbTestEvent(
                            advanceLayout.stringOf(R.string.abtest_category_app_recommend),
                            GaTracker.EventType.Click,
                            "\u5c6c\u6027\u5217_\u7be9\u9078\u689d\u4ef6(" + AbTestManager.Group.current() + ")",
                            javaClass.simpleName + " \u7be9\u9078\u689d\u4ef6"
                        )
                    }
                }
            })
        }
    }

    private fun initView() {
        // Every item takes both spans (a full row) unless its view type is one of the listed
        // half-width types. For example, a DoubleBanner item at position 5 returns 1, so two of
        // them share a row. Position -1 and positions past the item count also get 2.
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                var spanSize = 2
                if (position != -1 && mConcatAdapter.itemCount > position) {
                    val viewType = mConcatAdapter.getItemViewType(position)
                    if (viewType == HomeItemType.DoubleBanner.toViewType() ||
                        viewType == HomeItemType.RecommendGoods.toViewType() ||
                        viewType == HomeItemType.TwoCard.toViewType() ||
                        viewType == 1006
                    ) {
                        spanSize = 1
                    }
                }
                return spanSize
            }
        }
        binding.rv.apply {
            // With no item animator, submitList changes show up without change animations.
            itemAnimator = null
            layoutManager = mLayoutManager
            addItemDecoration(GoodsItemDecoration())
            // Allowed because adapter changes do not alter the RecyclerView's own size, only its
            // content.
            setHasFixedSize(true)
            adapter = mConcatAdapter
            // initScrollListener clears earlier scroll listeners first, so calling it again does
            // not stack duplicates.
            initScrollListener()
            applyListDefaults()
        }
        // The bottom adapter is left out because it only holds the spacer from updateBottomSpace
        // and needs no click callbacks.
        setupAdapter(mGoodsDefaultAdapter)
        setupAdapter(mGoodsAdapter)
        setupAdapter(mRtbAdapter)
        // A pull resets paging and reloads keywords; the refresh spinner is stopped by the
        // refreshCompleteLive observer.
        binding.pullToRefresh.setOnRefreshListener(object : PullToRefreshView.OnRefreshListener {
            override fun onRefresh() {
                trackCategoryScreen()
                mClassificationViewModel.resetPage()
                mClassificationViewModel.loadKeyWord()
            }
        })
        val categoryList = binding.rvCategory
        val manager = GridLayoutManager(categoryList.context, 3)
        // Items of type 10011 take one of three cells, and every other type (including position
        // -1) spans the full row.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (position == -1) {
                    return 3
                }
                return if (mCategoryAdapter.getItemViewType(position) == 10011) 1 else 3
            }
        }
        categoryList.layoutManager = manager
        categoryList.addItemDecoration(CategoryItemDecoration(3))
        categoryList.adapter = mCategoryAdapter
        // ignore clicks repeated within 700 ms
        var lastClickTime = 0L
        binding.viewMask.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= 700L) {
                lastClickTime = now
                collapseCategoryBar()
            }
        }
        mCategoryAdapter.setOnCategoryClickListener(mScrollCallback.categoryClickListener)
    }

    /**
     * Returns true both when there are no arguments and when the key is missing.
     */
    private fun isFromApi(): Boolean {
        val bundle = arguments
        return bundle?.getBoolean("bundle_is_from_api", true) ?: true
    }

    /**
     * Both checks must pass: a non-empty customer number and the account manager's login flag.
     */
    private fun isLogin(): Boolean {
        return StringUtil.isNotEmpty(AccountManager.getCustNo()) && AccountManager.isLogin()
    }

    /**
     * Only acts inside HomeActivityV2 and with a non-null list; a null list leaves the current
     * hint as it is. A non-empty list gets a random keyword on each call, so repeated calls can
     * show different hints. An empty list resets to the plain hint text.
     */
    private fun updateSearchHint(list: List<KeywordForItem>?) {
        val currentActivity = activity
        if (currentActivity != null && currentActivity is HomeActivityV2 && list != null) {
            if (list.isNotEmpty()) {
                // A null keyword becomes an empty string rather than skipping the update.
                val keyword = list.random().keyword ?: ""
                currentActivity.setSearchHint(
                    SearchHint(keyword, currentActivity.stringOf(R.string.search_keyword_hint))
                )
            } else {
                currentActivity.setSearchHint(
                    SearchHint(hint = currentActivity.stringOf(R.string.search_keyword_hint))
                )
            }
        }
    }

    /**
     * Reads the globally stored display mode and pushes it to the view model and the filter-bar
     * icon. Only when the RTB list has items does it rebuild them for the new mode and keep the
     * scroll position. It then recomputes the bottom spacer, because row heights change between
     * layouts.
     */
    private fun onLayoutModeChanged() {
        mClassificationViewModel.setDisplayMode(DisplayModeStore.getDisplayMode())
        binding.filterLayout.setSyncFilterBarRowIcon(DisplayModeStore.getDisplayMode())
        if (mRtbAdapter.currentList.size <= 0) {
            return
        }
        mRtbAdapter.submitList(mClassificationViewModel.changeDisplayMode(mRtbAdapter.currentList)) {
            // keep the scroll position after the list is replaced
            binding.rv.layoutManager?.let { it.onRestoreInstanceState(it.onSaveInstanceState()) }
        }
        // The delay lets the rebuilt rows be laid out before their heights are measured.
        runWhenVisible { updateBottomSpace() }
    }

    /**
     * Only reloads keywords; the error view also uses it as its retry action.
     */
    fun refresh() {
        mClassificationViewModel.loadKeyWord()
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop with the view and are registered
     * again on the next onViewCreated.
     */
    private fun observeData() {
        mClassificationViewModel.refreshEnabledLive.observe(viewLifecycleOwner) {
            binding.pullToRefresh.isEnabled = it
        }
        // A true value is ignored; only false stops the shimmer, and only if it was running.
        mClassificationViewModel.shimmerLive.observe(viewLifecycleOwner) { isShow ->
            if (isShow) {
                return@observe
            }
            stopAndHideShimmer()
        }
        mClassificationViewModel.refreshCompleteLive.observe(viewLifecycleOwner) {
            binding.pullToRefresh.setRefreshing(false)
        }
        // The pair is (isRefresh, result). A refresh keeps every RTB item except those of view
        // type 999 and appends a freshly built default goods list. A normal load runs the adult
        // check, decides between loading the category home and finishing the load, and shows
        // either the empty/error view or the built sections.
        mClassificationViewModel.goodsLive.observe(viewLifecycleOwner) { (isRefresh, goodsListResult) ->
            mFromCode = goodsListResult.changeChildCategoryButtonBgColor ?: ""
            if (isRefresh) {
                val list = mutableListOf<ListItem>()
                list.addAll(mRtbAdapter.currentList.filter { it.viewType != 999 })
                list.addAll(mClassificationViewModel.buildGoodsListDefault())
                mRtbAdapter.submitList(list) {
                    // Saving and restoring the layout manager state keeps the scroll position
                    // after the diffed list is applied.
                    binding.rv.layoutManager?.let { it.onRestoreInstanceState(it.onSaveInstanceState()) }
                }
                if (mClassificationViewModel.isRecommend) {
                    GaTracker.trackAbTestPageView()
                }
            } else {
                checkAdultLimit(mClassificationViewModel.isProgressFlag)
                if (mClassificationViewModel.hasNext) {
                    // With no level-2 category data yet (the LiveData has never emitted), the list
                    // is hidden until loadCategoryHome fills it.
                    if (mClassificationViewModel.cateLevel2Live.value == null) {
                        binding.rv.gone()
                    }
                    mClassificationViewModel.loadCategoryHome(isRefresh)
                } else {
                    mClassificationViewModel.updateIsLoading()
                }
                // Zero results show the GoodsListNotGoods error with refresh as retry, and search
                // mode also pads the bottom. Any other count submits the built sections and
                // measures the spacer after they commit.
                if (mClassificationViewModel.totalCount == 0) {
                    if (mClassificationViewModel.isSearchMode) {
                        runWhenVisible { updateBottomSpace() }
                    }
                    binding.errorView.setErrorType(
                        mClassificationViewModel.isSearchMode,
                        ApiError.Code.GoodsListNotGoods.stringCode
                    ) { refresh() }
                } else {
                    mRtbAdapter.submitList(mClassificationViewModel.buildSectionsDefault()) {
                        runWhenVisible { updateBottomSpace() }
                    }
                }
                // The action is read only after the view model agrees to track, and a null action
                // skips tracking.
                if (mClassificationViewModel.shouldTrackResult(getActionResult())) {
                    val actionResult = getActionResult()
                    if (actionResult != null) {
                        GoodsListTracker.trackResult(actionResult, goodsListResult)
                    }
                }
            }
        }
        // Level-2 categories fill the second adapter. A non-empty list triggers trackPageView,
        // which itself runs only once.
        mClassificationViewModel.cateLevel2Live.observe(viewLifecycleOwner) { list ->
            mGoodsAdapter.submitList(list) { runWhenVisible { updateBottomSpace() } }
            if (list.isNotEmpty()) {
                trackPageView()
            }
        }
        // Header data fills the first adapter. The brand guide is posted so the new rows are laid
        // out before showBrandGuide looks up their views.
        mClassificationViewModel.mainCategoryHeaderData.observe(viewLifecycleOwner) { list ->
            mGoodsDefaultAdapter.submitList(list) {
                binding.rv.post { showBrandGuide(list) }
            }
        }
        // Stores the raw result JSON under the view model's cache key, which loadKeywordHint reads
        // later; a null result changes nothing.
        mClassificationViewModel.keyWordLive.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                KeywordCache.put(mClassificationViewModel.keywordCacheKey, JsonUtils.toJson(result))
                updateSearchHint(result.data?.keywordArray)
            }
        }
        // The triple is (goodsCode, isTracked, isShowMessage). The list is updated first, the
        // snackbar shows only when requested and a context exists, and the view model records the
        // new state last.
        mClassificationViewModel.talleZoLive.observe(viewLifecycleOwner) { (goodsCode, isTracked, isShowMessage) ->
            mRtbAdapter.submitList(
                mClassificationViewModel.updateTalleZo(mRtbAdapter.currentList, goodsCode, isTracked)
            )
            if (isShowMessage) {
                val currentContext = context
                if (currentContext != null) {
                    if (isTracked) {
                        SnackType.Tracked.showSnack(requireView())
                        // The tracking guide is shown only after tracking, never after untracking.
                        TrackGuide.showIfNeeded(currentContext)
                    } else {
                        SnackType.Untracked.showSnack(requireView())
                    }
                }
            }
            mClassificationViewModel.updateTrackedState(goodsCode, isTracked)
        }
        mClassificationViewModel.trackStateLive.observe(viewLifecycleOwner) { isTrack ->
            if (isTrack) {
                SnackType.Tracked.showSnack(binding.root)
            } else {
                SnackType.Untracked.showSnack(binding.root)
            }
        }
        mClassificationViewModel.noticeLive.observe(viewLifecycleOwner) {
        }
        // Opens the add-to-cart dialog for each goods emission. The hint text comes from the
        // brand-category string when the category is a brand, otherwise from the category level
        // label; an unknown level gives an empty hint.
        mPurchaseViewModel.goodsDataLive.observe(viewLifecycleOwner) { goodsData ->
            val hintTextId = if (mClassificationViewModel.isBrandCategory) {
                stringOf(R.string.ev_makeup_brand_category)
            } else {
                when (mClassificationViewModel.cateLevel) {
                    CategoryLevel.Tooth.label -> getString(R.string.ev_makeup_category_level_tooth)
                    CategoryLevel.Bigclass.label -> getString(R.string.ev_makeup_category_level_big_class)
                    CategoryLevel.Mediumclass.label -> getString(R.string.ev_makeup_category_level_medium_class)
                    CategoryLevel.Smallclass.label -> getString(R.string.ev_makeup_category_level_small_class)
                    else -> ""
                }
            }
            // Stored so updatePurchaseType can forward later changes to this dialog.
            mPurchaseDialog = PurchaseDialog.create(
                PurchaseDialog.PurchaseAction.ADD_TO_CART,
                PurchaseData.create(goodsData),
                isChoiceShippingArea = mClassificationViewModel.isChoiceShippingArea(),
                hintTextId = hintTextId
            )
            mPurchaseDialog?.show(childFragmentManager, PurchaseDialog::class.java.simpleName)
        }
        // Shown only while the fragment has a context; the emitted value is not used.
        mPurchaseViewModel.soldOutLive.observe(viewLifecycleOwner) {
            val currentContext = context
            if (currentContext != null) {
                AlertDialogBuilder(currentContext)
                    .setMessage(R.string.hotsale_sold_out_message)
                    .setPositiveButton(com.dorviria.module.base.R.string.text_sure)
                    .show()
            }
        }
        // Only in ClassificationActivityV2: resets the host's top bar style and colours to their
        // defaults and switches the shared search view model into brand mode.
        mClassificationViewModel.brandResetLive.observe(viewLifecycleOwner) {
            val currentActivity = activity
            if (currentActivity != null) {
                if (currentActivity is ClassificationActivityV2) {
                    currentActivity.mExpandLayoutView.value = ClassificationTopBarStyle.Default
                    currentActivity.mExpandColorsView.value = ColorSource.Primary
                    mSearchGoodsViewModel.setBrandMode(true)
                }
            }
        }
        // The triple is (isRegionLock, isCheckError, errorCode). A region lock merges error rows
        // (kind 2) into the current RTB list. Any other error clears the RTB list and shows the
        // error view with refresh as retry, padding the bottom for the no-goods code or a check
        // error.
        mClassificationViewModel.errorLive.observe(viewLifecycleOwner) { (isRegionLock, isCheckError, errorCode) ->
            if (isRegionLock) {
                mRtbAdapter.submitList(mClassificationViewModel.buildErrorList(mRtbAdapter.currentList, 2))
            } else {
                if (ApiError.Code.GoodsListNotGoods == ApiError.Code.fromCode(errorCode) || isCheckError) {
                    runWhenVisible { updateBottomSpace() }
                }
                mRtbAdapter.submitList(null)
                binding.errorView.setErrorType(isCheckError, errorCode) { refresh() }
            }
        }
        mClassificationViewModel.alertLive.observe(viewLifecycleOwner) { message ->
            val currentContext = requireContext()
            AlertDialogBuilder(currentContext)
                .setMessage(message)
                .setPositiveButton(com.dorviria.module.base.R.string.text_sure)
                .show()
        }
        mClassificationViewModel.hideErrorLive.observe(viewLifecycleOwner) {
            binding.errorView.gone()
        }
        // Both this and the purchase view model drive the same indicator, so whichever emits last
        // decides whether it shows.
        mClassificationViewModel.loadingLive.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        mPurchaseViewModel.loadingLive.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // How the share data is handled depends on the host: ClassificationActivityV2 shows it
        // directly, HomeActivityV2 requests a short URL only while the fragment is added, and
        // other hosts ignore it.
        mClassificationViewModel.shortShareUrlLive.observe(viewLifecycleOwner) { data ->
            val currentActivity = activity
            if (currentActivity != null) {
                if (currentActivity is ClassificationActivityV2) {
                    currentActivity.showActivityCallback(data)
                } else if (currentActivity is HomeActivityV2 && isAdded) {
                    currentActivity.requestShortShareUrl(data)
                }
            }
        }
        // The map goes from goods code to sales info. Only GoodsCardItems whose code is in the map
        // are rebuilt with the info copied in; all other items keep the same instance. For
        // example, a map {A→info} replaces card A and leaves card B as it was. A null map changes
        // no item.
        mClassificationViewModel.totalSalesLive.observe(viewLifecycleOwner) { map ->
            val list = mRtbAdapter.currentList.map { item ->
                var newItem = item
                if (item is GoodsCardItem) {
                    val info = map?.get(item.goodsCode)
                    if (info != null) {
                        newItem = GoodsCardItem(
                            item.goodsInfo.copy(totalSalesInfo = info),
                            item.isFirstInRow,
                            item.position,
                            item.viewType,
                            item.sourceTag
                        )
                    }
                }
                newItem
            }
            mRtbAdapter.submitList(list)
        }
        // canChange is checked once, when the observers are registered; if it changes later the
        // forwarding is not added or removed.
        if (mClassificationViewModel.canChange) {
            mClassificationViewModel.categoryEventLive.observe(
                viewLifecycleOwner,
                mSearchGoodsViewModel::onCategoryEvent
            )
        }
        // The event is sent once, then the flag is reset to false; that new false emission passes
        // through here without sending anything.
        mClassificationViewModel.recommendLive.observe(viewLifecycleOwner) { isRecommend ->
            if (isRecommend && mClassificationViewModel.canIntercept) {
                GaTracker.trackAbTestEvent(
                    stringOf(R.string.abtest_category_app_recommend),
                    GaTracker.EventType.Click,
                    "\u6392\u5e8f\u5217_\u9928\u9577\u63a8\u85a6(" + AbTestManager.Group.current() + ")",
                    javaClass.simpleName + " \u9928\u9577\u63a8\u85a6"
                )
                mClassificationViewModel.setRecommendFlag(false)
            }
        }
    }

    /**
     * Public hook for the host. It re-applies the display mode only when there are goods and the
     * floating filter bar is visible.
     */
    fun syncDisplayMode() {
        if (mRtbAdapter.currentList.isEmpty()) {
            return
        }
        if (binding.filterAdvanceBar.visibility == View.VISIBLE) {
            onLayoutModeChanged()
        }
    }

    /**
     * Mutates the passed action by setting its extraData to the VOD URL and title. It then sends
     * the whole action, serialized as JSON, as the value of a PlayVod action. It does nothing when
     * detached.
     */
    private fun playVod(vodUrl: String?, title: String?, action: ActionResult) {
        val list = mutableListOf<ExtraDataResult>()
        list.add(ExtraDataResult(null, title, vodUrl))
        action.extraData = list
        val currentActivity = activity
        if (currentActivity != null) {
            PageType.navigate(
                currentActivity,
                ActionResult(PageType.PlayVod.code, Gson().toJson(action, ActionResult::class.java)),
                caller = ClassificationFragment::class.java.simpleName
            )
        }
    }

    /**
     * Reads the hint from the keyword cache filled by the keywordLive observer. A cached entry
     * that cannot be parsed leaves the hint unchanged, while a missing entry triggers a network
     * load through loadKeyword.
     */
    private fun loadKeywordHint() {
        if (context == null) {
            return
        }
        val json = KeywordCache.get(mClassificationViewModel.keywordCacheKey)
        if (StringUtil.isNotEmpty(json)) {
            try {
                val result = JsonUtils.fromJson(json, KeyWordForCategoryResult::class.java)
                if (result != null) {
                    updateSearchHint(result.data?.keywordArray)
                }
            } catch (e: Exception) {
                // an unreadable cached value leaves the hint unchanged
            }
        } else {
            loadKeyword()
        }
    }

    /**
     * Posts the block on the list with a delay (200 ms by default) so pending layout finishes
     * first. The block is skipped if the view was destroyed or the fragment detached in the
     * meantime.
     */
    private fun runWhenVisible(delayMillis: Long = 200L, block: () -> Unit) {
        binding.rv.postDelayed({
            if (view == null) {
                return@postDelayed
            }
            if (isAdded) {
                block()
            }
        }, delayMillis)
    }

    /**
     * Hands the base class the item count, the last visible position, the page size and the first
     * goods position counted from 1, so it can decide whether the go-top button should show.
     */
    private fun updateGoTop() {
        val manager = mLayoutManager
        updateGoTopButton(
            manager.itemCount,
            manager.findLastVisibleItemPosition(),
            mClassificationViewModel.pageSize,
            getGoodsStartPosition() + 1,
            0
        )
    }

    /**
     * Does nothing before the fragment is added. Otherwise it replaces all scroll listeners with
     * three: offset and go-top tracking, filter-bar visibility, and toolbar scrolling. The host
     * activity must be an ActivityList, or the cast throws.
     */
    private fun initScrollListener() {
        if (!isAdded) {
            return
        }
        binding.rv.clearOnScrollListeners()
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                onScrollOffset(dx, dy)
                updateGoTop()
            }
        })
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A hidden list never shows the floating filter bar.
                if (recyclerView.visibility != View.VISIBLE) {
                    binding.filterAdvanceBar.gone()
                    return
                }
                val lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition()
                // the filter bar is shown once the list is scrolled past the header items
                if (mGoodsAdapter.currentList.size > 0) {
                    if (lastVisiblePosition >= mGoodsDefaultAdapter.currentList.size + mGoodsAdapter.currentList.size) {
                        binding.filterAdvanceBar.visible()
                    } else {
                        binding.filterAdvanceBar.gone()
                    }
                } else if (lastVisiblePosition >= mGoodsDefaultAdapter.currentList.size + mRtbAdapter.getHeaderCount()) {
                    binding.filterAdvanceBar.visible()
                } else {
                    binding.filterAdvanceBar.gone()
                }
            }
        })
        binding.rv.addOnScrollListener(ToolbarScrollListener(viewLifecycleOwner, activity as ActivityList))
    }

    /**
     * Expands the toolbar and hides go-top even when not added; the jump to position 0 is instant,
     * not animated.
     */
    fun scrollToTop() {
        setToolbarExpanded(true)
        setGoTopVisible(false)
        if (isAdded) {
            binding.rv.scrollToPosition(0)
        }
    }

    /**
     * Sends nothing when the action has no mdiv. Otherwise it records the mdiv click and an
     * experiment event, using empty IDs when they are missing.
     */
    private fun trackMdiv(action: ActionResult) {
        val mdiv = action.extraValue?.mdiv ?: ""
        if (mdiv.isNotEmpty()) {
            GaTracker.trackMdiv(
                mdiv,
                StringUtil.getString(context, R.string.ga_view_home_effect),
                StringUtil.getString(context, R.string.ga_action_click)
            )
            EventTracker.trackExperiment(
                mdiv,
                action.extraValue?.experimentId ?: "",
                action.extraValue?.variationId ?: ""
            )
        }
    }

    private fun trackSubCategoryCollapse() {
        trackCategoryPath(null, getString(R.string.ev_sub_cat_collapse))
    }

    /**
     * Needs breadcrumbs from the latest goods result and does nothing without them. When
     * categories can change, the new (position, name) pair is appended to the full crumb trail.
     * Otherwise only the last crumb's name is sent as the path, and nothing is sent if that name
     * is null.
     */
    private fun trackCategoryPath(position: String?, name: String) {
        val crumbs = getCategoryCrumbs() ?: return
        if (mClassificationViewModel.canChange) {
            val list = crumbs.toMutableList()
            list.add(Pair(position, name))
            EventTracker.trackBreadcrumbs(list)
        } else {
            val last = crumbs.lastOrNull()
            if (last != null) {
                val categoryName = last.first
                if (categoryName != null) {
                    EventTracker.trackCategoryPath(
                        getString(R.string.ev_loc_home_category),
                        listOf(categoryName),
                        listOf(Pair(position, name))
                    )
                }
            }
        }
    }

    // fills the rest of the screen with a spacer when the goods do not reach the bottom
    private fun updateBottomSpace() {
        // Removes any previous spacer first, so every early return below leaves the list without
        // one.
        mBottomAdapter.submitList(null)
        if (!isAdded) {
            return
        }
        // With no attached children there is nothing to measure.
        if (binding.rv.childCount <= 0) {
            return
        }
        // No spacer is added while more pages can still load.
        if (mClassificationViewModel.isLoadMoreEnabled) {
            return
        }
        // Sums the heights of the attached child views from the goods start index up to the last
        // child.
        val start = getGoodsStartPosition()
        val last = binding.rv.childCount - 1
        var contentHeight = 0
        for (index in start..last) {
            val child = binding.rv.getChildAt(index)
            if (child != null) {
                // In double-row mode the first and last child are counted by themselves, and in
                // between only children at an odd offset from start are counted, plus 20 dp, so
                // each two-card row counts once. For example, with start 2 and last 7, children 2,
                // 3, 5 and 7 are counted. Single-column mode adds 1 dp per child.
                if (DisplayModeStore.getDisplayMode() == ListLayoutMode.DoubleRow.code) {
                    if (index == start || index == last) {
                        contentHeight += child.measuredHeight
                    } else if ((index - start) % 2 == 1) {
                        contentHeight += child.measuredHeight + DisplayUtil.dpToPx(20)
                    }
                } else {
                    contentHeight += child.measuredHeight + DisplayUtil.dpToPx(1)
                }
            }
        }
        var listHeight = binding.rv.measuredHeight
        // From the home screen the filter bar's height is subtracted from the room available;
        // runSafely wraps that read.
        if (mClassificationViewModel.isFromHome) {
            runSafely { listHeight -= binding.filterAdvanceBar.measuredHeight }
        }
        // Content taller than the list needs no spacer. Otherwise the spacer fills the gap: a 1800
        // px list with 1200 px of content gets a 600 px spacer.
        if (contentHeight > listHeight) {
            return
        }
        mBottomAdapter.submitList(listOf(BottomSpaceItem(listHeight - contentHeight)))
    }

    private fun trackSubCategoryMore() {
        trackCategoryPath(null, getString(R.string.ev_sub_cat_more))
    }

    /**
     * Adds nothing to the base onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Wires one adapter's callbacks. Each lambda captures that adapter, so content lookups use its
     * own current list.
     */
    private fun setupAdapter(classificationAdapter: ClassificationAdapter) {
        classificationAdapter.setScrollCallback(mScrollCallback)
        classificationAdapter.setOnActionClick { action ->
            trackMdiv(action)
            val currentActivity = activity
            if (currentActivity != null) {
                PageType.navigate(currentActivity, action, caller = ClassificationFragment::class.java.simpleName)
            }
        }
        // A click is resolved by row and column in this adapter's list; a null result or action is
        // ignored. For GoodsInfo actions, the image and title are saved and the image is preloaded
        // before navigating.
        classificationAdapter.setOnContentClick { row, column ->
            val result = mClassificationViewModel.getContentInfo(classificationAdapter.currentList, row, column)
            if (result != null) {
                val action = result.action
                if (action != null) {
                    trackMdiv(action)
                    if (action.type == PageType.GoodsInfo.code) {
                        val contentImage = result.contentImage ?: ""
                        GoodsInfoPreload.save(action.value, contentImage, result.title.toString())
                        GoodsInfoPreload.preloadImage(context, contentImage)
                    }
                    PageType.navigate(requireContext(), action, caller = ClassificationFragment::class.java.simpleName)
                }
            }
        }
        // Asks the view model for sales figures; the answer comes back through totalSalesLive.
        classificationAdapter.setOnTalleZo { columnType, goodsCodeList ->
            mClassificationViewModel.loadTotalSales(columnType, goodsCodeList)
        }
        // Same packaging as playVod, except only content.action is serialized. If that action is
        // null, no extraData is set and the serialized value is JSON null.
        classificationAdapter.setOnVodClick { content ->
            val list = mutableListOf<ExtraDataResult>()
            list.add(ExtraDataResult(null, content.title?.toString(), content.vodUrl))
            content.action?.extraData = list
            val currentActivity = activity
            if (currentActivity != null) {
                PageType.navigate(
                    currentActivity,
                    ActionResult(PageType.PlayVod.code, JsonUtils.getGson().toJson(content.action)),
                    caller = ClassificationFragment::class.java.simpleName
                )
            }
        }
        classificationAdapter.setOnHeightChanged { height ->
            mItemHeight = height
        }
    }

    /**
     * Tracks a category click by its 1-based index in the current result's category list: the
     * third entry is sent as "3". A missing list, an entry not in the list, or a null name sends
     * nothing.
     */
    private fun trackCategoryClick(result: CategoryCrumbsResult) {
        val categoryList = mClassificationViewModel.goodsLive.value?.second?.rtnGoodsData?.categoryList ?: return
        val index = categoryList.indexOf(result)
        if (index == -1) {
            return
        }
        val categoryName = result.categoryName ?: return
        trackCategoryPath((index + 1).toString(), categoryName)
    }

    /**
     * Only an explicit true with no confirmed adult limit launches the screen, and it goes through
     * mLoginResult so the outcome is handled there; null and false do nothing.
     */
    private fun checkAdultLimit(isAdult: Boolean?) {
        if (isAdult == true && !AdultState.isLimitConfirmed) {
            mLoginResult.launch(Intent(requireContext(), AdultLimitActivityV2::class.java))
        }
    }

    /**
     * Picks the screen name from the category level; a level matching none of the four labels
     * records nothing.
     */
    private fun trackCategoryScreen() {
        when (mClassificationViewModel.cateLevel) {
            CategoryLevel.Tooth.label -> GaTracker.trackCategoryScreen(
                stringOf(R.string.ga_view_category_main),
                mClassificationViewModel.categoryCode
            )
            CategoryLevel.Bigclass.label -> GaTracker.trackCategoryScreen(
                stringOf(R.string.ga_view_category_home),
                mClassificationViewModel.categoryCode
            )
            CategoryLevel.Mediumclass.label -> GaTracker.trackCategoryScreen(
                stringOf(R.string.ga_view_category_medium),
                mClassificationViewModel.categoryCode
            )
            CategoryLevel.Smallclass.label -> GaTracker.trackCategoryScreen(
                stringOf(R.string.ga_view_category_small),
                mClassificationViewModel.categoryCode
            )
        }
    }

    /**
     * For adult goods without age verification, opens the limit screen with path 1 and does not
     * run the block; in every other case it runs the block at once.
     */
    private fun checkAdultVerify(isAdult: Boolean?, block: () -> Unit) {
        if (isAdult == true && !AdultState.isAgeVerified) {
            openAdultLimit(1)
        } else {
            block()
        }
    }

    /**
     * Runs once, while the fragment is visible and mCollapse is still true, and clears the flag
     * before any work. It records the category screen, RTB goods codes, a content-view event in
     * TWD with the RTB ID, ad tracking, and a store visit. The store visit uses the category code
     * for brand categories and NO_CATEGORY otherwise.
     */
    private fun trackPageView() {
        if (userVisibleHint && mCollapse) {
            mCollapse = false
            val currentContext = context
            if (currentContext != null) {
                if (activity is ClassificationActivityV2) {
                    mSearchGoodsViewModel.setCateLevel(mClassificationViewModel.goodsParameter.cateLevel ?: "")
                }
                trackCategoryScreen()
                val goodsCodes = RtbTracker.toGoodsCodes(mClassificationViewModel.goodsInfoList)
                if (goodsCodes.isNotEmpty()) {
                    RtbTracker.track(goodsCodes)
                }
                if (mClassificationViewModel.shouldTrackRtb) {
                    // The triple is (goods codes, count, price); price goes to send while the
                    // other two build the event.
                    val (codes, count, price) = mClassificationViewModel.rtbTrackData
                    ContentViewEvent(currentContext, codes.toTypedArray(), count, "product", "TWD").send(price)
                    mClassificationViewModel.setRtbId(
                        String.format(
                            stringOf(R.string.rtb_id_format_1param),
                            "category2",
                            mClassificationViewModel.categoryCode
                        )
                    )
                    AdTracker.trackCategory(currentContext, mClassificationViewModel.goodsInfoList)
                }
                if (mClassificationViewModel.isBrandCategory) {
                    MarCoTracker.track(
                        MarCoTracker.EventType.VisitStore,
                        null,
                        MarCoProductInfo(null, null, mClassificationViewModel.categoryCode)
                    ) { url, marCoEventParam, brandNo ->
                        mClassificationViewModel.sendMarCoEvent(url, marCoEventParam, brandNo)
                    }
                } else {
                    MarCoTracker.track(
                        MarCoTracker.EventType.VisitStore,
                        null,
                        MarCoProductInfo(null, null, MarCoTracker.NO_CATEGORY)
                    ) { url, marCoEventParam, brandNo ->
                        mClassificationViewModel.sendMarCoEvent(url, marCoEventParam, brandNo)
                    }
                }
            }
        }
    }

    /**
     * Does nothing if no purchase dialog has been opened yet.
     */
    fun updatePurchaseType(type: PurchaseType) {
        mPurchaseDialog?.updatePurchaseType(type)
    }

    /**
     * Waits for the list's next layout pass and removes the listener at once, so the guide is
     * shown from only one layout pass.
     */
    private fun showPushGuide(anchor: View) {
        binding.rv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.rv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                GuideManager.show(this@ClassificationFragment, "pushFeature", true, block = { anchor })
            }
        })
    }

    /**
     * Re-applies the open or closed state of the advance panel to the host using the current
     * category-bar flag.
     */
    fun refreshAdvanceState() {
        onAdvanceToggle(mCategoryShowing)
    }

    fun reloadKeywordHint() {
        loadKeywordHint()
    }

    /**
     * Only MemberActivity hosts are checked; in any other host neither callback runs.
     */
    private fun checkLogin(onLogin: () -> Unit, onNotLogin: () -> Unit = {}) {
        val currentActivity = activity
        if (currentActivity != null && currentActivity is MemberActivity) {
            if (currentActivity.isLogin()) {
                onLogin()
            } else {
                onNotLogin()
            }
        }
    }

    /**
     * Because the header adapter is first in the ConcatAdapter, a BrandItem's index in its list is
     * also its adapter position. The guide needs a non-empty brand list, a laid-out item view and
     * the first brand view inside it; if any is missing, no guide is shown.
     */
    private fun showBrandGuide(list: List<ListItem>) {
        val index = list.indexOfFirst { it is BrandItem }
        if (index < 0) {
            return
        }
        val brandItem = list.getOrNull(index) as? BrandItem ?: return
        if (brandItem.brands.isEmpty()) {
            return
        }
        val itemView = binding.rv.layoutManager?.findViewByPosition(index) ?: return
        val itemBinding = ItemClassificationBrandBinding.bind(itemView)
        val firstView = itemBinding.rvBrand.layoutManager?.findViewByPosition(0)
        if (firstView != null) {
            GuideManager.show(this, "trackBrand_5.36.0", false, block = { firstView })
        }
    }

    /**
     * Stops and hides the shimmer only when it is running; otherwise its visibility is left as it
     * is.
     */
    private fun stopAndHideShimmer() {
        binding.shimmer.apply {
            if (isShimmerStarted) {
                stopShimmer()
                gone()
            }
        }
    }

    /**
     * Animates the grid height from mOldHeight to mAnimatorHeight over mMoveToolbarLimit
     * milliseconds. At the start it scrolls the grid to the top, turns the arrow back from 180 to
     * 0 degrees and restores the "more" label. Only at the end is the bar hidden, the flag cleared
     * and the host told the panel is closed, so a cancelled animation leaves the flag set.
     */
    private fun collapseCategoryBar() {
        if (!mCategoryShowing) {
            return
        }
        val animator = ValueAnimator.ofInt(mOldHeight, mAnimatorHeight)
        animator.duration = mMoveToolbarLimit.toLong()
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { valueAnimator ->
            val height = valueAnimator.animatedValue as Int
            binding.rvCategory.layoutParams.height = height
            binding.rvCategory.requestLayout()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                binding.layoutCategoryBar.gone()
                mCategoryShowing = false
                onAdvanceToggle(false)
            }

            override fun onAnimationStart(animation: Animator) {
                binding.rvCategory.smoothScrollToPosition(0)
                RotateAnimUtil.rotate(binding.ivArrow, 180, 0, mMoveToolbarLimit)
                binding.tvMore.text = stringOf(R.string.categories_menu_more)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }

    /**
     * Copies the view model's filter state into the advance layout (including its visibility) and
     * into the filter layout (dialog data, hot view, publishing view, row icon and initial filter
     * data).
     */
    private fun updateFilter() {
        binding.advanceLayout.apply {
            setInitLayoutClassification(
                mClassificationViewModel.advanceInitData,
                binding.filterLayout.advanceHelper
            )
            if (mClassificationViewModel.isAdvanceHidden) {
                gone()
            } else {
                visible()
            }
        }
        binding.filterLayout.apply {
            updateAdvanceFullScreenDialogView(
                mClassificationViewModel.getAdvanceData(),
                false,
                mClassificationViewModel.getFilterData()
            )
            if (mClassificationViewModel.isHotVisible) {
                showHotView()
            } else {
                hideHotView()
            }
            setPublishingView(mClassificationViewModel.publishingData)
            setSyncFilterBarRowIcon(DisplayModeStore.getDisplayMode())
            setInitFilterLayoutData(
                mClassificationViewModel.getAdvanceData(),
                false,
                mClassificationViewModel.isCategoryFilter
            )
        }
    }

    /**
     * In HomeActivityV2, opening hides the bottom navigation and also collapses the toolbar while
     * the category grid is expanded; closing shows the navigation again. Both host types get a
     * callback that collapses the category grid and the advance layout; other hosts are not told.
     */
    private fun onAdvanceToggle(isOpen: Boolean) {
        val currentActivity = activity
        if (currentActivity != null) {
            if (currentActivity is HomeActivityV2) {
                if (isOpen) {
                    if (mCategoryShowing) {
                        currentActivity.collapseToolbar()
                    }
                    currentActivity.hideBottomNavigation()
                } else {
                    currentActivity.showBottomNavigation()
                }
                currentActivity.setAdvanceOpened(isOpen) {
                    collapseCategoryBar()
                    binding.advanceLayout.collapse()
                }
            }
            if (currentActivity is ClassificationActivityV2) {
                currentActivity.setAdvanceOpened(isOpen) {
                    collapseCategoryBar()
                    binding.advanceLayout.collapse()
                }
            }
        }
    }

    private fun loadKeyword() {
        mClassificationViewModel.loadKeywordForCategory()
    }

    /**
     * Smoothly scrolls so the first goods item snaps to the top and, when asked, shows the filter
     * bar once scrolling stops. With isScroll false it only hides the filter bar. It does nothing
     * without a context.
     */
    private fun scrollToGoods(isScroll: Boolean, isShowFilterBar: Boolean = false) {
        val currentContext = context ?: return
        if (isScroll) {
            val layoutManager: RecyclerView.LayoutManager = mLayoutManager
            val position = getGoodsStartPosition()
            val smoothScroller = object : LinearSmoothScroller(currentContext) {
                override fun getVerticalSnapPreference(): Int = SNAP_TO_START

                override fun onStop() {
                    super.onStop()
                    if (isShowFilterBar) {
                        binding.filterAdvanceBar.visible()
                    }
                }
            }
            smoothScroller.targetPosition = position
            layoutManager.startSmoothScroll(smoothScroller)
        } else {
            binding.filterAdvanceBar.gone()
        }
    }

    private fun getActionResult(): ActionGoodsListResult? {
        val bundle = arguments
        return bundle?.getParcelable("bundle_parameter")
    }

    /**
     * Turns each crumb into a pair that holds the category name in both slots. Returns null until
     * a goods result with crumbs has arrived.
     */
    private fun getCategoryCrumbs(): List<Pair<String?, String?>>? {
        val categoryCrumbs =
            mClassificationViewModel.goodsLive.value?.second?.rtnGoodsData?.categoryCrumbs ?: return null
        return categoryCrumbs.map { Pair(it.categoryName, it.categoryName) }
    }

    /**
     * The first goods position is the header count plus the level-2 rows when there are any, else
     * the header count plus the RTB adapter's own headers. For example, 1 header, no level-2 rows
     * and 2 RTB headers give 3.
     */
    private fun getGoodsStartPosition(): Int {
        return if (mGoodsAdapter.currentList.size > 0) {
            mGoodsDefaultAdapter.currentList.size + mGoodsAdapter.currentList.size
        } else {
            mGoodsDefaultAdapter.currentList.size + mRtbAdapter.getHeaderCount()
        }
    }

    private fun getFilterListV2(): List<Parcelable> {
        val bundle = arguments
        return bundle?.getParcelableArrayList<Parcelable>("bundle_filter_list_v2") ?: emptyList()
    }

    private fun getGoodsDataParameter(): GoodsDataParameter? {
        val bundle = arguments
        return bundle?.getParcelable("bundle_goods_data_parameter")
    }

    /**
     * Tracks only when visible. In HomeActivityV2 it tracks when the view model has a level. In
     * other hosts it uses the shared search view model's level and also clears mCollapse, and
     * skips the A/B page view for a restored view model.
     */
    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            if (activity is HomeActivityV2) {
                if (StringUtil.isNotEmpty(mClassificationViewModel.cateLevel)) {
                    trackCategoryScreen()
                }
                if (mClassificationViewModel.isRecommend) {
                    GaTracker.trackAbTestPageView()
                }
            } else {
                if (StringUtil.isNotEmpty(mSearchGoodsViewModel.cateLevel)) {
                    trackCategoryScreen()
                    mCollapse = false
                }
                if (!mClassificationViewModel.isRestored && mClassificationViewModel.isRecommend) {
                    GaTracker.trackAbTestPageView()
                }
            }
        }
    }

    /**
     * Only ClassificationActivityV2 shares its request data; any other host gets a new default
     * object.
     */
    private fun getGoodsListRequestData(): GoodsListRequestData {
        val currentActivity = activity
        if (currentActivity != null && currentActivity is ClassificationActivityV2) {
            return mSearchGoodsViewModel.goodsListRequestData
        }
        return GoodsListRequestData()
    }

    fun getSearchTrackParameters(): SearchTrackParameters {
        return mClassificationViewModel.searchTrackParameters
    }

    /**
     * The view-model flags and local filter data are set before the views are built. Observers are
     * registered before loadData so the first emissions reach the adapters, and the filter
     * listeners are attached after loading starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventTracker.trackScreen(stringOf(R.string.ga_view_goodscategory))
        mClassificationViewModel.isFromShortcut = activity is ClassificationActivityV2
        mClassificationViewModel.mLocalData = getFilterListV2().toList()
        initView()
        observeData()
        loadData()
        initFilter()
        if (mClassificationViewModel.isFromHome) {
            loadKeywordHint()
        }
    }

    /**
     * Tracks only when the fragment is already resumed; otherwise onResume does the tracking when
     * it runs.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isResumed && isVisibleToUser) {
            trackCategoryScreen()
        }
    }

    fun getShortShareUrlRequestData(): ShortShareUrlParam.ShortShareUrlRequestData {
        return mClassificationViewModel.shortShareUrlRequestData
    }

    /**
     * Scroll callback for a ListScrollListener. It enables swipe refresh only at the very top,
     * loads the next page when allowed, and when scrolling stops it may bring the stored anchor
     * view into view for the push-feature guide.
     */
    private class ListScrollCallback(private val fragment: ClassificationFragment) :
        scroll.ListScrollListener.Callback {
        override fun onScrollChanged() {
            if (fragment.classificationViewModel.canRefresh()) {
                // Swipe refresh is enabled only when the scroll offset is 0 and the first child's
                // top is not above the list.
                val topRowVerticalPosition =
                    if (fragment.binding.goodsList.childCount == 0) 0 else fragment.binding.goodsList.getChildAt(
                        0
                    ).top
                val verticalScrollOffset =
                    fragment.binding.goodsList.computeVerticalScrollOffset()

                fragment.binding.swipeRefresh.isEnabled =
                    verticalScrollOffset == 0 && topRowVerticalPosition >= 0
            }
            fragment.onScrollTracking()
        }

        override fun onLoadMore() {
            if (fragment.classificationViewModel.canLoadMore()) {
                fragment.onTrackCategoryView()
                fragment.classificationViewModel.loadGoodsList(true, isScrolling = true)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            fragment.onScrollPageRange(
                newState,
                fragment.gridLayoutManager.findLastVisibleItemPosition()
            )
            // 滑動狀態異動
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val context = fragment.requireContext()
                val featureDiscoveryHelper = FeatureDiscoveryHelper(context)

                // Returns without scrolling when the feature-discovery helper says this guide
                // should not be shown.
                if (!featureDiscoveryHelper.shouldShowFeature(
                        "pushFeature2Timestamp_5.35.0"
                    )
                ) {
                    return
                }

                val anchorView = fragment.anchorView ?: return

                // In page mode 1 the anchor's position is shifted up by one: an anchor at adapter
                // position 8 scrolls to 7.
                val offset = if (fragment.classificationViewModel.pageMode == 1) 1 else 0
                val position =
                    fragment.binding.goodsList.getChildAdapterPosition(anchorView) - offset

                fragment.gridLayoutManager.scrollToPositionWithOffset(
                    position,
                    0
                )

                fragment.onAddLayoutListener(anchorView)
            }
        }
    }

    /**
     * Binds the scroll callback to its listener without adding any behaviour.
     */
    private class ListAdapterWrapper(listScrollCallback: ListScrollCallback) :
        scroll.ListScrollListener(listScrollCallback)

    /**
     * Groups small function objects. Each holds the fragment and turns one adapter or view event
     * into a view-model, navigation or animation step.
     */
    private class ClassificationCallbacks(private val fragment: ClassificationFragment) {
        private class RetryCallback(private val fragment: ClassificationFragment) :
            Function0<Unit> {
            override fun invoke() {
                // A retry only marks the view model as refreshing; loading follows from that
                // state.
                fragment.classificationViewModel.setRefreshing(true)
            }
        }

        private class ShowClickedScrollCallback(private val fragment: ClassificationFragment) :
            Function3<Boolean, Int, String, Unit> {
            /**
             * Stores the page type as the total page, follows the collapsed state with the loading
             * flag, and only when collapsed highlights and scrolls the crumbs.
             */
            override fun invoke(isCollapsed: Boolean, pageType: Int, last: String) {
                fragment.classificationViewModel.setTotalPage(pageType)
                fragment.setLoading(isCollapsed)

                if (isCollapsed) {
                    fragment.binding.categoryCrumbs
                        .showClickedAndScrollX(pageType, last)
                }
            }
        }

        private class ScrollPositionCallback(private val fragment: ClassificationFragment) :
            Function1<Int, Unit> {
            override fun invoke(newPosition: Int) {
                fragment.classificationViewModel.setTotalPage(newPosition)
                fragment.binding.categoryCrumbs.setScrollToStartX(newPosition)
            }
        }

        /**
         * The click time lives in a shared LongRef so every listener built with it throttles
         * together. The check is strictly greater than the interval: with an interval of 500 and a
         * last click at 1000, a click at 1500 is ignored and one at 1501 collapses and animates
         * the category bar.
         */
        private class ClickThrottleListener(
            private val lastClickTime: LongRef,
            private val interval: Long,
            private val fragment: ClassificationFragment
        ) : View.OnClickListener {
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()

                if (currentTime - lastClickTime.element > interval) {
                    with(fragment) {
                        onCollapseCategory()
                        onAnimateCategoryBar()
                    }
                    lastClickTime.element = currentTime
                }
            }
        }

        private class RefreshStateCallback(private val fragment: ClassificationFragment) :
            Function1<Boolean, Unit> {
            /**
             * Swipe refresh is switched off while refreshing; turning it back on is left to
             * onScrollChanged.
             */
            override fun invoke(newRefreshing: Boolean) {
                fragment.setLoading(newRefreshing)

                if (newRefreshing) {
                    fragment.binding.swipeRefresh.isEnabled = false
                }
            }
        }

        private class ItemSelectedCallback(private val fragment: ClassificationFragment) :
            Function1<SearchSortType, Unit> {
            override fun invoke(it: SearchSortType) {
                // Shows loading before applying the chosen sort code.
                fragment.setLoading(true)
                fragment.classificationViewModel.applySort(sortType = it.code)
            }
        }

        private class ActionResultCallback(private val fragment: ClassificationFragment) :
            Function1<ActionResult, Unit> {
            /**
             * Navigates only when the fragment has an activity.
             */
            override fun invoke(it: ActionResult) {
                fragment.activity?.let { activity ->
                    PageType.navigator.navigateWithUpdateCheck(
                        activity,
                        actionResult = it,
                        originTag = ClassificationFragment::class.java.simpleName
                    )
                }
            }
        }

        private class AdvanceFlowCallback(private val fragment: ClassificationFragment) :
            Function0<Unit> {
            /**
             * Shows loading first, then fills the advance dialog in a deferred task.
             */
            override fun invoke() {
                with(fragment) {
                    setLoading(true)
                    runDelayed(task = AdvanceDialogCallback(fragment))
                }
            }

            private class AdvanceDialogCallback(private val fragment: ClassificationFragment) :
                Function0<Unit> {
                override fun invoke() {
                    fragment.binding.advanceDialog.setAdvanceDialogViewData(
                        fragment.classificationViewModel.goodsListType,
                        needGuide = false,
                        isFirstLoad = fragment.classificationViewModel.isFirstLoad
                    )
                }
            }
        }

        private class PushFeatureCallback(private val fragment: ClassificationFragment) :
            Function1<String, Unit> {
            override fun invoke(url: String) {
                Navigator.GoodsNavigator.openGoodsPushFeature(
                    fragment.activity,
                    GoodsPushFeature(promoUrl = url)
                )
            }
        }

        private class ActionResultDialogCallback(private val fragment: ClassificationFragment) :
            Function1<ActionResult, Unit> {
            override fun invoke(it: ActionResult) {
                val activity = fragment.activity ?: return
                PageType.navigator.navigateWithUpdateCheck(
                    activity,
                    actionResult = it,
                    originTag = ClassificationFragment::class.java.simpleName
                )
            }
        }

        private class BrandClickCallback(private val fragment: ClassificationFragment) :
            Function2<String, String, Unit> {
            /**
             * A logged-in user toggles tracking for the brand and sends a labelled event; anyone
             * else is sent to the login flow.
             */
            override fun invoke(brandCode: String, brandName: String) {
                if (fragment.checkUserLoggedIn()) {
                    fragment.classificationViewModel.toggleBrandTrack(brandCode)
                    AnalyticsTracker.sendLabeledEvent(
                        message = fragment.getStringWithArg(
                            R.string.ev_brand_track_brands,
                            brandName
                        ),
                        category = fragment.getStringFromRes(R.string.ga_category_brand_track),
                        action = fragment.getStringFromRes(R.string.ga_action_click)
                    )
                } else {
                    fragment.onLoginRequired()
                }
            }
        }

        private class ViewClickCallback(private val fragment: ClassificationFragment) :
            Function1<View, Unit> {
            /**
             * Stores the view that ListScrollCallback later scrolls to and anchors the guide on.
             */
            override fun invoke(start: View) {
                fragment.anchorView = start
            }
        }

        /**
         * Handles add-to-cart: it records an A/B cart event when the view model allows it, then
         * runs the adult and login checks behind runWithLogin before the goods reach the cart.
         */
        private class GoodsAddToCartCallback(
            private val fragment: ClassificationFragment,
            private val callbacks: ClassificationCallbacks
        ) : Function2<GoodsInfoListResult, GoodsDetailActivity.TransitionParameter?, Unit> {
            override fun invoke(
                it: GoodsInfoListResult,
                transitionParameter: GoodsDetailActivity.TransitionParameter?
            ) {
                fragment.apply {
                    // 購物車埋點
                    if (classificationViewModel.canTrackCart()) {
                        AnalyticsTracker.sendAbTestEvent(
                            getStringFromRes(R.string.abtest_category_app_recommend),
                            AnalyticsTracker.ActionType.CART,
                            "${it.goodsCode}_加入購物車(${RemoteConfigManager.groupLabel})",
                            "${callbacks::class.java.simpleName} 加入購物車"
                        )
                    }

                    runWithLogin(
                        AdultLimitCheckCallback(it, fragment)
                    )
                }
            }

            /**
             * A null isAdultLimit is treated like true, so unknown goods also require login: null
             * with a logged-out user goes to onLoginRequired. Otherwise the adult-limit check runs
             * with AddToCartCallback as the step to take once it is satisfied.
             */
            private class AdultLimitCheckCallback(
                private val result: GoodsInfoListResult,
                private val fragment: ClassificationFragment
            ) : Function0<Unit> {
                override fun invoke() {
                    fragment.apply {
                        val isAdultLimit = result.isAdultLimit

                        if ((isAdultLimit == null || isAdultLimit) && !checkUserLoggedIn()) {
                            onLoginRequired()
                            return
                        }

                        onAdultLimitCheck(
                            isAdultLimit = result.isAdultLimit,
                            onStatisfied = AddToCartCallback(result, fragment)
                        )
                    }
                }

                /**
                 * Skips everything when the goods code is null. It sets the view model's action
                 * (an empty ActionResult when none) before adding the goods to the cart, then
                 * tracks the selection.
                 */
                private class AddToCartCallback(
                    private val result: GoodsInfoListResult,
                    private val fragment: ClassificationFragment
                ) : Function0<Unit> {
                    override fun invoke() {
                        fragment.apply {
                            result.goodsCode?.let { goodsCode ->
                                classificationViewModel.actionResult = result.action ?: ActionResult()
                                purchaseViewModel.addGoodsToCart(goodsCode)
                                AnalyticsTracker2.trackSelectContent(
                                    view = getStringFromRes(R.string.ga_view_goodscategory),
                                    action = getStringFromRes(R.string.ga_action_add_cart),
                                    label = goodsCode
                                )
                            }
                        }
                    }
                }
            }
        }

        private class CategoryCrumbsCallback(private val fragment: ClassificationFragment) :
            Function1<CategoryCrumbsResult, Unit> {
            /**
             * Records the crumb selection, then opens it through openClassification with the
             * current goods parameter.
             */
            override fun invoke(it: CategoryCrumbsResult) {
                fragment.onCategoryCrumbSelected(it)
                ClassificationFragment.openClassification(
                    fragment.context,
                    it.action,
                    fragment.classificationViewModel.goodsParameter
                )
            }
        }

        private class CategoryExpandCallback(private val fragment: ClassificationFragment) :
            Function2<CategoryBarWrapperV2, Int, Unit> {
            /**
             * Expands the category grid: it scrolls the list to the top, hides the bar, submits
             * the items, sets the grid to the current height once they commit, measures the full
             * content height and animates up to a capped start height.
             */
            override fun invoke(categoryBarWrapper: CategoryBarWrapperV2, currentHeight: Int) {
                with(fragment) {
                    onBeforeCategoryExpand()
                    isFilterExpanded = true
                    onSetCategoryBarExpanded(true)
                    binding.goodsList.scrollToPosition(0)
                    binding.layoutCategoryBar.hide()

                    extraAdapter.submitList(categoryBarWrapper.items) {
                        setCategoryBarHeight(currentHeight)
                    }

                    targetHeight = currentHeight

                    // Only ClassificationActivityV2 moves the bar down, by the selected index plus
                    // 10 dp.
                    if (activity is ClassificationActivityV2) {
                        (binding.layoutCategoryBar.layoutParams as? FrameLayout.LayoutParams)?.let {
                            it.topMargin =
                                selectedIndex + dimens.ViewUtils.dp(10f).toInt()
                            binding.layoutCategoryBar.layoutParams = it
                        }
                    }

                    // Exact width with unspecified height measures the grid's full content height.
                    binding.categoryList.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            binding.swipeRefresh.width,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val layoutManager = binding.categoryList.layoutManager
                    // Get the height of the first item view.
                    val itemHeight =
                        layoutManager?.findViewByPosition(0)?.measuredHeight

                    // 分類列表最大高度：七個半 category item 高（含間距）
                    val maxHeight = itemHeight?.run {
                        (this + dimens.ViewUtils.dp(10f)) * 7 + this / 2
                    } ?: 0f

                    // The grid opens at the cap when grid plus header would be taller than the
                    // cap, and otherwise at the grid's measured height.
                    val startHeight =
                        if ((binding.categoryList.measuredHeight + binding.categoryHeader.measuredHeight) > maxHeight) {
                            maxHeight.toInt()
                        } else {
                            binding.categoryList.measuredHeight
                        }
                    setStartHeight(startHeight)
                    val animator = ValueAnimator.ofInt(currentHeight, startHeight)
                    animator.duration = animationDuration
                    animator.interpolator = DecelerateInterpolator()

                    // Update the layout to reflect the animation
                    animator.addUpdateListener { updateHeightFromAnimator(it) }

                    // Set callbacks to update other UI elements when the animation starts
                    animator.addListener(CategoryCollapseAnimatorListener(fragment))
                    animator.start()
                }
            }

            /**
             * Sets the height without requesting layout; the animation that follows requests
             * layout on each frame.
             */
            private fun setCategoryBarHeight(height: Int) {
                fragment.binding.categoryList.layoutParams.height = height
            }

            /**
             * Frames that arrive after the view is destroyed are ignored.
             */
            private fun updateHeightFromAnimator(animator: ValueAnimator) {
                if (fragment.view == null) return

                fragment.binding.categoryList.layoutParams.height = animator.animatedValue as Int
                fragment.binding.categoryList.requestLayout()
            }

            /**
             * At the start it switches the label to "collapse" and rotates the arrow from 0 to 180
             * degrees; the end, cancel and repeat events do nothing.
             */
            private class CategoryCollapseAnimatorListener(private val fragment: ClassificationFragment) :
                Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    fragment.binding.collapseText.text =
                        fragment.getStringFromRes(R.string.categories_menu_collapse)
                    ViewRotator.rotateView(
                        fragment.binding.arrowIcon,
                        0,
                        180,
                        fragment.animationDuration
                    )
                }

                override fun onAnimationEnd(animator: Animator) = Unit

                override fun onAnimationCancel(animator: Animator) = Unit

                override fun onAnimationRepeat(animator: Animator) = Unit
            }
        }
    }

    companion object {
        /**
         * The argument keys match the ones the getters read. The filter list is copied into an
         * ArrayList so it can go into the Bundle.
         */
        fun newInstance(
            isFromApi: Boolean,
            param: GoodsDataParameter,
            action: ActionGoodsListResult,
            filterListV2: List<Parcelable>
        ): ClassificationFragment {
            val fragment = ClassificationFragment()
            fragment.arguments = bundleOf(
                "bundle_goods_data_parameter" to param,
                "bundle_is_from_api" to isFromApi,
                "bundle_parameter" to action,
                "bundle_filter_list_v2" to ArrayList(filterListV2)
            )
            return fragment
        }

        /**
         * Does nothing when the context or the action is null. Non-Classification actions go
         * through PageType.navigate, and Classification actions go through the router with the
         * given goods parameter.
         */
        fun openClassification(context: Context?, result: ActionResult?, goodsDataParameter: GoodsDataParameter) {
            if (context == null) {
                return
            }
            if (result == null) {
                return
            }
            if (result.type != PageType.Classification.code) {
                PageType.navigate(context, result, caller = ClassificationFragment::class.java.simpleName)
            } else {
                Router.Classification.open(context, result, goodsDataParameter)
            }
        }
    }
}
