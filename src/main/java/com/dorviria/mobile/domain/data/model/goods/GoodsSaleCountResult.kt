/*
 * Carries a sale-count response: result status fields plus a map of string keys to string counts,
 * each field nullable with a default.
 */
package com.dorviria.mobile.domain.data.model.goods

data class GoodsSaleCountResult(
    val resultCode: String? = "",
    val resultException: String? = "",
    val resultMessage: String? = "",
    val saleCount: Map<String, String>? = mapOf(),
    val saleCountColor: String? = "",
    val success: Boolean? = false
)
