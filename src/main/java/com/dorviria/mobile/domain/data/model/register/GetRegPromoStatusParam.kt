/*
 * Holds the promo numbers and customer number for a registration-status query.
 */
package com.dorviria.mobile.domain.data.model.register

data class GetRegPromoStatusParam(
    val arrPromoNo: List<String>? = listOf(),
    val custNo: String? = ""
)
