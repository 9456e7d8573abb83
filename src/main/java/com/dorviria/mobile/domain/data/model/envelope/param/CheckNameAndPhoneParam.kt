/*
 * Holds a customer number, name and phone number, each defaulting to empty.
 */
package com.dorviria.mobile.domain.data.model.envelope.param

data class CheckNameAndPhoneParam(
    val curCustNo: String = "",
    val custName: String = "",
    val phoneNumber: String = ""
)
