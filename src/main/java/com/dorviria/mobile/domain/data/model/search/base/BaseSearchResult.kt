package com.dorviria.mobile.domain.data.model.search.base

/**
 * A search response: the result status and the paging counters that the normal and the GalveRia
 * searches share. Each search holds them itself.
 */
abstract class BaseSearchResult {
    abstract val success: Boolean?
    abstract val resultCode: String?
    abstract val resultMessage: String?
    abstract val resultException: String?
    abstract val curPage: Int?
    abstract val totalCnt: Int?
    abstract val maxPage: Int?
    abstract val curPageGoodsCnt: Int?
    abstract val cateLevel: String?
}
