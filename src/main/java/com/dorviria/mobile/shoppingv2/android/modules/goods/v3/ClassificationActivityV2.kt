package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import alarm.ActivityUtils
import app.action.PageType
import app.callback2.ResultCallback
import app.home.model.GoodsCardItem
import app.core.AppConfig
import app.search5.SearchNavigator
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.materialMomoBottomBarCompact
import com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseViewModel
import callbacks.ListScreenCallbacks
import search.goods.CategoryListAdapter
import search.goods.ClassificationTopBarStyle
import search.goods.ClassificationViewModelFactory
import search.goods.InjectableActivity
import search.goods.SearchGoodsViewModel

/**
 * The category goods list (Navigator.GoodsNavigator.openGoodsLandingPage / openGoodsByPush: a Classification action),
 * written from its callers: its Hilt base [InjectableActivity] injects [searchNavigator]
 * (search.goods.ClassificationActivityFields); the action (`bundle_action_value`) and the goods parameter it may come
 * with (`bundle_goods_data_parameter`) go into the screen's [SearchGoodsViewModel] (the category code, its type, and
 * the sort and filters of its URL parameter), which loads the category's first page of goods; the top bar and the
 * bottom bar, with the category tab chosen (search.goods.ClassificationComposables), stand around it.
 * An 18+ category (the loaded result's isAdultLimit) first asks for the age confirmation, as ClassificationFragment's
 * checkAdultLimit does while the fragment stays out of the build: refusing closes the list, confirming keeps it.
 * The goods show as the category list's two-column cards ([CategoryListAdapter], type 1006, as
 * ClassificationViewModel.buildGoodsListItemsByType lays them out); a tapped card opens its goods page through the
 * adult check ([ActivityUtils.launchWithAdultCheck]); its cart button, past the same check, fetches the goods
 * ([PurchaseViewModel.fetchGoodsInfo]) and opens the buy sheet on them to add them to the cart (ClassificationFragment's
 * add-to-cart callback and goodsDataLive observer). The list's other rows (crumbs, filter bar, category grid,
 * brands) and their callbacks belong to ClassificationFragment, which stays out.
 */
class ClassificationActivityV2 : InjectableActivity() {

    lateinit var searchNavigator: SearchNavigator

    val searchGoodsViewModel: SearchGoodsViewModel by viewModels { ClassificationViewModelFactory() }

    val goodsAdapter = CategoryListAdapter().apply { classificationListener = ListCallbacks() }

    private val purchaseViewModel: PurchaseViewModel by viewModels()

    private val adultLimitResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MomoTheme {
                Column(Modifier.fillMaxSize()) {
                    CymeTorCompact(currentTopBarStyle = ClassificationTopBarStyle.INSTANCE, onBackClick = { finish() })
                    Column(Modifier.weight(1f)) {
                        AndroidView(factory = ::createGoodsList, modifier = Modifier.fillMaxSize())
                    }
                    materialMomoBottomBarCompact(BottomNavItem.Classification)
                }
            }
        }
        searchGoodsViewModel.goodsListLiveData.observe(this) { (result, _) ->
            goodsAdapter.submitList(result?.rtnGoodsData?.goodsInfoList.orEmpty().mapIndexed { index, goods ->
                GoodsCardItem(goods, false, index, 1006, result?.categoryType ?: "")
            })
            if (result?.isAdultLimit == true && !AppConfig.isTestMode) {
                adultLimitResult.launch(Intent(this, AdultLimitActivity::class.java))
            }
        }
        purchaseViewModel.goodsDataLive.observe(this) { goods ->
            PurchaseDialog.newInstance(PurchaseDialog.PurchaseAction.ADD_TO_CART, PurchaseData.from(goods))
                .show(supportFragmentManager, PurchaseDialog::class.java.simpleName)
        }
        if (savedInstanceState == null) {
            searchGoodsViewModel.applyActionResult(
                intent.getParcelableExtra<GoodsDataParameter>("bundle_goods_data_parameter"),
                intent.getParcelableExtra<ActionResult>("bundle_action_value")
            ) { searchGoodsViewModel.loadGoodsList() }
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

    private fun addToCart(goods: GoodsInfoListResult) {
        val goodsCode = goods.goodsCode ?: return
        ActivityUtils.launchWithAdultCheck(this, goods.isAdultLimit, 1, goods) { purchaseViewModel.fetchGoodsInfo(goodsCode) }
    }

    /**
     * The cards' callbacks: a tap opens the goods, the cart button adds them. The cards' other actions (long press, heart, video
     * icon, the next page at every fourth card) and the callbacks of the rows this screen does not build are
     * ClassificationFragment's, which stays out: here they do nothing.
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
        override fun getOnEmpty() = none1
        override fun getOnImpress() = none1
        override fun getOnLoadMore() = none1
        override fun getOnRetry() = none0
        override fun getOnScroll() = none2
        override fun getOnRefresh() = none1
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
        override fun getOnSubmit() = none1
        override fun getOnBuyNow() = none0
        override fun getOnScrollState(): Function3<Any?, Any?, Any?, Unit> = { _, _, _ -> }
        override fun getOnShow() = none1
        override fun getOnCardClick() = none1
        override fun getOnBannerClick() = none1
        override fun getOnTabClick() = none1
    }
}
