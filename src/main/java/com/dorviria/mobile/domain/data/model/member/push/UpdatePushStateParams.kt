/*
 * Groups custNo, platform and msgType with a msgId, the only one of the four that may be null.
 */
package com.dorviria.mobile.domain.data.model.member.push

data class UpdatePushStateParams(
    val custNo: String,
    val platform: String,
    val msgType: String,
    val msgId: String?
)
