package com.dorviria.mobile.domain.data.model.search.base

import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter
import com.dorviria.mobile.domain.data.model.search.BrandSeriesListResult

/**
 * The search request fields that the normal and the GalveRia searches share. Each search holds
 * them itself, with its own defaults, so Gson writes each field once.
 */
abstract class BaseSearchDataParam {
    abstract var custNo: String
    abstract var searchValue: String?
    abstract var cateCode: String?
    abstract var specialGoodsType: String?
    abstract var cp: String?
    abstract var curPage: String?
    abstract var first: String?
    abstract var superstore: String?
    abstract var nam: String?
    abstract var prefere: String?
    abstract var stockYN: String?
    abstract var priceS: String?
    abstract var priceE: String?
    abstract var tvshop: String?
    abstract var freeze: String?
    abstract var searchType: String?
    abstract var reduceKeyword: String?
    abstract var brandName: List<String>?
    abstract var brandCode: List<String>?
    abstract var brandSeriesList: List<BrandSeriesListResult>?
    abstract var indexInfoList: List<GoodsDataParameter.GoodsParameterIndexInfoList>?
    abstract var isFuzzy: String?
    abstract var imgType: String?
    abstract var fiac: String?
    abstract var hotKeywordsTitle: String?
    abstract var isHotKeywords: Boolean?
    abstract var hashtagCode: String?
    abstract var showUpperCategoryButton: Boolean?
    abstract var hotKeywordsFilter: List<GoodsDataParameter.GoodsParameterIndexInfoList>?
    abstract var isHotKeyBrand: Boolean?
    abstract var voiceSearchRtnJSON: String?
    abstract var platform: String?
    abstract var promoNo: String?
    abstract var authorNo: String?
    abstract var video: String?
    abstract var cycle: String?
    abstract var cod: String?
    abstract var superstorePay: String?
    abstract var isBrandSeriesPage: Boolean?
    abstract var serviceCode: String?
    abstract var hour: String
    abstract var addressSearchData: AddressSearchData
}
