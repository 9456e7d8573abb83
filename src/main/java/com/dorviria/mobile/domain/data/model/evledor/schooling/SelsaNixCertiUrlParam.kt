/*
 * Request carrying a customer number and UUID, both defaulting to empty strings.
 */
package com.dorviria.mobile.domain.data.model.evledor.schooling

data class SelsaNixCertiUrlParam(
    val custNo: String? = "",
    val UUID: String? = ""
)
