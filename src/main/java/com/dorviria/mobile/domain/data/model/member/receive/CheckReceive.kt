/*
 * Carries a success flag, result code, message, exception text and receiveYn; every field has a
 * default, so omitted values fall back to false or empty strings.
 */
package com.dorviria.mobile.domain.data.model.member.receive

data class CheckReceive(
    val success: Boolean = false,
    val resultCode: String? = "",
    val resultMessage: String? = "",
    val resultException: String? = "",
    val receiveYn: String? = ""
)
