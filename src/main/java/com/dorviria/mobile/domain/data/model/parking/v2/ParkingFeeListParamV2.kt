/*
 * Request parameter that carries a customer number, empty by default.
 */
package com.dorviria.mobile.domain.data.model.parking.v2

data class ParkingFeeListParamV2(
    val custNo: String = ""
)
