/*
 * Extends BaseResult with a nullable trade code, a message and an ETagUUIDInfo payload, each null
 * when absent.
 */
package com.dorviria.mobile.domain.data.model.evledor.etag

import com.dorviria.mobile.domain.data.model.BaseResult

data class ETagTopUpInfoResult(
    val tradeResultCode: String? = null,
    val tradeResultMsg: String? = null,
    val rtnData: ETagUUIDInfo? = null
) : BaseResult()
