/*
 * Bundles a host string with a Data instance; both default to empty values.
 */
package com.dorviria.mobile.domain.data.model.eticket

data class ETicketParams(
    val data: Data = Data(),
    val host: String = ""
)
