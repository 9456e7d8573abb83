/*
 * Wraps a single required customer number as the push count parameters.
 */
package com.dorviria.mobile.domain.data.model.member.push

data class PushCountParams(
    val custNo: String
)
