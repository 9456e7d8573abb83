package com.dorviria.mobile.domain.data.model.user

import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * Result of the logout call; it carries the common result fields.
 */
data class LogoutResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = ""
) : CommonResult()
