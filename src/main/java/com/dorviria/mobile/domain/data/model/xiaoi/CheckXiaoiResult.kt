/*
 * Models a check response: a header with success flag, time cost and error details, plus an online
 * user count defaulting to -1.
 */
package com.dorviria.mobile.domain.data.model.xiaoi

data class CheckXiaoiResult(
    val _header_: Header? = Header(),
    val onlineUserCount: Int = -1
) {
    data class Header(
        val success: Boolean? = false,
        val timeCost: Int? = -1,
        val errorMessage: String? = "",
        val errorCode: String? = "",
        val stackTrace: String? = ""
    )
}
