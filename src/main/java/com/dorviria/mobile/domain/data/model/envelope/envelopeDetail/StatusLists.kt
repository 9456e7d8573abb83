/*
 * One status entry: a light flag, a name and a time, defaulting to off and empty.
 */
package com.dorviria.mobile.domain.data.model.envelope.envelopeDetail

data class StatusLists (
    val statusLight: Boolean = false,     // 状态灯
    val statusName: String = "",          // 状态名
    val statusTime: String = ""           // 状态时间
)
