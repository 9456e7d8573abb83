/*
 * Has the same envelope as GoodsSaleCountResult, but each key maps to a SaleInfo record rather
 * than a bare count string.
 */
package com.dorviria.mobile.domain.data.model.goods

data class GoodsSaleCountResultV2(
    val resultCode: String? = "",
    val resultException: String? = "",
    val resultMessage: String? = "",
    val saleInfo: Map<String, SaleInfo>? = mapOf(),
    val saleCountColor: String? = "",
    val success: Boolean? = false
) {
    /**
     * Holds one key's entry; every value stays a string, so callers parse any numbers themselves.
     */
    data class SaleInfo(
        val rating: String? = "",
        val ratingTimes: String? = "",
        val saleCount: String? = ""
    )
}
