/*
 * Describes a goods search as strings and lists: query text, category and brand codes, flag
 * strings, and index and hot-keyword filters that reuse GoodsDataParameter's index type. Gson maps
 * each property by its own name, except nam, which reads and writes the JSON key "NAM".
 */
package com.dorviria.mobile.domain.data.model.share

import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter
import com.google.gson.annotations.SerializedName
/**
 * Every property has a default, so a no-argument instance is valid. Defaults are empty strings or
 * lists, except isBrandPage "-1" and searchType and isSendCateType "1". Only specialGoodsType is
 * non-null.
 */
data class ShareUrlData(
    val isCategoryPage: String? = "",
    val searchValue: String? = "",
    val cateCode: String? = "",
    val specialGoodsType: String = "",
    val isBrandPage: String? = "-1",
    val cp: String? = "",
    @field:SerializedName("NAM")
    val nam: String? = "",
    val tomorrow: String? = "",
    val prefere: String? = "",
    val stockYN: String? = "",
    val first: String? = "",
    val normal: String? = "",
    val superstore: String? = "",
    val priceS: String? = "",
    val priceE: String? = "",
    val tvshop: String? = "",
    val freeze: String? = "",
    val searchType: String? = "1",
    val isFuzzy: String? = "",
    val isSendCateType: String? = "1",
    val cateType: String? = "",
    val brandName: List<String>? = emptyList(),
    val brandCode: List<String>? = emptyList(),
    val indexInfoList: List<GoodsDataParameter.GoodsParameterIndexInfoList>? = emptyList(),
    val hotKeyTitle: String? = "",
    val hotKeywordsFilter: List<GoodsDataParameter.GoodsParameterIndexInfoList>? = emptyList(),
    val threeHours: String? = ""
)
