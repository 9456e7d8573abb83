/*
 * Pairs a customer number with a car number as nullable request fields that default to empty.
 */
package com.dorviria.mobile.domain.data.model.parking.v2

data class BindingStatusListParam(
    val custNo: String? = "",
    val carNum: String? = ""
)
