/*
 * Immutable data class grouping custNo, platform, msgType and a page number, with value-based
 * equality and copy.
 */
package com.dorviria.mobile.domain.data.model.member.push

data class PushInfoParams(
    val custNo: String,
    val platform: String,
    val msgType: String,
    val page: Int
)
