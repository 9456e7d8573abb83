/*
 * Holds the fields of one recently purchased item as nullable properties, most of them mutable,
 * and exposes two of its image lists with null replaced by an empty list.
 */
package com.dorviria.mobile.domain.data.model.recentlypurchase

import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.GoodsTag
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.TotalSalesInfo

/**
 * Every property has a default, so an instance built with no arguments has empty strings, empty
 * lists, false for isAdultLimit, and null for action and totalSalesInfo. All types stay nullable,
 * so readers must still handle null.
 */
data class PelvoFenGoodResult(
    var canBuy: String? = "",
    var cartName: String? = "",
    var formatNowSalePrice: String? = "",
    var goodsCode: String? = "",
    var goodsDtName: String? = "",
    var goodsName: String? = "",
    var goodsDtCode: String? = "",

    var imageUrl: String? = "",
    val imgUrlArray: List<String>? = emptyList(),
    var imgTagUrl: String? = "", //商品標籤圖
    var nowSalePrice: String? = "",
    var oldSalePrice: String? = "",
    var orderDate: String? = "",
    var promoName: String? = "",

    var canTipStock: String? = "",
    var isAdultLimit: Boolean? = false,
    var action: ActionResult? = null,
    var goodsFeatureUrl: String? = "",
    var onSaleDescription: String? = "",
    var totalSalesInfo: TotalSalesInfo? = null,
    var goodsTag: List<GoodsTag>? = emptyList(),
    var marketPrice: String? = "",
    var imgLongTagUrl: String? = "",
    var imgBottomTagUrl: String? = "",
    val imgTypeUrlArray: List<String>? = emptyList(),
    val externalImgUrlArray: List<String>? = emptyList(),
) {
    /**
     * This is computed on each read rather than stored. A null imgUrlArray yields a new empty
     * list; otherwise the same list reference is returned.
     */
    val bannerImages get() = imgUrlArray ?: emptyList()
    /**
     * This applies the same null-to-empty rule to externalImgUrlArray. imgTypeUrlArray has no such
     * accessor.
     */
    val oImages get() = externalImgUrlArray ?: emptyList()
}
