/*
 * Receive-switch parameters that default to device 2, platform 1, pushType 0 and receiving turned
 * off.
 */
package com.dorviria.mobile.domain.data.model.member

data class ReceiveSwitchParams(
    val deviceID: String = "",
    val device: Int = 2,
    val platform: Int = 1,
    val pushType: Int = 0,
    val allowReceive: Boolean = false
)
