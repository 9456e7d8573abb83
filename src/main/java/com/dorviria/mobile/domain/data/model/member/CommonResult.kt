package com.dorviria.mobile.domain.data.model.member

/**
 * Plain result that holds the four common fields itself; open so that a result can add its own
 * fields on top. Callers read success as a non-null flag.
 */
open class CommonResult(
    var success: Boolean = false,
    var resultCode: String = "",
    var resultMessage: String = "",
    var resultException: String = ""
)
