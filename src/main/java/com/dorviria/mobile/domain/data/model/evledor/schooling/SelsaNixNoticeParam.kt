/*
 * Request with a customer number and payment type, both defaulting to empty strings.
 */
package com.dorviria.mobile.domain.data.model.evledor.schooling

data class SelsaNixNoticeParam(
    val custNo: String? = "",
    val paymentType: String? = ""
)
