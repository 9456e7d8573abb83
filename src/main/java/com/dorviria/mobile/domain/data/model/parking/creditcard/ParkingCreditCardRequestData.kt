/*
 * Gson request payload holding a card number, expiry date and CVV, each nullable and mutable. It
 * extends ParkingRequestRawData, so it can be used wherever that base type is expected.
 */
package com.dorviria.mobile.domain.data.model.parking.creditcard

import com.dorviria.mobile.domain.data.model.parking.ParkingRequestRawData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
data class ParkingCreditCardRequestData(
    @Expose
    @SerializedName("creditCardNum")
    var creditCardNum: String? = null,
    @Expose
    @SerializedName("ExpDate")
    var ExpDate: String? = null,
    @Expose
    @SerializedName("CVV")
    var CVV: String? = null
) : ParkingRequestRawData()
