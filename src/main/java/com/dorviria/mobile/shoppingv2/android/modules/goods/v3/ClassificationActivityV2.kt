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
import app.core.AppConfig
import app.search5.SearchNavigator
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.materialMomoBottomBarCompact
import com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivity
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
 */
class ClassificationActivityV2 : InjectableActivity() {

    lateinit var searchNavigator: SearchNavigator

    val searchGoodsViewModel: SearchGoodsViewModel by viewModels { ClassificationViewModelFactory() }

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
                    Column(Modifier.weight(1f)) {}
                    materialMomoBottomBarCompact(BottomNavItem.Classification)
                }
            }
        }
        searchGoodsViewModel.goodsListLiveData.observe(this) { (result, _) ->
            if (result?.isAdultLimit == true && !AppConfig.isTestMode) {
                adultLimitResult.launch(Intent(this, AdultLimitActivity::class.java))
            }
        }
        if (savedInstanceState == null) {
            searchGoodsViewModel.applyActionResult(
                intent.getParcelableExtra<GoodsDataParameter>("bundle_goods_data_parameter"),
                intent.getParcelableExtra<ActionResult>("bundle_action_value")
            ) { searchGoodsViewModel.loadGoodsList() }
        }
    }
}
