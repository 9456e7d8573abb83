/*
 * Holds a token check response: CommonResult's status fields, which callers must always pass, plus
 * optional extra info defaulting to null.
 */
package com.dorviria.mobile.domain.data.model.molog

import com.dorviria.mobile.domain.data.model.common.CommonResult
import com.dorviria.mobile.domain.data.model.system.ExtraInfo

data class LogCheckToken(
    override var success: Boolean?,
    override var resultCode: String?,
    override var resultMessage: String?,
    override var resultException: String?,
    var extraInfo: ExtraInfo? = null
) : CommonResult()
