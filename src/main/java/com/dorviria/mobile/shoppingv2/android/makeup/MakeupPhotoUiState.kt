package com.dorviria.mobile.shoppingv2.android.makeup

import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow

/**
 * State of the photo try-on screen apart from the var fields. galleryThumbnailPath has no default
 * and must always be supplied.
 */
data class MakeupPhotoUiState(
    val makeupPhotoUri: String = "",
    val photoBitmap: Bitmap? = null,
    val galleryThumbnailPath: Flow<String>,
    val showNoFaceDialog: Boolean = false,
    val closePurchaseDialog: Boolean = false,
    var makeupGoods: MutableList<MakeupSkuInfo> = ArrayList(),
    var selectedSkuIndex: Int = 0,
    var goodsName: String = "",
    var makeupGoodIndex: Int = 0,
    val defaultMakeupSets: List<Any?> = ArrayList(),
    var showShopCar: Boolean = true
)
