/*
 * Holds an IP lookup result, with status fields and location fields that all default to empty
 * strings.
 */
package com.galsaro.molog.data

data class WhoIsIpResult (
    val success: String = "",
    val resultCode: String = "",
    val resultMessage: String = "",
    val returnStatus: String = "",
    val resultException: String = "",
    val ip: String = "",
    val country: String = "",
    val country_isocode: String = "",
    val city_name: String = "",
    val city_isocode: String = "",
) {
}
