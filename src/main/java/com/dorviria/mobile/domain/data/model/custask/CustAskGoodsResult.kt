/*
 * Holds one page of CustAskGoodsData rows with paging counts and an optional notice, reusing the
 * four status fields overridden from CommonResult.
 */
package com.dorviria.mobile.domain.data.model.custask

import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * With no arguments an instance reads as unsuccessful, page 1 of 0 pages.
 */
data class CustAskGoodsResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",

    val curPage: Int? = 1,
    val maxPage: Int? = 0,
    val totalCnt: Int? = 0,
    val noticeInfo: CustAskNoticeInfo? = null,
    val custAskGoodsList: List<CustAskGoodsData>? = null

) : CommonResult()
