package com.dorviria.mobile.domain.data.model.point

/**
 * True when the result's page is the last one: the pages up to it hold every record. A result
 * without paging counts counts as the last page.
 */
fun isLastPage(result: PointHistoryResult): Boolean {
    val curPage = result.curPage ?: return true
    val pageSize = result.pageSize ?: return true
    val totalCnt = result.totalCnt ?: return true
    return pageSize <= 0 || curPage * pageSize >= totalCnt
}
