/*
 * Immutable holder of nullable code, message, description and npnbr strings, each defaulting to
 * empty.
 */
package com.dorviria.mobile.domain.data.model.sim

data class NpResult(
    val code: String? = "",
    val message: String? = "",
    val description: String? = "",
    val npnbr: String? = ""
)
