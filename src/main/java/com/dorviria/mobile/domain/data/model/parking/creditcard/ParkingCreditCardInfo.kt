package com.dorviria.mobile.domain.data.model.parking.creditcard

import sh.a_2
import sh.c_2

/**
 * Every field is nullable with a null default, so an absent value becomes null.
 */
data class ParkingCreditCardInfo(
    @a_2
    @c_2("success")
    val success: Boolean? = null,
    @a_2
    @c_2("resultCode")
    val resultCode: String? = null,
    @a_2
    @c_2("resultMessage")
    val resultMessage: String? = null,
    @a_2
    @c_2("resultException")
    val resultException: String? = null,
    @a_2
    @c_2("rtnData")
    val rtnData: ParkingCreditCardInfoRtnData? = null
)
