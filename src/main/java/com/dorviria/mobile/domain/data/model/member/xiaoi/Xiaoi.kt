/*
 * Data holder for one nullable string switch value, constructible without arguments.
 */
package com.dorviria.mobile.domain.data.model.member.xiaoi

data class Xiaoi(
    val xiaoIsSwitch: String? = ""
)
