/*
 * Defines the request parameters for a short share URL: a host that defaults to "mobile" and a
 * nested data object, whose filter block carries the sort, price range, option flags and brand
 * selections. Every field has a default, so a caller can build the object empty and set only what
 * applies. Gson uses each property name as its JSON key unless an annotation gives another key.
 */
package com.dorviria.mobile.domain.data.model.share.v2

import com.dorviria.mobile.domain.data.model.ad.ServiceCode
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter
import com.dorviria.mobile.domain.data.model.search.BrandSeriesListResult
import com.google.gson.annotations.SerializedName
/**
 * data is a var, so a caller can replace the whole request block after building the outer object,
 * while host is fixed at construction. As a data class it compares fields for equality, and copy()
 * makes a shallow copy that shares the same nested data instance.
 */
data class ShortShareUrlParam(
    val host: String = "mobile",
    var data: ShortShareUrlRequestData = ShortShareUrlRequestData(),
) {
    /**
     * Only type, content, authorNo, hotKeyType and hashtagCode can be reassigned after
     * construction. serviceCode defaults to ServiceCode.Undefined.INSTANCE.code instead of "".
     */
    data class ShortShareUrlRequestData(
        var type: String = "",
        var content: String = "",
        val specialGoodsType: String = "",
        val curPage: String = "",
        val cateLevel: String = "",
        val cateType: String = "",
        val isFuzzy: String = "",
        val hour: String = "",
        val whCode: String = "",
        val hotKeyTitle: String = "",
        val hotKeywordsFilter: List<GoodsDataParameter.GoodsParameterIndexInfoList> = listOf(),
        val filterCondition: FilterCondition = FilterCondition(),
        var authorNo: String = "",
        var hotKeyType: String = "",
        var hashtagCode: String = "",
        val simOrderYn: String = "",
        val serviceCode: String = ServiceCode.Undefined.INSTANCE.code,
        val videoTabCode: String = "",
        val originalCateCode: String = "", // 原始 cateCode
        val isBrandCategory: String = "" // 是否為牌子分類
    )

    data class FilterCondition(
        val sortType: String = "",
        val cateCode: String = "",
        val cp: String = "",
        @field:SerializedName("NAM") val nam: String = "",
        val tomorrow: String = "",
        val prefere: String = "",
        val stockYN: String = "",
        val first: String = "",
        val normal: String = "",
        val superstore: String = "",
        val priceS: String = "",
        val priceE: String = "",
        val tvshop: String = "",
        val freeze: String = "",
        val threeHours: String = "",
        val video: String = "",
        val cycle: String = "",
        val cod: String = "",
        val superstorePay: String = "",
        val brandName: List<String> = listOf(),
        val brandCode: List<String> = listOf(),
        val brandSeriesList: List<BrandSeriesListResult>? = listOf(),
        val indexInfoList: List<GoodsDataParameter.GoodsParameterIndexInfoList> = listOf()
    )
}
