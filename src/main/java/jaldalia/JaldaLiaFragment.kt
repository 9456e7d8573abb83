/*
 * Shows a filterable, endlessly paged list of goods. It shares its view model with the host
 * activity. onCreateView wires the adapter callbacks and the filter bar, then subscribes to the
 * view model. onViewCreated starts the shimmer, asks for the first page and attaches the list,
 * while scroll paging and filter changes request further loads. Each observed goods list replaces
 * the adapter's contents and may anchor an intro tip on the second visible row. The last adapter
 * item is a PageState whose state is rewritten on retry and on error.
 */
package jaldalia

import alarm.ActivityUtils
import ads.AnalyticsTracker
import ads.AnalyticsTracker2
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.JaldaLiaFragmentBinding
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.GoodsPushFeature
import com.dorviria.mobile.shoppingv2.android.R
import app.list.PageState
import com.dorviria.mobile.shoppingv2.android.modules.filter.FilterBarLayoutV2
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog
import com.dorviria.mobile.shoppingv2.android.modules.jaldalia.JaldaLiaActivity
import com.dorviria.mobile.shoppingv2.android.modules.jaldalia.viewmodel.JaldaLiaViewModelV2
import app.text.DimenUtils
import app.core.FeatureDiscoveryHelper
import app.view.fadeIn
import app.view.hide
import highlight.IntroTipHelper
import highlight.HighlightView
import app.search.brandholder.PelvoFenViewHolder
import navigation.Navigator
import app.action.PageType
import scroll.EndlessScrollListener
import com.dorviria.mobile.domain.data.model.commonFilter.ReqFilterData

class JaldaLiaFragment : JaldaLiaHiltFragment() {

    private lateinit var binding: JaldaLiaFragmentBinding
    /**
     * Scoped to the activity, so the host and this fragment read and drive the same goods, filters
     * and loading state.
     */
    private val viewModel: JaldaLiaViewModelV2 by activityViewModels()
    /**
     * Built lazily on first use, which is in onViewCreated or the goods observer, so context is
     * already attached.
     */
    private val layoutManager by lazy { LinearLayoutManager(context) }
    private val adapter by lazy { JaldaLiaAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = JaldaLiaFragmentBinding.inflate(inflater, container, false)
        // Footer and ending-item clicks go through footerProvider, which forwards their actions to
        // PageType.handleAction.
        adapter.onClick = footerProvider
        // A null item id becomes an empty string for both the purchase dialog and the analytics
        // event. The dialog is opened with "0" as its second argument.
        adapter.onTextChanged = { itemId ->
            PurchaseDialog.showWithGoodsCode(
                itemId ?: "", "0", this,
                getString(R.string.ga_label_recent_buy_add_to_cart_dialog),
                getString(R.string.ev_makeup_jaldalia)
            )
            AnalyticsTracker2.sendLabeledEvent(
                itemId ?: "",
                getString(R.string.ga_view_recent_buy),
                getString(R.string.ga_action_add_cart)
            )
        }
        // Marks the ending item with state 1, then reloads from the initial query, not the next
        // page. Both steps run only while the host page is visible.
        adapter.onLoadMore = {
            runIfActivityVisible {
                updateEndingItem(1)
                viewModel.loadGoods(JaldaLiaViewModelV2.LoadType.INIT_QUERY, true)
            }
        }
        adapter.onItemClick = { goods ->
            activity?.let {
                // The goods page opens from inside this block, and the goods' adult-limit flag is
                // handed to the check.
                ActivityUtils.launchWithAdultCheck(it, goods.isAdultLimit, 0, null) {
                    // The string template turns the name into a String, so a null name becomes the
                    // text null. The third constructor argument is always empty.
                    val goodsBean = GoodsPushFeature(
                        "${goods.goodsName}",
                        goods.nowSalePrice,
                        "",
                        goods.canTipStock,
                        goods.imageUrl,
                        goods.imgTagUrl,
                        goods.goodsFeatureUrl,
                        goods.action,
                        goods.onSaleDescription,
                        goods.goodsTag
                    )
                    Navigator.GoodsNavigator.openGoodsByPushFeature(it, goodsBean)
                }
            }
        }
        // Both callbacks send the same location-list event under the recent-buy label, and they
        // differ only in the action label paired with null.
        adapter.onClickEvent = object : JaldaLiaClickEvent {
            // add to cart
            override fun a() {
                AnalyticsTracker.trackLocationList(
                    getString(R.string.ga_label_recent_buy),
                    emptyList(),
                    listOf(Pair(null, getString(R.string.ga_label_recent_buy_add_to_cart)))
                )
            }

            // goods
            override fun b() {
                AnalyticsTracker.trackLocationList(
                    getString(R.string.ga_label_recent_buy),
                    emptyList(),
                    listOf(Pair(null, getString(R.string.ga_label_recent_buy_click_goods)))
                )
            }
        }
        binding.filterBarLayout.setOnToggleListener(object : FilterBarLayoutV2.OnToggleListener {
            override fun onCategoryClick(categoryName: String) {
                // The tapped category name is sent both as the list entry and as the action label.
                AnalyticsTracker.trackLocationList(
                    getString(R.string.ga_label_recent_buy),
                    listOf(categoryName),
                    listOf(Pair(null, categoryName))
                )
            }

            // Resetting the scroll listener first makes endless paging start over for the new
            // filter. filterIsInstance drops any entry that is not a ReqFilterData before the
            // FILTER load. The goods observer then scrolls to the top because filterApplied is
            // set.
            override fun onFilterData(reqFilterData: List<*>) {
                scrollListener.reset()
                viewModel.updateFilterData(reqFilterData.filterIsInstance<ReqFilterData>())
                viewModel.loadGoods(JaldaLiaViewModelV2.LoadType.FILTER, true)
            }

            override fun onOptionClick(selectedCateName: String, clickName: String) {
                // The option label is formatted with the selected category's name, and the clicked
                // option name is used as both list entry and action label.
                AnalyticsTracker.trackLocationList(
                    getString(R.string.ga_label_recent_buy_option, selectedCateName),
                    listOf(clickName),
                    listOf(Pair(null, clickName))
                )
            }
        })

        // Refreshing in the view model follows the filter bar's visibility. The second callback
        // argument is ignored.
        binding.filterBarLayout.setUpdateHeaderAndFooterStatus { isShowFilterBar, _ ->
            if (isShowFilterBar)
                viewModel.startRefreshing()
            else
                viewModel.stopRefreshing()
        }

        observeViewModel()

        return binding.root
    }

    /**
     * Skipped when the fragment is detached or the page is not visible. The host must be a
     * JaldaLiaActivity, or the cast throws.
     */
    private fun runIfActivityVisible(func: () -> Unit) {
        if (activity != null) {
            val activity = activity as JaldaLiaActivity
            if (activity.isPageVisible()) {
                func.invoke()
            }
        }
    }

    /**
     * The first load is requested before the adapter is attached, and its result reaches the
     * observer registered in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.shimmerLayout.startShimmer()
        viewModel.loadGoods(JaldaLiaViewModelV2.LoadType.INIT_QUERY, true)

        with(binding.jaldaLiaList) {
            layoutManager = this@JaldaLiaFragment.layoutManager
            addOnScrollListener(scrollListener)
            addItemDecoration(BottomDividerDecoration())
            adapter = this@JaldaLiaFragment.adapter
        }
        setProgressVisible(false)
    }

    /**
     * Created during construction, so it already exists when onViewCreated adds it and when a
     * filter change resets it.
     */
    private val scrollListener =
        object : EndlessScrollListener(object : EndlessScrollListener.Callback {
            override fun onScrolledToTop() {}

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

            // Scrolling near the end appends the next page, and unlike the initial and filter
            // loads it passes false.
            override fun onLoadMore() {
                viewModel.loadGoods(JaldaLiaViewModelV2.LoadType.LOAD_MORE_QUERY, false)
            }
        }) {
            // Hands the scroll state and the first visible position to onRangeChanged.
            override fun handleScrollState(recyclerView: RecyclerView, newState: Int) {
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
                onRangeChanged(newState, firstVisibleItemPosition)
            }
        }

    fun scrollToTop() {
        setLoadingVisible(true)
        setEmptyVisible(false)
        binding.jaldaLiaList.smoothScrollToPosition(0)
    }

    private val footerProvider =
        object : JaldaLiaEntryPoint {
            // The explicit Unit makes the lambda match the function type that getScope returns.
            // activity may be null here if the fragment is detached.
            private val actionHandler =
                    { action: ActionResult,
                      transitionParameter: GoodsDetailActivity.TransitionParameter ->
                        PageType.handleAction(
                            activity, action, false,
                            this@JaldaLiaFragment.javaClass.simpleName,
                            transitionParameter, null
                        )
                        Unit
                    }

            // Every call returns the same handler instance.
            override fun getScope(): (ActionResult, GoodsDetailActivity.TransitionParameter) -> Unit {
                return actionHandler
            }
        }

    private fun observeViewModel() {
        viewModel.goodsList.observe(viewLifecycleOwner) { goodsList ->
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.hide()
            // An empty result shows the no-data state and hides the filter bar, and the adapter is
            // not resubmitted.
            if (goodsList.isEmpty()) {
                showNoDataError()
                resetEmptyLayout()
            } else {
                // toList makes a new list instance, because ListAdapter skips a submitList call
                // that passes the list it already holds.
                val recommendList = goodsList.toList()
                adapter.submitList(recommendList) {
                    // Runs after the diff is committed. Feeding the layout manager's own saved
                    // state back into it keeps the scroll position.
                    layoutManager.onRestoreInstanceState(layoutManager.onSaveInstanceState())

                    // After a filter change, the list jumps to the first row.
                    if (viewModel.filterApplied) {
                        layoutManager.scrollToPosition(0)
                    }

                    val lm = binding.jaldaLiaList.layoutManager as LinearLayoutManager
                    // The spotlight is only anchored on a row held by a PelvoFenViewHolder.
                    // If no view is found or the holder is another type, the callback ends here.
                    val view: View = lm.findViewByPosition(lm.findFirstVisibleItemPosition() + 1) ?: return@submitList
                    (binding.jaldaLiaList.findContainingViewHolder(view)
                            as? PelvoFenViewHolder)
                            ?: return@submitList
                    // The tip is shown only when the discovery helper allows this feature key.
                    if (FeatureDiscoveryHelper(requireContext())
                                    .shouldShowFeature("pushFeature3Timestamp_5.35.0")
                    ) {
                        showPushFeatureDialog(view)
                    }
                }
            }
        }
        // Any error marks the ending item with state 2. An empty list is left as is.
        viewModel.error.observe(viewLifecycleOwner) { updateEndingItem(2) }
        // Each new filter set is laid out together with the filter data currently held by the view
        // model.
        viewModel.filters.observe(
            viewLifecycleOwner
        ) { binding.filterBarLayout.setInitLayout(viewModel.filterData, it) }
        // When loading starts, the filter bar may be shown. When loading ends, the bar is hidden
        // and both top margins return to 0.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                showFilterBarIfNeeded()
            } else {
                resetEmptyLayout()
            }
        }
    }

    private fun resetEmptyLayout() {
        binding.filterBarLayout.hide()
        binding.jaldaLiaList.setTopMargin(0)
        binding.emptyView.setTopMargin(0)
    }

    /**
     * The retry button opens the HotTopic page and then finishes the host. The cast requires the
     * host to be a JaldaLiaActivity.
     */
    private fun showNoDataError() {
        binding.emptyView.setError(
            errorMsgText = getString(R.string.recent_buy_no_data_text),
            errorSubMsgText = "",
            iconRes = R.drawable.icon_track_no_data,
            retryBtnText = getString(R.string.track_no_data_button_text),
            retryAction = {
                activity?.let {
                    val actionResult = ActionResult()
                    actionResult.type = PageType.HotTopic.code
                    PageType.navigate(
                        it, actionResult, false, JaldaLiaFragment::class.java.simpleName
                    )
                    (it as JaldaLiaActivity).finish()
                }
            }
        )
    }

    // The last item of the list is the ending view that shows the paging state
    private fun updateEndingItem(pageState: Int) {
        // Precondition: a non-empty list has a PageState as its last item. An
        // empty list is skipped, and any other last item fails the cast. With 5 items, index 4
        // is updated.
        val position = adapter.currentList.size
        if (position == 0) return
        val item = adapter.currentList[position - 1] as PageState
        item.state = pageState
        // The state is also passed as the change payload, so the adapter can rebind just that row.
        adapter.notifyItemChanged(position - 1, pageState)
    }

    /**
     * The margin is given in dp and converted to pixels. Only the top margin is set, and the other
     * three sides become 0.
     */
    private fun View.setTopMargin(margin: Int) {
        this.layoutParams = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            this.setMargins(0, DimenUtils.dpToPxForContext(context, margin), 0, 0)
        }
    }

    /**
     * The tip highlights the anchor row with a rounded rectangle padded by 4, and the text sits
     * below it with a vertical margin of 10.
     */
    private fun showPushFeatureDialog(anchorView: View) {
        IntroTipHelper.buildAndShowClassic(this, "pushFeature", true) {
            setTarget(anchorView)
            setTitle(getString(R.string.search_result_intro_title_three))
            setSubtitle(getString(R.string.search_result_intro_subtitle_three))
            setTargetPadding(4)
            setVerticalGravity(Gravity.BOTTOM)
            setMarginVertical(10)
            setShape(HighlightView.Shape.ROUND_RECTANGLE)
        }
    }

    /**
     * Checks isLoading again, so the bar fades in and the list moves down 52 dp only while a load
     * is still running.
     */
    private fun showFilterBarIfNeeded() {
        if (viewModel.isLoading) {
            binding.filterBarLayout.fadeIn()
            binding.jaldaLiaList.setTopMargin(52)
        }
    }
}
