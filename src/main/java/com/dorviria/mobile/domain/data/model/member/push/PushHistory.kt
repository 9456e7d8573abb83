/*
 * Overrides CommonResult's four status fields with false or empty-string defaults and adds a
 * ResultData payload that defaults to a new instance.
 */
package com.dorviria.mobile.domain.data.model.member.push

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class PushHistory(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    val resultData: ResultData? = ResultData()
) : CommonResult()
