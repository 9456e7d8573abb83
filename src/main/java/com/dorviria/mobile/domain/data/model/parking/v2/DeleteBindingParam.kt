/*
 * Non-null request fields naming a customer, a car and a list of parking fee types, all empty by
 * default.
 */
package com.dorviria.mobile.domain.data.model.parking.v2

data class DeleteBindingParam(
    val custNo: String = "",
    val carNum: String = "",
    val parkingFeeTypes: List<String> = emptyList()
)
