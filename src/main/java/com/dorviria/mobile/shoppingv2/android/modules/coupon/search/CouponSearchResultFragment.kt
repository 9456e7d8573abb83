package com.dorviria.mobile.shoppingv2.android.modules.coupon.search

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.PageType
import app.coupon.search.BaseCouponSearchFragment
import app.listener.BaseSearchViewModel.LoadState
import app.search.share.SearchSortType
import callbacks.ViewCallbacks
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivityV2
import com.dorviria.mobile.shoppingv2.android.modules.coupon.search.viewmodel.CouponSearchViewModel
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.advance.AdvanceLayout
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.filter.FilterLayout
import com.dorviria.module.base.ui.MoMoErrorView
import com.facebook.shimmer.ShimmerFrameLayout
import coupon.search.CouponSearchViewModel2
import coupon.search.ui.CouponSearchAdapter
import scroll.LoadMoreScrollListener

/**
 * The coupon search result page, hosted by CouponSearchResultActivity: the coupon's card, the
 * filter bar and the goods that the coupon applies to (CouponSearchViewModel, a page at a time).
 * The search result base tells it apart from the other result pages (it has no advance scroll
 * view).
 */
class CouponSearchResultFragment : BaseCouponSearchFragment(R.layout.frag_coupon_search_result),
    LoadMoreScrollListener.Callback {

    override val viewModel: CouponSearchViewModel by viewModels()

    private val sharedViewModel: CouponSearchViewModel2 by activityViewModels()

    /** The list's filter bar: a sort picks the order, the row toggle the layout, a page tab its goods. */
    private val filterCallbacks = object : ViewCallbacks {
        override fun getOnItemClick(): (Any?) -> Any? = { viewModel.applyBaseParam(it as BaseSearchParam?) }
        override fun getOnShare(): () -> Any? = {}
        override fun getOnHeart(): () -> Any? = {}
        override fun getOnFavorite(): (Any?) -> Any? = { viewModel.updatePage(it as Int) }
        override fun getOnClose(): (Any?) -> Any? = {}
        override fun getOnSubmit(): (Any?) -> Any? = { viewModel.searchByType((it as SearchSortType).code) }
        override fun getOnBuyNow(): () -> Any? = { refreshLayoutMode() }
        override fun getOnScrollState(): (Any?, Any?, Any?) -> Any? = { _, _, _ -> }
    }

    override val searchPresenter: CouponSearchAdapter by lazy { CouponSearchAdapter(this, filterCallbacks) }

    override val enableAdvance: Boolean get() = false
    override val isFilterMode: Boolean get() = false
    override val rvSearchResult: RecyclerView get() = requireView().findViewById(R.id.search_rv)
    override val errorView: MoMoErrorView get() = requireView().findViewById(R.id.search_error_layout)
    override val shimmerLayout: ShimmerFrameLayout get() = requireView().findViewById(R.id.shimmer)
    override val filterLayout: FilterLayout get() = requireView().findViewById(R.id.search_filter_layout)
    override val advanceLayout: AdvanceLayout get() = requireView().findViewById(R.id.search_advance_layout)
    override val rightLayout: ConstraintLayout? get() = null
    override val contentLayout: ConstraintLayout? get() = null
    override val advanceTracker: LoadMoreScrollListener = LoadMoreScrollListener(this)
    override val pageName: String get() = "pushFeature3Timestamp_5.35.0"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.selectedCoupon = sharedViewModel.coupon
        rvSearchResult.layoutManager = LinearLayoutManager(requireContext())
        searchPresenter.recyclerSetup2(rvSearchResult)
        rvSearchResult.addOnScrollListener(advanceTracker)
        searchPresenter.loadingAction = { viewModel.loadSearch(LoadState.LoadMore) }
        viewModel.resultListLiveData.observe(viewLifecycleOwner) { searchPresenter.submitList(it.toList()) }
        viewModel.filteredListLiveData.observe(viewLifecycleOwner) { searchPresenter.submitList(it.toList()) }
        viewModel.loadFailedLiveData.observe(viewLifecycleOwner) { showErrorState(it) }
        viewModel.loadSearch(LoadState.First)
    }

    override fun onLoadMore() {
        viewModel.loadSearch(LoadState.LoadMore)
    }

    override fun onGoodsDetailOpen(data: GoodsInfoListResult, option: GoodsDetailActivity.TransitionParameter?) {
        when {
            data.isGoodsSoldOut -> showSoldOutMessage()
            isAdultLimited(data) -> AdultLimitActivityV2.start(activity, 0, data)
            else -> data.action?.let {
                PageType.handleAction(activity, it, false, CouponSearchResultFragment::class.java.simpleName, option, null)
            }
        }
    }

    override fun onAddCartResult(result: ActionResult) {
        PageType.handleAction(context, result, false, CouponSearchResultFragment::class.java.simpleName, null, null)
    }

    override fun onUrlAction(goodsCode: String, url: String) {
    }

    override fun onSpecSelected(specGoodCode: String, specCommodityCode: String, actionResult: ActionResult) {
    }
}
