package com.dorviria.mobile.shoppingv2.android.makeup

import kotlinx.coroutines.flow.Flow

/**
 * Screen state for the makeup camera. Most changes go through copy, but makeupGoods, goodsName,
 * makeupGoodIndex, selectedSkuIndex and showShopCar are var, so an instance can change after it is
 * handed out.
 */
data class MakeupCameraUiState(
    val sdkInitial: Boolean = false,
    val sdkInitialProgress: Float = 0f,
    val showErrorDialog: Boolean = false,
    val beforeAfterSwitchOn: Boolean = true,
    val galleryThumbnailPath: Flow<String>,
    var makeupGoods: MutableList<MakeupSkuInfo> = ArrayList(),
    var selectedSkuIndex: Int = 0,
    var goodsName: String = "",
    var makeupGoodIndex: Int = 0,
    val defaultMakeupSets: List<Any?> = ArrayList(),
    var showShopCar: Boolean = true
)
