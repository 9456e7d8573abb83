/*
 * Holds a response: status fields overridden from CommonResult, an optional payload in data, and
 * filter data that defaults to an empty list.
 */
package com.dorviria.mobile.domain.data.model.recentlypurchase

import com.dorviria.mobile.domain.data.model.common.CommonResult
import com.dorviria.mobile.domain.data.model.commonFilter.RespFilterData

data class PelvoFenResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    var data: PelvoFenDataResult? = null,
    var filterData: List<RespFilterData> = emptyList(),
) : CommonResult()
