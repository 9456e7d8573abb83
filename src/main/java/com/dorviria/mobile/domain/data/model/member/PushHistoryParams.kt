/*
 * Push history parameters in which every field defaults to an empty string, and only callSource
 * may also hold null.
 */
package com.dorviria.mobile.domain.data.model.member

data class PushHistoryParams(
    val custNo: String = "",
    val device: String = "",
    val deviceID: String = "",
    val msgId: String = "",
    val multipleType: String = "",
    val platform: String = "",
    val pushToken: String = "",
    val pushTokenFCM: String = "",
    val callSource: String? = ""
)
