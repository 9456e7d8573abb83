/*
 * Pairs two nullable strings, both defaulting to empty, as a data class.
 */
package com.dorviria.mobile.domain.data.model.parking.v2

data class ParkingFeeInfoParamV2(
    val custNo: String? = "",
    val carNum: String? = ""
)
