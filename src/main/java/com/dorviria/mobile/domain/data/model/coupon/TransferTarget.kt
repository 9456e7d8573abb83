/*
 * Holds id, name and phone-number strings, each nullable and defaulting to empty.
 */
package com.dorviria.mobile.domain.data.model.coupon

data class TransferTarget(
    val id: String? = "",
    val name: String? = "",
    val phoneNo: String? = ""
)
