/*
 * All fields are nullable and default to null; rtnData nests an RtnData.
 */
package com.dorviria.mobile.domain.data.model.eticket

data class ETicketResult(
    val resultCode:String? = null,
    val resultException:String? = null,
    val resultMessage:String? = null,
    val rtnData : RtnData? = null,
    val success:String? = null
)
