package com.dorviria.mobile.domain.data.model.member

import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * Result of the unread-status query; it carries the common result fields.
 */
data class UnreadStatusResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = ""
) : CommonResult()
