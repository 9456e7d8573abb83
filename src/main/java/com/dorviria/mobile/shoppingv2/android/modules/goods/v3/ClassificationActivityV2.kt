package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import alarm.ActivityUtils
import app.action.PageType
import app.callback2.ResultCallback
import app.core.AppConfig
import app.intent.JsonUtils
import app.list.LimitProvider
import app.search.share.SearchSortType
import com.dorviria.mobile.domain.data.model.action.ActionGoodsListResult
import com.dorviria.mobile.domain.data.model.goods.CategoryCrumbsResult
import com.dorviria.mobile.domain.data.model.v2.GoodsListRequestData
import app.search5.SearchNavigator
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.materialMomoBottomBarCompact
import com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivityV2
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseViewModel
import callbacks.ListScreenCallbacks
import search.goods.CategoryListAdapter
import search.goods.ClassificationPageType
import app.goods.optional.OptionalFragment
import optionalshared.OptionalSharedViewModel
import search.goods.ClassificationTopBarStyle
import search.goods.ClassificationViewModelFactory
import search.goods.InjectableActivity
import search.goods.SearchGoodsViewModel
import search.goods.UpdateSearchParams

/**
 * The category goods list (Navigator.GoodsNavigator.openGoodsLandingPage / openGoodsByPush: a Classification action),
 * written from its callers: its Hilt base [InjectableActivity] injects [searchNavigator]
 * (search.goods.ClassificationActivityFields); the action (`bundle_action_value`) and the goods parameter it may come
 * with (`bundle_goods_data_parameter`) go into the screen's [SearchGoodsViewModel] (the category code, its type, and
 * the sort and filters of its URL parameter), which loads the category's first page of goods; the top bar and the
 * bottom bar, with the category tab chosen (search.goods.ClassificationComposables), stand around it. The top bar's
 * search box opens the search page for the category through [searchNavigator] (SearchGoodsViewModel's search
 * parameters, made from the loaded category's crumbs); its menu, logo, camera and microphone act as on every screen
 * of that bar (CymeTorCompact in a BaseDrawerActivity), and its history button opens the browse history in the end
 * drawer of the screen's layout (drawer_activity).
 * An 18+ category (the loaded result's isAdultLimit) first asks for the age confirmation, as ClassificationFragment's
 * checkAdultLimit does while the fragment stays out of the build: refusing closes the list, confirming keeps it.
 * The goods show as the category list's cards in the saved layout ([CategoryListAdapter], type 1007 one a row, 1006
 * two, as ClassificationViewModel.buildGoodsListItemsByType lays them out); a tapped card opens its goods page through the
 * adult check ([ActivityUtils.launchWithAdultCheck]); its cart button, past the same check, fetches the goods
 * ([PurchaseViewModel.fetchGoodsInfo]) and opens the buy sheet on them to add them to the cart (ClassificationFragment's
 * add-to-cart callback and goodsDataLive observer). The rows are those of the list's own [ClassificationViewModel]
 * (ClassificationFragment's, which stays out of the build): the first page handed to it as returned JSON, then its
 * crumbs, sub-categories, filter bar, cards and paging footer; its sort and next pages it asks for itself.
 */
class ClassificationActivityV2 : InjectableActivity() {

    lateinit var searchNavigator: SearchNavigator

    val searchGoodsViewModel: SearchGoodsViewModel by viewModels { ClassificationViewModelFactory() }

    val classificationViewModel: ClassificationViewModel by viewModels { ClassificationViewModelFactory() }

    private var actionGoodsList: ActionGoodsListResult? = null

    /** A next page is asked for once at a time: set when asked, cleared on its outcome (refreshEventLive). */
    private var isLoadingMore = false

    val goodsAdapter = CategoryListAdapter().apply { classificationListener = ListCallbacks() }

    private val purchaseViewModel: PurchaseViewModel by viewModels()

    /** A pick-N promo's category shows its promo page (OptionalFragment) and the selected-goods bar instead of the list. */
    private var optionalPage by mutableStateOf<OptionalFragment?>(null)

    private val optionalBar: OptionalSharedViewModel by viewModels()

    private val adultLimitResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In BaseDrawerActivity's drawer, whose end drawer the top bar's history button opens.
        setContentView(R.layout.drawer_activity)
        findViewById<ComposeView>(R.id.compose_root).setContent {
            MomoTheme {
                Column(Modifier.fillMaxSize()) {
                    CymeTorCompact(
                        currentTopBarStyle = ClassificationTopBarStyle.INSTANCE,
                        onBackClick = { finish() },
                        onSearchClick = { openCategorySearch() }
                    )
                    Column(Modifier.weight(1f)) {
                        val page = optionalPage
                        if (page != null) OptionalPromoPage(this@ClassificationActivityV2, page, optionalBar)
                        else AndroidView(factory = ::createGoodsList, modifier = Modifier.fillMaxSize())
                    }
                    materialMomoBottomBarCompact(BottomNavItem.Classification)
                }
            }
        }
        searchGoodsViewModel.goodsListLiveData.observe(this) { (result, parameter) ->
            // A pick-N promo's category (ClassificationPageType.Optional) is its promo page, with the list's promo number.
            if (result?.categoryType == ClassificationPageType.Optional.code) {
                optionalPage = OptionalFragment.newInstance(actionGoodsList ?: ActionGoodsListResult(), parameter, result.getPromoNo)
                return@observe
            }
            // The first page goes to the list's own model as the returned JSON it parses (ClassificationFragment's
            // parseInitData of the activity's GoodsListRequestData); later pages, sorts and filters it asks for itself.
            if (result != null) {
                classificationViewModel.isCategoryPage = true
                classificationViewModel.initGoodsParameter(parameter, actionGoodsList)
                classificationViewModel.loadFromReturnJson(GoodsListRequestData(goodsReturnJson = JsonUtils.toJson(result)))
            }
            if (result?.isAdultLimit == true && !AppConfig.isTestMode) {
                adultLimitResult.launch(Intent(this, AdultLimitActivityV2::class.java))
            }
        }
        classificationViewModel.goodsListResultLiveData.observe(this) { (isLoadMore, result) ->
            // A first page (or a new sort) is the category rows (crumbs, sub-categories) over the filter bar and the
            // goods; a next page replaces the paging footer with its goods and its own footer.
            val rows: List<LimitProvider> = if (isLoadMore) {
                goodsAdapter.currentList.filter { it.viewType != 999 } + classificationViewModel.buildGoodsListFromResult(result)
            } else {
                val sections = classificationViewModel.buildGoodsListSections(result)
                classificationViewModel.categoryListLiveData.value.orEmpty() + sections
            }
            goodsAdapter.submitList(rows)
        }
        classificationViewModel.refreshEventLive.observe(this) { isLoadingMore = false }
        // The category's path, code and level (each first page's crumbs) make the search page that its search box opens.
        classificationViewModel.categoryCrumbsLiveData.observe(this) { category ->
            searchGoodsViewModel.updateSearchParameters(
                UpdateSearchParams(category.crumbs, category.limitCategoryCode, "", category.cateLevel, false)
            )
        }
        purchaseViewModel.goodsDataLive.observe(this) { goods ->
            PurchaseDialog.newInstance(PurchaseDialog.PurchaseAction.ADD_TO_CART, PurchaseData.from(goods))
                .show(supportFragmentManager, PurchaseDialog::class.java.simpleName)
        }
        if (savedInstanceState == null) {
            searchGoodsViewModel.applyActionResult(
                intent.getParcelableExtra<GoodsDataParameter>("bundle_goods_data_parameter"),
                intent.getParcelableExtra<ActionResult>("bundle_action_value")
            ) {
                actionGoodsList = it
                searchGoodsViewModel.loadGoodsList()
            }
        }
    }

    private fun createGoodsList(context: android.content.Context): RecyclerView = RecyclerView(context).apply {
        // Two cards a row; any other row takes the whole width.
        layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (goodsAdapter.getItemViewType(position) == 1006) 1 else 2
            }
        }
        adapter = goodsAdapter
    }

    private fun openGoods(goods: GoodsInfoListResult, transition: GoodsDetailActivity.TransitionParameter?) {
        ActivityUtils.launchWithAdultCheck(this, goods.isAdultLimit, 1, goods) {
            PageType.handleAction(this, goods.action, false, javaClass.simpleName, transition, null)
        }
    }

    /** A crumb's or a sub-category's action: another category opens its own list. */
    private fun openAction(action: ActionResult?) {
        if (action != null) PageType.handleAction(this, action, false, javaClass.simpleName, null, null)
    }

    /** The next page while the category has more (curPage below maxPage), one request at a time. */
    private fun loadNextPage() {
        if (isLoadingMore || !classificationViewModel.isFirstPageLoaded()) return
        isLoadingMore = true
        classificationViewModel.loadGoodsList(isLoadMore = true, nextPage = true)
    }

    /** The top bar's search box: the search page for this category, as the category's view model builds it. */
    private fun openCategorySearch() {
        searchGoodsViewModel.postSearchParameters()
        searchGoodsViewModel.getSearchParamsLiveData().value?.let { searchNavigator.openSearchPage(this, it) }
    }

    private fun addToCart(goods: GoodsInfoListResult) {
        val goodsCode = goods.goodsCode ?: return
        ActivityUtils.launchWithAdultCheck(this, goods.isAdultLimit, 1, goods) { purchaseViewModel.fetchGoodsInfo(goodsCode) }
    }

    /**
     * The rows' callbacks: a tap opens the goods, the cart button adds them, a crumb or sub-category opens its list, the
     * filter bar's sort asks again, a card at every fourth place the next page. The cards' other actions (long press,
     * heart, video icon) and the rest are ClassificationFragment's, which stays out: here they do nothing.
     */
    private inner class ListCallbacks : ListScreenCallbacks {
        private val none0: Function0<Unit> = {}
        private val none1: Function1<Any?, Unit> = {}
        private val none2: Function2<Any?, Any?, Unit> = { _, _ -> }

        override fun getOnGoodsClick(): Function2<Any?, Any?, Unit> =
            { goods, transition -> openGoods(goods as GoodsInfoListResult, transition as GoodsDetailActivity.TransitionParameter?) }
        override fun getOnGoodsLongClick() = none2
        override fun getOnFavClick() = none2
        override fun getOnBuyClick(): Function2<Any?, Any?, Unit> = { goods, _ -> addToCart(goods as GoodsInfoListResult) }
        override fun getOnVodPlay(): Function4<Any?, Any?, Any?, Any?, Unit> = { _, _, _, _ -> }
        override fun getFilterCallbacks(): ResultCallback = object : ResultCallback {
            override fun onResult(flag: Boolean, value: Int, text: String?) = Unit
            override fun onSelected(value: Int) = Unit
        }
        override fun getOnCategorySelected() = none1
        override fun getOnEmpty(): Function1<Any?, Unit> = { category -> openAction((category as CategoryCrumbsResult).action) }
        override fun getOnImpress() = none1
        override fun getOnLoadMore(): Function1<Any?, Unit> = { loadNextPage() }
        override fun getOnRetry() = none0
        override fun getOnScroll() = none2
        override fun getOnRefresh(): Function1<Any?, Unit> = { action -> openAction(action as ActionResult?) }
        override fun getOnAction() = none2
        override fun getOnSwipeRefresh() = none2
        override fun getOnSortChange() = none2
        override fun getOnGoodsTap() = none2
        override fun getOnPageEnd() = none2
        override fun getOnPageChange(): Function4<Any?, Any?, Any?, Any?, Unit> = { _, _, _, _ -> }
        override fun getOnItemClick() = none1
        override fun getOnShare() = none0
        override fun getOnHeart() = none0
        override fun getOnFavorite() = none1
        override fun getOnClose() = none1
        override fun getOnSubmit(): Function1<Any?, Unit> =
            { sort -> classificationViewModel.applySearchParam(searchType = (sort as SearchSortType).code) }
        override fun getOnBuyNow() = none0
        override fun getOnScrollState(): Function3<Any?, Any?, Any?, Unit> = { _, _, _ -> }
        override fun getOnShow() = none1
        override fun getOnCardClick() = none1
        override fun getOnBannerClick() = none1
        override fun getOnTabClick() = none1
    }
}
