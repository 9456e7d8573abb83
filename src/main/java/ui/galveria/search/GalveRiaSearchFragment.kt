/*
 * Runs a goods search screen inside GalveRiaActivity. onViewCreated passes the category code,
 * brand flag and the activity's current search parameter to GalveRiaSearchViewModel, wires the
 * list, filter and advance-panel listeners, then starts the first search. Later pages load through
 * the end-of-list scroll listener or the adapter's loading callback. LiveData observed against the
 * view lifecycle redraws the category grid, breadcrumbs and purchase dialog. A MotionLayout slides
 * the filter and category bar with the list, and the scroll listener, transition listener and
 * updateMotionState set its progress and enabled transitions. The category bar can grow into a
 * taller outside grid; animateCategoryBar shrinks it back using the heights stored when it opened.
 */
package ui.galveria.search

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.ExtraDataResult
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult
import com.dorviria.mobile.domain.data.model.goods.CategoryCrumbsResult
import com.dorviria.mobile.domain.data.model.goods.GoodsListResult
import com.dorviria.mobile.domain.data.model.goods.RtnGoodsListDataResult
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.domain.data.model.search.GroupFilterItem
import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchParam
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivityV2 as AdultLimitActivity
import com.dorviria.mobile.shoppingv2.android.modules.fivehours.GalveRiaActivity
import com.dorviria.mobile.shoppingv2.android.modules.fivehours.addressview.FiveHourActivityViewModel
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.advance.AdvanceLayout
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.filter.FilterLayout
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.galveria.GalveRiaSearchViewModel
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SpecialGoodsType
import com.dorviria.module.base.ui.MoMoErrorView
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import ads.AnalyticsTracker
import ads.AnalyticsTracker2
import app.widgets.ViewRotator
import argument.ArgumentDelegate
import app.view.CategoryAdapter
import app.view.GridSpacingDecoration
import app.home.model.CategoryBarWrapperV2
import goods.widgets.CategoryLevel
import goods.widgets.ClickableResultSpan
import app.binding.SearchFiveHourBinding
import app.util.toPx
import extensions.drawable
import extensions.formatStringOf
import extensions.makeGone as gone
import extensions.stringOf
import extensions.makeVisible as visible
import alarm.ActionResults
import alarm.Throttle
import kotlinx.coroutines.launch
import navigation.Navigator
import app.action.PageType
import scroll.EndlessScrollListener as InfiniteScrollListener
import searchbase.BaseSearchFragment
import goodslist.ui.SearchResultAdapter
import app.search.share.SearchSortType
import app.listener.BaseSearchViewModel.LoadState
import app.session.SessionManager
import app.util.dpToPx
import kotlin.text.isNullOrEmpty
import kotlin.text.isNullOrEmpty as isNullOrEmptyText
import app.ui2.ViewBindingBinder
import app.text.ConfirmDialogBuilder
import scroll.isAtTop

class GalveRiaSearchFragment : BaseSearchFragment(R.layout.search_five_hour) {

    /**
     * The binding is built through SearchFiveHourBinding's bind method, so it maps onto the view
     * made from R.layout.search_five_hour that the base fragment inflates.
     */
    private val bindingDelegate = ViewBindingDelegate(ViewBindingBinder(SearchFiveHourBinding::class.java)::bind)
    private val binding by bindingDelegate

    /**
     * Kept on the fragment, not the view, so it is built once per fragment instance and then
     * attached to each new RecyclerView in onViewCreated.
     */
    private lateinit var myScrollListener: RecyclerView.OnScrollListener

    /**
     * Height in pixels the outside category grid opens to. It is set in the see-more click
     * handler, and animateCategoryBar later animates from it.
     */
    private var currentHeight = 0
    /**
     * Height of the inline category bar when see-more was tapped; animateCategoryBar shrinks the
     * outside grid back to this value.
     */
    private var targetHeight = 0
    /**
     * Set to true when the outside grid opens and back to false only when its collapse animation
     * ends. While it is false, animateCategoryBar returns at once.
     */
    private var isCategoryExpanded: Boolean = false
    /**
     * Milliseconds used by both height animations and by the arrow rotation, so the arrow turns in
     * step with the grid.
     */
    private val animationDuration = 300

    /**
     * Used by onGoodsDetailOpen, which ignores a tap while isWithinInterval reports true, so
     * repeated taps do not open several detail pages.
     */
    private val throttle by lazy { Throttle() }
    /**
     * Shared with the hosting activity: it supplies the current search parameter and address data,
     * and it takes the scroll offsets this fragment forwards.
     */
    private val fiveHourViewModel by activityViewModels<FiveHourActivityViewModel>()
    /**
     * Built with the activity's default factory but scoped to this fragment.
     */
    override val viewModel by viewModels<GalveRiaSearchViewModel>(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    override val listAdapter by lazy { SearchResultAdapter(this) }
    /**
     * Read once from the arguments. A missing key, or a null stored by newInstance, gives false.
     */
    override val isBrand: Boolean by lazy { arguments?.getBoolean("bundle_key_is_brand", false) ?: false }
    override val loadMoreScrollListener = InfiniteScrollListener(this)
    /**
     * Falls back to SpecialGoodsType.NONE when no type was passed; it is forwarded unchanged to
     * every GalveRiaActivity.start call.
     */
    val searchType: SpecialGoodsType by lazy {
        arguments?.getParcelable<SpecialGoodsType>("bundle_key_search_type")
            ?: SpecialGoodsType.NONE
    }
    private val isHomePage: Boolean by lazy { arguments?.getBoolean("bundle_key_is_home_page", false) ?: false }
    /**
     * Empty when no category code was passed; pushFeatureKey and applyCategoryParam both read it.
     */
    private val cateCode by ArgumentDelegate("bundle_key_is_catecode", "")
    /**
     * Feeds the inline category bar, which shows only categoryState.getVisibleCategories().
     */
    private val categoryAdapter by lazy { CategoryAdapter() }
    /**
     * Feeds the outside grid, which receives the full categoryState.categoryItems when see-more is
     * tapped.
     */
    private val outsideCategoryAdapter by lazy { CategoryAdapter() }

    /**
     * Holds the latest category list from the view model so the inline bar and the outside grid
     * are filled from one source.
     */
    private val categoryState = CategoryBarWrapperV2(GoodsListResult())

    fun getSearchViewModel(): GalveRiaSearchViewModel = viewModel

    override val advanceLayout: AdvanceLayout get() = binding.searchAdvanceLayout

    override fun getHeaderLayout(): ConstraintLayout? = null

    override fun getFooterLayout(): ConstraintLayout? = null

    override val errorView: MoMoErrorView get() = binding.searchErrorLayout

    override val filterLayout: FilterLayout get() = binding.searchFilterLayout

    fun getInfiniteScrollListener(): InfiniteScrollListener = loadMoreScrollListener

    override val recyclerView: RecyclerView get() = binding.searchRv

    override val shimmer: ShimmerFrameLayout? get() = binding.shimmer

    fun getSearchAdapter(): SearchResultAdapter = listAdapter

    fun isBrandSearch(): Boolean = isBrand

    override fun isTopSearchEnabled(): Boolean = true

    /**
     * The next page is requested with the same brand flag as the first search.
     */
    override fun onLoadMore() {
        getSearchViewModel().launchSearch(LoadState.LoadMore, isBrandSearch())
    }

    /**
     * Picks between two keys. The second key is used when this fragment has a category code or the
     * activity's current parameter has none; only a blank argument together with a non-empty
     * activity category code gives the first key.
     */
    override val pushFeatureKey: String get() {
        return if (cateCode.isNotEmpty() || fiveHourViewModel.getCurrentSearchParam().data.cateCode.isNullOrEmptyText()) {
            "pushFeature2Timestamp_5.35.0"
        } else {
            "pushFeature1Timestamp_5.35.0"
        }
    }

    /**
     * A long press goes to the base behaviour only when a token is present and the session reports
     * a login; otherwise the login page opens, if the fragment still has an activity.
     */
    override fun onGoodsLongClick(data: GoodsInfoListResult) {
        if (SessionManager.getToken().isNotEmpty() && SessionManager.isLoggedIn()) {
            super.onGoodsLongClick(data)
        } else {
            activity?.let { ActionResults.navigateToLogin(it) }
        }
    }

    /**
     * Replaces the caller's extraData with a single entry holding the title and url, and turns on
     * auto-play. The whole action is then serialized with Gson into the value of a new PlayVod
     * action handed to the activity.
     */
    override fun onSpecSelected(url: String, title: String, action: ActionResult) {
        val extraData = ArrayList<ExtraDataResult>()
        extraData.add(ExtraDataResult(null, title, url))
        action.extraData = extraData
        action.extraValue = ExtraValueResult(isAutoPlay = true)
        (activity as? GalveRiaActivity)?.handleActionResult(
            ActionResult(PageType.PlayVod.code, Gson().toJson(action, ActionResult::class.java))
        )
    }

    override fun onGoodsDetailOpen(data: GoodsInfoListResult, transitionParameter: GoodsDetailActivity.TransitionParameter?) {
        // Taps that fall within the throttle interval are dropped before any navigation.
        if (throttle.isWithinInterval()) return

        // When isAdultLimited returns true, the age-check page opens with the goods data instead
        // of the detail page.
        if (isAdultLimited(data)) {
            AdultLimitActivity.start(activity, 0, data)
        } else {
            // Goods with no action are ignored. The action object from the list item is changed in
            // place below.
            val action = data.action ?: return
            // The type is overwritten so the action always opens the FiveHoursGoodsDetail page,
            // whatever type it carried.
            action.type = PageType.FiveHoursGoodsDetail.code
            // Copies extraValue with the current search keyword added. If the action had no
            // extraValue, this assigns null.
            action.extraValue = data.action?.extraValue?.copy(keyword = getSearchViewModel().searchKeyword)
            PageType.handleAction(
                activity,
                action,
                false, this@GalveRiaSearchFragment::class.java.simpleName,
                transitionParameter, null
            )
        }

    }

    /**
     * Each return to the foreground records a page view, chosen by trackSearchView.
     */
    override fun onResume() {
        super.onResume()
        trackSearchView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before launchSearch below so the first request already carries the category
        // code, brand flag and the activity's parameter.
        getSearchViewModel().applyCategoryParam(cateCode, isBrandSearch(), fiveHourViewModel.getCurrentSearchParam())
        // Passes the activity's address data to the purchase view model, which the purchase dialog
        // later relies on.
        purchaseViewModel.setAddressData(fiveHourViewModel.getAddressSearchData())
        setupListeners()
        observeViewModel()

        // The list is set up on each view creation, because a recreated view brings a new
        // RecyclerView that has no listeners yet.
        recyclerView.let {
            getSearchAdapter().recyclerSetup.invoke(it)
            recyclerView.addOnScrollListener(getInfiniteScrollListener())
            // Created only on the first onViewCreated of this fragment instance; the field
            // outlives the view, so later calls reuse it and attach it to the new list.
            if (!::myScrollListener.isInitialized) {
                myScrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int
                    ) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Only searches without a keyword drive the shared header, so keyword
                        // searches stop here.
                        if (!getSearchViewModel().isEmptyKeywordSearch()) return

                        // On the home page, once the list has left the top, the MotionLayout is
                        // turned off and the activity takes over the header movement.
                        if (!recyclerView.isAtTop() && isHomePage) {
                            binding.motion.isEnabled = false
                            // Small movements are not forwarded: dy 35 or -40 reaches scrollTo, dy
                            // 10 or -20 does not.
                            if (dy !in -20..20) {
                                fiveHourViewModel.scrollTo(dy)
                            }
                        }
                    }
                }
            }
            recyclerView.addOnScrollListener(myScrollListener)
        }

        // Actions raised inside result cells are routed to the hosting activity, if it is a
        // GalveRiaActivity.
        getSearchAdapter().actionResultHandler = { action ->
            (activity as? GalveRiaActivity)?.handleActionResult(action)
        }
        // The adapter's own loading cell can ask for the next page, in the same way as onLoadMore.
        getSearchAdapter().loadingAction = {
            getSearchViewModel().launchSearch(LoadState.LoadMore, isBrandSearch())
        }
        // First page request, made after the parameters and listeners above are in place.
        getSearchViewModel().launchSearch(LoadState.First, isBrandSearch())

        // Only onTransitionCompleted does anything; it switches transitions on the home page.
        binding.motion.setTransitionListener(object :
            MotionLayout.TransitionListener {

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                if (isHomePage) {
                    // Reaching all_show passes -1 to scrollTo, the same value sent when the
                    // activity's channel emits.
                    if (currentId == R.id.all_show) {
                        fiveHourViewModel.scrollTo(-1)
                    }

                    // In filter_show_only the MotionLayout alternates between the two filter
                    // transitions, then turns itself back on after the scroll listener turned it
                    // off.
                    if (currentId == R.id.filter_show_only) {

                        // Progress 0 means the layout sits at the start of the current transition,
                        // so the top-filter transition is selected from there.
                        if (binding.motion.progress == 0f) {
                            binding.motion.setTransition(R.id.transition_five_search_filter_top)
                        } else if (binding.motion.progress == 1f) {
                            // At progress 1 (it runs 0..1) back to the plain filter transition;
                            // "else", since the switch above leaves progress at 1.
                            binding.motion.setTransition(R.id.transition_five_search_filter)
                        }
                        // Re-enabled here because the scroll listener turns the layout off while
                        // home-page lists scroll.
                        binding.motion.isEnabled = true
                    }
                }
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })

        binding.rvCategoryBarOutside.let {
            // Both category grids share the same 3-column setup and click handling.
            setupCategoryRecycler(it, outsideCategoryAdapter)
        }
        binding.expandableCateMap.let { categoryBar ->
            categoryBar.categoryBar.let {
                setupCategoryRecycler(it, categoryAdapter)
            }
            // Local to this view creation, so every new view starts with no recent tap recorded.
            var lastSeeMoreClickTime = 0L
            categoryBar.seeMoreLayout.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Ignore taps that come within 700 ms of the last handled one
                if (currentTimeMillis - lastSeeMoreClickTime > 700L) {
                    // Read before the outside grid is shown; it becomes both the start of the
                    // expand animation and the height to collapse back to.
                    val originalHeight = categoryBar.categoryBar.measuredHeight

                    // Marks the grid as open so viewOutside taps and opening the advance panel can
                    // collapse it.
                    isCategoryExpanded = true
                    // The result list returns to its top while the grid opens.
                    binding.searchRv.scrollToPosition(0)
                    // Reset position
                    binding.motion.progress = 0f

                    // The outside container must be visible before measuring and animating the
                    // grid inside it.
                    binding.layoutCategoryBar.visible()
                    // Once the list is committed, the outside grid is set to the inline bar's
                    // height, the value the animation starts from.
                    outsideCategoryAdapter.submitList(categoryState.categoryItems) {
                        binding.rvCategoryBarOutside.layoutParams.height = originalHeight
                    }

                    targetHeight = originalHeight
                    // Measures the outside grid at the result list's width with no height limit,
                    // giving its full content height.
                    binding.rvCategoryBarOutside.measure(
                        View.MeasureSpec.makeMeasureSpec(binding.searchRv.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )

                    // Height of the first laid-out cell of the outside grid, or null when that
                    // cell is not laid out yet.
                    val view = (binding.rvCategoryBarOutside.layoutManager?.findViewByPosition(0))?.measuredHeight
                    // Caps the open grid at seven rows plus half a row. Example: a 100 px cell
                    // with 10 dp equal to 30 px gives (100 + 30) × 7 + 50 = 960 px.
                    val expandHeight = if (view != null) {
                        ((view + 10f.dpToPx()) * 7 + view / 2).toFloat()
                    } else {
                        // With no first cell the cap is 0, so any positive measured height gives a
                        // currentHeight of 0 below.
                        0f
                    }

                    // If the grid plus the collapse bar exceed the cap, the grid opens to the cap;
                    // otherwise it opens to its measured height. Example: 1200 + 80 exceeds 960,
                    // so it opens to 960.
                    currentHeight =
                        if (binding.rvCategoryBarOutside.measuredHeight + binding.viewCollapse.measuredHeight > expandHeight) expandHeight.toInt() else binding.rvCategoryBarOutside.measuredHeight
                    // Animates the layout height of the grid from the inline height to
                    // currentHeight, requesting a new layout on every frame.
                    val animator = ValueAnimator.ofInt(originalHeight, currentHeight).apply {
                        duration = animationDuration.toLong()
                        interpolator = DecelerateInterpolator()
                        addUpdateListener { valueAnimator ->
                            val animatedValue = valueAnimator.animatedValue as Int
                            binding.rvCategoryBarOutside.layoutParams.height = animatedValue
                            binding.rvCategoryBarOutside.requestLayout()
                        }
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                // At the start of the expand animation the label switches to the
                                // collapse text and the arrow turns from 0 to 180 degrees.
                                binding.tvCollapse.text = stringOf(R.string.categories_menu_collapse)
                                ViewRotator.rotateView(binding.ivArrow, 0, 180, animationDuration)
                            }

                            override fun onAnimationEnd(animation: Animator) {
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }

                        })
                    }
                    animator.start()

                    // The last breadcrumb's name labels the tracking event; it is null when there
                    // are no crumbs.
                    val categoryCrumbsName = getSearchViewModel().categoryCrumbs.value?.lastOrNull()?.categoryName

                    AnalyticsTracker.trackLocationList(
                        formatStringOf(R.string.ev_loc_supermerket_home_category, categoryCrumbsName),
                        emptyList(), listOf(null to stringOf(R.string.ev_sub_cat_more))
                    )
                    // The time is recorded only for a handled tap, so ignored taps do not extend
                    // the 700 ms window.
                    lastSeeMoreClickTime = currentTimeMillis
                }
            }
        }

        var lastOutsideClickTime = 0L
        // Tapping outside the open grid collapses it, with the same 700 ms guard as see-more but
        // its own timer.
        binding.viewOutside.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastOutsideClickTime > 700L) {
                // Does nothing unless the grid is open, but the tracking call below is still made.
                animateCategoryBar()
                val categoryCrumbsName = getSearchViewModel().categoryCrumbs.value?.lastOrNull()?.categoryName
                AnalyticsTracker.trackLocationList(formatStringOf(R.string.ev_loc_supermerket_home_category, categoryCrumbsName), emptyList(), listOf(null to stringOf(R.string.ev_sub_cat_collapse)))
                lastOutsideClickTime = currentTimeMillis
            }
        }
    }

    /**
     * Connects the filter bar and advance panel to the view model. Most changes first fix the
     * MotionLayout at a rest state through updateMotionState, then apply the new parameters and
     * pass them to the activity so both hold the same search.
     */
    private fun setupListeners() {

        filterLayout.setOnFilterItemClickListener(object :
            FilterLayout.FilterListener {
            // The sort code is applied to the view model first, so the activity receives the
            // already-updated baseSearchParam.
            override fun onSortChanged(search: SearchSortType) {
                updateMotionState()
                getSearchViewModel().applySearchType(search.code, isBrandSearch())
                (activity as? GalveRiaActivity)?.updateSearchParam(getSearchViewModel().baseSearchParam)
            }

            override fun onAdvanceClicked() {
                trackSearchView()
                updateMotionState()
                // Passes the current parameters and the GroupFilterItem entries among the current
                // results to build the advance dialog.
                filterLayout.setAdvanceDialogViewData(getSearchViewModel().baseSearchParam, searchHelper, isBrandSearch(), getSearchViewModel().resultItems.filterIsInstance<GroupFilterItem>().toMutableList(), true)
            }

            override fun onAccuracyClicked() {}

            // Changing the row layout only resets the search; no new parameters are applied here.
            override fun onDisplayRowToggled() {
                updateMotionState()
                resetSearch()
            }

            override fun onParamsUpdated(params: BaseSearchParam) {
                trackSearchView()
                updateMotionState()
                getSearchViewModel().applyBaseParam(params, isBrandSearch())
                (activity as? GalveRiaActivity)?.updateSearchParam(params)
                // Keeps the soft keyboard hidden after the filter parameters are applied.
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }

            override fun onSettingCleared(params: BaseSearchParam) {
                trackSearchView()
                updateMotionState()
                getSearchViewModel().applyBaseParam(params, isBrandSearch())
                (activity as? GalveRiaActivity)?.updateSearchParam(params)
            }

            // Any filter change closes the advance panel.
            override fun onFilterChanged() {
                advanceLayout.collapse()
            }
        })

        advanceLayout.setOnToggleListener(object : AdvanceLayout.ToggleListener {

            override fun onSearchParamsChanged(params: BaseSearchParam) {
                trackSearchView()
                getSearchViewModel().applyBaseParam(params, isBrandSearch())
                (activity as? GalveRiaActivity)?.updateSearchParam(params)
            }

            // While the advance panel is open, both filter transitions are disabled so the header
            // cannot slide, and an open category grid is collapsed.
            override fun onExpandedChanged(expand: Boolean) {
                val motion = binding.motion
                updateMotionState()
                motion.getTransition(R.id.transition_five_search_filter_top)
                    .setEnabled(!expand)
                motion.getTransition(R.id.transition_five_search_filter)
                    .setEnabled(!expand)
                updateCategoryState(expand)
            }

            override fun onCategorySelected(categoryCode: String) {
                trackSearchView()
                // The view model builds a new parameter for the chosen category and a new
                // GalveRiaActivity opens with it. The cast expects a GalveRiaSearchParam.
                getSearchViewModel().applyCategoryFilter(categoryCode) { param ->
                    GalveRiaActivity.start(context, param as GalveRiaSearchParam, searchType, isBrandSearch())
                }
            }

            override fun onTitleTapped() {}

            override fun onCategoryPicked(searchType: String, keyword: String?) {
                trackSearchView()
                // The qualified searchType refers to the fragment's property, because the
                // parameter of this method has the same name.
                getSearchViewModel().buildSearchParam(isBrandSearch(), searchType, keyword) { param ->
                    GalveRiaActivity.start(context, param as GalveRiaSearchParam, this@GalveRiaSearchFragment.searchType, isBrandSearch())
                }
            }
        })
    }

    /**
     * Registers all LiveData observers against viewLifecycleOwner, so they stop with the view and
     * are added again on each new view.
     */
    private fun observeViewModel() {
        // A service-closed message shows a dialog that cannot be dismissed by tapping outside; OK
        // opens the home activity.
        getSearchViewModel().serviceCloseMessage.observe(viewLifecycleOwner) { message ->
            ConfirmDialogBuilder(requireContext())
                .setTitle(message)
                .setPositiveButton(R.string.text_ok) { _, _ ->
                    Navigator.HomeNavigator.instance.openHomeActivity(context, "", true)
                }.show()
                .setCanceledOnTouchOutside(false)
        }

        // 單品資訊
        purchaseViewModel.goodsDataLive.observe(viewLifecycleOwner) {
            // A null goods value opens nothing.
            if (it == null) return@observe

            // The view model's address data rides along with the goods data into the dialog and
            // decides the isFrom5H flag.
            val data = getSearchViewModel().addressSearchData
            val purchaseData = PurchaseData.from(it).apply {
                addressSearchData = data
            }
            // The new dialog replaces the reference held in purchaseDialog before it is shown.
            purchaseDialog = (
                PurchaseDialog.newInstance(
                    PurchaseDialog.PurchaseAction.ADD_TO_CART,
                    purchaseData,
                    isFrom5H = data.isFrom5HrSearch(),
                    eventName = stringOf(R.string.ev_makeup_5hr_goods_search_result)
                )
            )
            // Shown only after purchaseDialog has stored it, so purchaseDialog is the new dialog.
            purchaseDialog?.show(
                requireFragmentManager(),
                PurchaseDialog::class.java.simpleName
            )
        }

        // Sold-out events show a message only while the fragment has a context.
        purchaseViewModel.soldOutEvent().observe(viewLifecycleOwner) {
            context?.let {
                ConfirmDialogBuilder(it)
                    .setMessage(R.string.hotsale_sold_out_message)
                    .addCloseButton(R.string.text_sure)
                    .show()
            }

        }

        // Each new breadcrumb list rebuilds the crumb text, or changes the MotionLayout setup when
        // crumbs are not shown.
        getSearchViewModel().categoryCrumbs.observe(viewLifecycleOwner) {
            setCategoryCrumbs(it)
        }
        getSearchViewModel().categoryList.observe(viewLifecycleOwner) {
            // An empty list hides the bar and a later non-empty one shows it again; the state and
            // adapter below are updated either way.
            if (it.isEmpty()) {
                binding.expandableCateMap.root.gone()
            } else {
                binding.expandableCateMap.root.visible()
            }
            // The category list is wrapped into the shared state, so the inline bar and a later
            // see-more read the same list.
            categoryState.result.rtnGoodsData = RtnGoodsListDataResult(
                categoryList = it
            )
            categoryAdapter.submitList(categoryState.getVisibleCategories())
            // See-more appears only when categoryState reports categories beyond the visible set.
            if (categoryState.hasMoreCategories()) {
                binding.expandableCateMap.seeMoreLayout.visible()
            } else {
                binding.expandableCateMap.seeMoreLayout.gone()
            }

            val rootView = binding.expandableCateMap.root
            // Waits for the next layout of the category bar so its measured height reflects the
            // new list.
            rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removes itself right away, so each category update moves the bar exactly
                    // once.
                    view.removeOnLayoutChangeListener(this)
                    // In filter_show_only the category bar is moved up by its own height plus 6
                    // dp, which hides it above its slot.
                    binding.motion.getConstraintSet(R.id.filter_show_only)
                        .setTranslationY(R.id.expandableCateMap, -(view.measuredHeight + 6.toPx()).toFloat())
                }
            })
        }

        // Collects only while the view is resumed; collection stops below RESUMED and starts again
        // on the next resume.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                fiveHourViewModel.channel.collect {
                    // Each channel emission resets the MotionLayout to progress 0 and passes -1 to
                    // the activity's scrollTo.
                    resetMotionLayout()
                    binding.motion.progress = 0f
                    fiveHourViewModel.scrollTo(-1)
                }
            }
        }
    }

    /**
     * The view model turns the action into a new parameter and a new GalveRiaActivity opens with
     * it.
     */
    override fun playAction(result: ActionResult?) {
        getSearchViewModel().buildParamFromAction(result) { newParam ->
            val isBrand = (if (result?.extraValue?.brandNo.isNullOrEmpty()) "1" else "") != "1"
            GalveRiaActivity.start(context, newParam as GalveRiaSearchParam, searchType, isBrand)
        }
    }

    /**
     * After the base reset, the top-filter transition is selected and enabled, but only for
     * searches without a keyword.
     */
    override fun resetMotionLayout() {
        super.resetMotionLayout()

        binding.motion.run {
            // Posted, so it runs after the base reset's changes and after any layout already
            // queued on the view.
            post {
                if (getSearchViewModel().isEmptyKeywordSearch()) {
                    setTransition(R.id.transition_five_search_filter_top)
                    isEnabled = true
                }
            }
        }
    }

    /**
     * Builds a tappable breadcrumb line with arrow images between crumbs, or, when crumbs are not
     * shown, sets the MotionLayout for that case instead.
     */
    private fun setCategoryCrumbs(items: List<CategoryCrumbsResult>) {
        // No crumbs without a search value, for brand searches or on the home page. On the home
        // page the MotionLayout is turned off; otherwise the plain filter transition is used.
        if (getSearchViewModel().baseSearchParam.data.searchValue.isNullOrEmptyText() || isBrandSearch() || isHomePage) {
            if (isHomePage) binding.motion.isEnabled = false
            else binding.motion.setTransition(R.id.transition_five_search_filter)
            return
        }

        val categoryCrumbs = binding.tvCategoryCrumbs
        categoryCrumbs.visible()
        val builderItems = SpannableStringBuilder()
        items.forEachIndexed { index, categoryCrumbsResult ->
            val categoryCrumbsSpan =
                ClickableResultSpan(categoryCrumbsResult.action, index == items.lastIndex, false, { action ->
                    (activity as? GalveRiaActivity)?.handleActionResult(action as ActionResult)
                })

            // Each crumb's span covers just its own name; the arrow appended after it falls
            // outside the span.
            val start = builderItems.length
            builderItems.append(categoryCrumbsResult.categoryName)
            builderItems.setSpan(
                categoryCrumbsSpan,
                start,
                builderItems.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE

            )
            // Arrows go only between crumbs. Example: three crumbs A, B, C give A, arrow, B,
            // arrow, C.
            if (index < items.lastIndex) {
                val drawable = categoryCrumbs.drawable(R.drawable.ic_keyboard_arrow_right_cccccc_20dp)
                if (drawable != null) {
                    // The arrow is drawn as a square one text line high.
                    val size = binding.tvCategoryCrumbs.lineHeight
                    drawable.setBounds(0, 0, size, size)
                    val imageSpan = ImageSpan(drawable)

                    val span = builderItems
                    val insertPosition = span.length
                    span.append(">")
                    span.setSpan(imageSpan, insertPosition, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
        categoryCrumbs.text = SpannedString(builderItems)
        // Needed for the clickable spans to receive taps.
        categoryCrumbs.movementMethod = LinkMovementMethod.getInstance()
        // Joins crumb names with the default ", " separator, with null names written as empty, and
        // passes the result to the activity for sharing.
        val shaContent = items.joinToString { it.categoryName ?: "" }
        (activity as? GalveRiaActivity)?.shareContent(shaContent)
    }

    /**
     * Records one page view: the search-result page when there is no search value, otherwise a
     * page chosen by the last crumb's category level. A level that matches none of the four, or
     * missing crumbs, records nothing.
     */
    private fun trackSearchView() {
        if (getSearchViewModel().baseSearchParam.data.searchValue.isNullOrEmptyText()) {
            AnalyticsTracker2.trackPage(stringOf(R.string.ga_view_market_search_result))
        } else {
            val action = getSearchViewModel().categoryCrumbs.value?.lastOrNull()?.action
            when (action?.extraValue?.cateLevel) {
                CategoryLevel.Tooth.label -> {
                    AnalyticsTracker2.trackPage(stringOf(R.string.ga_view_market_category_main))
                }
                CategoryLevel.Bigclass.label -> {
                    AnalyticsTracker2.trackPage(stringOf(R.string.ga_view_market_category_home))
                }
                CategoryLevel.Mediumclass.label -> {
                    AnalyticsTracker2.trackPage(stringOf(R.string.ga_view_market_category_medium))
                }
                CategoryLevel.Smallclass.label -> {
                    AnalyticsTracker2.trackPage(stringOf(R.string.ga_view_market_category_small))
                }
            }
        }
    }

    /**
     * Sets up a 3-column grid on the given list and routes its taps to a category page plus a
     * tracking event.
     */
    private fun setupCategoryRecycler(
        recycler: RecyclerView,
        adapter: CategoryAdapter,
    ) {
        val spanCount = 3
        val newLayoutManager =
            GridLayoutManager(recycler.context, spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // An unknown position fills the whole row.
                    override fun getSpanSize(position: Int): Int {
                        if (position == RecyclerView.NO_POSITION) return 3
                        // View type 10011 takes a single column, every other type fills the row
                        return if (adapter.getItemViewType(position) == 10011) {
                            1
                        } else {
                            3
                        }
                    }
                }
            }

        recycler.run {
            layoutManager = newLayoutManager
            addItemDecoration(GridSpacingDecoration(spanCount))
            this.adapter = adapter
            // Item change animations are turned off for these grids.
            itemAnimator = null
        }
        // A tap opens the classification page for the tapped category, carrying the current search
        // parameter.
        adapter.categoryClickListener = { marker ->
            getSearchViewModel().baseSearchParam
            val action = ActionResult(
                type = PageType.FiveHoursClassification.code,
                value = marker.categoryCode,
                extraValue = ExtraValueResult(galveRiaSearchParam = getSearchViewModel().baseSearchParam)
            )
            val index = getSearchViewModel().categoryList.value?.indexOf(marker) ?: 0

            PageType.handleAction(requireContext(), action, false, "javaClass", null, null)
            val categoryCrumbsName = getSearchViewModel().categoryCrumbs.value?.firstOrNull()?.categoryName
            AnalyticsTracker.trackLocationList(formatStringOf(R.string.ev_loc_supermerket_home_category, categoryCrumbsName), emptyList(), listOf(null to "${index + 1}-${marker.categoryName}"))
        }
    }

    /**
     * Shrinks the outside grid from currentHeight back to targetHeight, then hides its container.
     * It does nothing unless see-more has opened the grid.
     */
    private fun animateCategoryBar() {
        if (!isCategoryExpanded) {
            return
        }
        val animator = ValueAnimator.ofInt(currentHeight, targetHeight).apply {
            duration = animationDuration.toLong()
            interpolator = DecelerateInterpolator()
            addUpdateListener { valueAnimator ->
                val animatedValue = valueAnimator.animatedValue as Int
                binding.rvCategoryBarOutside.layoutParams.height = animatedValue
                binding.rvCategoryBarOutside.requestLayout()
            }

            addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                    // At the start the grid scrolls back to its first cell, the arrow turns back
                    // from 180 to 0 degrees and the label returns to the more text.
                    binding.rvCategoryBarOutside.smoothScrollToPosition(0)
                    ViewRotator.rotateView(binding.ivArrow, 180, 0, animationDuration)
                    binding.tvCollapse.text = stringOf(R.string.categories_menu_more)
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Only the end of the animation hides the container and clears
                    // isCategoryExpanded, so a cancelled animation leaves the flag set.
                    binding.layoutCategoryBar.gone()
                    isCategoryExpanded = false
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }

        animator.start()
    }

    /** Opening the advance panel closes the expanded category grid first. */
    private fun updateCategoryState(expand: Boolean) {
        if (expand) animateCategoryBar()
    }

    /**
     * Moves the MotionLayout to a rest state before filter changes. all_show, or -1 when no state
     * is set, goes to progress 1, all_hide goes to 0, and any other state is left as it is.
     */
    private fun updateMotionState() {
        val motionLayout = binding.motion
        val currentId = motionLayout.currentState
        if (currentId == R.id.all_show || currentId == -1) {
            motionLayout.progress = 1f
        } else if (currentId == R.id.all_hide) {
            motionLayout.progress = 0f
        }
    }

    companion object {
        /**
         * Stores all four values in the arguments. A null isBrand or isHomePage is stored as null
         * and reads back as false.
         */
        fun newInstance(type: SpecialGoodsType, isBrand: Boolean?, isHomePage: Boolean?, cateCode: String = ""): GalveRiaSearchFragment {
            return GalveRiaSearchFragment().apply {
                arguments = bundleOf(
                    "bundle_key_search_type" to type,
                    "bundle_key_is_brand" to isBrand,
                    "bundle_key_is_home_page" to isHomePage,
                    "bundle_key_is_catecode" to cateCode
                )
            }
        }
    }
}
