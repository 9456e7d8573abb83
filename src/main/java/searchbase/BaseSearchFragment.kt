package searchbase

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.PageType
import app.base.fragment.PriceRangeFragment
import app.core.AppConfig
import app.listener.BaseSearchViewModel
import app.text.ConfirmDialogBuilder
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseViewModel
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.advance.AdvanceLayout
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.filter.FilterLayout
import com.dorviria.module.base.ui.MoMoErrorView
import com.facebook.shimmer.ShimmerFrameLayout
import goodslist.ui.GoodsListCallback
import goodslist.ui.SearchResultAdapter
import preference.LayoutTypePreference
import scroll.EndlessScrollListener
import search.filter.SearchFilterState

/**
 * Base of the search result pages (five-hour search, marketing search): a result list with a
 * filter bar, an advance panel, an error view and a loading shimmer. It answers the list's goods
 * callbacks and its load-more scroll callbacks; the pages give their views and view model.
 */
abstract class BaseSearchFragment(@LayoutRes layoutRes: Int) : PriceRangeFragment(layoutRes),
    GoodsListCallback, EndlessScrollListener.Callback {

    abstract val viewModel: BaseSearchViewModel
    abstract val listAdapter: SearchResultAdapter
    abstract val loadMoreScrollListener: EndlessScrollListener
    abstract val recyclerView: RecyclerView
    abstract val advanceLayout: AdvanceLayout
    abstract val filterLayout: FilterLayout
    abstract val errorView: MoMoErrorView
    abstract val shimmer: ShimmerFrameLayout?
    abstract val pushFeatureKey: String
    abstract val isBrand: Boolean

    /** True when the page searches within the advance (five-hour) service. */
    open val isAdvance: Boolean get() = false

    /** Views shown above and below the list on pages that have them. */
    open fun getHeaderLayout(): ConstraintLayout? = null

    open fun getFooterLayout(): ConstraintLayout? = null

    /** The placeholder rows shown in single- and double-row mode while the list is empty. */
    open val defaultSingleItem: ConstraintLayout? get() = null

    open val defaultDoubleItem: ConstraintLayout? get() = null

    /** Whether the page offers the top-search (hot keyword) entry. */
    open fun isTopSearchEnabled(): Boolean = false

    /** The purchase dialog last opened from the list; null before the first one. */
    var purchaseDialog: PurchaseDialog? = null

    val purchaseViewModel by viewModels<PurchaseViewModel>()

    /** The filter state that the filter bar and the advance dialog read and write. */
    val searchHelper by lazy { SearchFilterState(requireContext()) }

    /**
     * The view model's rows (a first page, more pages, the goods' sale counts) go to the list as
     * they come; the shimmer ends once goods have loaded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.listLiveData.observe(viewLifecycleOwner) { rows ->
            listAdapter.submitList(rows.toList())
        }
        viewModel.goodsLiveData.observe(viewLifecycleOwner) {
            shimmer?.stopShimmer()
            shimmer?.visibility = View.GONE
        }
    }

    /** Only an explicit true counts; a null isAdultLimit is not limited. */
    fun isAdultLimited(data: GoodsInfoListResult): Boolean =
        data.isAdultLimit == true && !AppConfig.isAdult

    fun showSoldOutMessage() {
        // Nothing is shown once the fragment is detached.
        context?.let {
            ConfirmDialogBuilder(it)
                .setMessage(R.string.hotsale_sold_out_message)
                .setPositiveButton(R.string.text_sure, null)
                .show()
        }
    }

    /**
     * The error page replaces the list while shown; the shimmer stops either way, since loading
     * has ended.
     */
    open fun onShowErrorPage(isShowError: Boolean) {
        shimmer?.stopShimmer()
        shimmer?.visibility = android.view.View.GONE
        errorView.visibility = if (isShowError) android.view.View.VISIBLE else android.view.View.GONE
        recyclerView.visibility = if (isShowError) android.view.View.GONE else android.view.View.VISIBLE
    }

    /**
     * The advance panel opened or closed; with fetchData the list goes back to its first row and
     * paging starts again from the first page.
     */
    open fun onAdvanceCollapsed(fetchData: Boolean) {
        if (fetchData) {
            recyclerView.scrollToPosition(0)
            loadMoreScrollListener.reset()
        }
    }

    /**
     * The row layout was toggled: the list takes the stored layout type and is set up again,
     * staying at its first visible row.
     */
    fun resetSearch() {
        listAdapter.layoutType = LayoutTypePreference.getLayoutType()
        val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        listAdapter.recyclerSetup.invoke(recyclerView)
        recyclerView.scrollToPosition(position)
    }

    /** Pages without a MotionLayout have nothing to reset beyond the list's position. */
    open fun resetMotionLayout() {
        recyclerView.scrollToPosition(0)
    }

    /** An action from the list's banners and tags; pages that search again override it. */
    open fun playAction(result: ActionResult?) {
        PageType.handleAction(context, result, false, javaClass.simpleName, null, null)
    }

    override fun onGoodsClick(goodsInfoListResult: GoodsInfoListResult) {
    }

    /** A long press opens the purchase dialog: the goods info is fetched for it. */
    override fun onGoodsLongClick(goodsInfoListResult: GoodsInfoListResult) {
        purchaseViewModel.fetchGoodsInfo(goodsInfoListResult.goodsCode.orEmpty())
    }

    override fun onGoodsDetailOpen(
        goodsInfo: GoodsInfoListResult,
        transitionParameter: GoodsDetailActivity.TransitionParameter?
    ) {
    }

    override fun onUrlAction(goodsCode: String, url: String) {
    }

    override fun onFavoriteResult(actionResult: ActionResult) {
        PageType.handleAction(context, actionResult, false, javaClass.simpleName, null, null)
    }

    override fun onAddCartResult(actionResult: ActionResult) {
        PageType.handleAction(context, actionResult, false, javaClass.simpleName, null, null)
    }

    override fun onSpecSelected(specGoodCode: String, specCommodityCode: String, actionResult: ActionResult) {
    }

    override fun onItemChanged(adapterPosition: Int, goodsInfo: GoodsInfoListResult, isAd: Boolean?) {
    }

    override fun onScrolledToTop() {
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }
}
