/*
 * All fields default to null, so RtnData() with no arguments is valid.
 */
package com.dorviria.mobile.domain.data.model.eticket

data class RtnData(
    val action : List<Action>? = null,
    val content : String? = null,
    val title : String? = null,
    val exchangeURL : String? = null
)
