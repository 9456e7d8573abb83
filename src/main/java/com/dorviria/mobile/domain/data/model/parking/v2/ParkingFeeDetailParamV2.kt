/*
 * Bundles five nullable strings, each defaulting to empty, with data-class equality and copy.
 */
package com.dorviria.mobile.domain.data.model.parking.v2

data class ParkingFeeDetailParamV2(
    val custNo: String? = "",
    val carNum: String? = "",
    val carType: String? = "",
    val paymentId: String? = "",
    val parkingFeeType: String? = ""
)
