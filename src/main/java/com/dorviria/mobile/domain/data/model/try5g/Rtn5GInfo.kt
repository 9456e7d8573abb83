/*
 * Response model for the 5G info query; every field is nullable with a default, and isFiveGService
 * is a string defaulting to "0".
 */
package com.dorviria.mobile.domain.data.model.try5g

data class Rtn5GInfo(
    val success: Boolean? = false,
    val resultCode: String? = "",
    val resultMessage: String? = "",
    val resultException: String? = "",
    val isFiveGService: String? = "0",
    val userMessage: String? = "",
    val serviceDescriptionContent: String? = "",
)
