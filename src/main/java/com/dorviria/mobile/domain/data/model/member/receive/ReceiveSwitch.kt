/*
 * Result fields like CheckReceive's but without receiveYn; only resultCode may be null here, while
 * resultMessage and resultException cannot.
 */
package com.dorviria.mobile.domain.data.model.member.receive

data class ReceiveSwitch(
    val success: Boolean = false,
    val resultCode: String? = "",
    val resultMessage: String = "",
    val resultException: String = ""
)
