/*
 * Holds one goods entry for the cust-ask feature, with image, price, tag and state fields; two
 * computed getters turn null image lists into empty ones.
 */
package com.dorviria.mobile.domain.data.model.custask

import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.GoodsTag

/**
 * Every property is nullable and has a default (empty string, empty list, false or null), so a
 * partly filled source still builds an instance.
 */
data class CustAskGoodsData(
    val goodsCode: String? = "",
    val goodsName: String? = "",
    val imgUrl: String? = "",
    val imgUrlArray: List<String>? = listOf(),
    val imgTagUrl: String? = "",
    val goodsDtInfo: String? = "",
    val process: String? = "",
    val processTextColor: String? = "",
    val processBgColor: String? = "",
    val goodsPrice: String? = "",
    val canBuy: Boolean? = false,
    val isAdultLimit: Boolean? = false,
    val goodsFeatureUrl: String? = "",
    val wishNo: String? = "",
    val insertDate: String? = "",
    val action: ActionResult? = null,
    val canTipStock: String? = "",
    val onSaleDescription: String? = "",
    val goodsTag: List<GoodsTag>? = listOf(),
    val imgLongTagUrl: String? = "",
    val imgBottomTagUrl: String? = "",
    val imgTypeUrlArray: List<String>? = listOf(),
    val externalImgUrlArray: List<String>? = listOf(),
    ) {
    /**
     * Returns imgUrlArray, or an empty list when it is null, so callers can iterate without null
     * checks.
     */
    val bannerImages: List<String>
        get() = imgUrlArray ?: listOf()

    /**
     * Applies the same null-to-empty fallback to externalImgUrlArray.
     */
    val oImages: List<String>
        get() = externalImgUrlArray ?: listOf()
}
