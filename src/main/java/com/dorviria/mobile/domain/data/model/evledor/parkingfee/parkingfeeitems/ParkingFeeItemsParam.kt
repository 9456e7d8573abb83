/*
 * Holds a nested customer number and a host that defaults to "app".
 */
package com.dorviria.mobile.domain.data.model.evledor.parkingfee.parkingfeeitems

data class ParkingFeeItemsParam(val data: Data = Data(), val host: String? = "app") {
    data class Data(val custNo: String? = "")
}
