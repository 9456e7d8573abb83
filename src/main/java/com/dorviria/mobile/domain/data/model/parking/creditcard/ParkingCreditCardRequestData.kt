package com.dorviria.mobile.domain.data.model.parking.creditcard

import com.dorviria.mobile.domain.data.model.parking.ParkingRequestRawData
import sh.a_2
import sh.c_2

/**
 * Each field is nullable and defaults to null; ExpDate and CVV keep their capitalised names.
 */
data class ParkingCreditCardRequestData(
    @a_2
    @c_2("creditCardNum")
    var creditCardNum: String? = null,
    @a_2
    @c_2("ExpDate")
    var ExpDate: String? = null,
    @a_2
    @c_2("CVV")
    var CVV: String? = null
) : ParkingRequestRawData()
