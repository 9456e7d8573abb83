/*
 * Response extending BaseResult with one nullable payment certificate URL, empty by default.
 */
package com.dorviria.mobile.domain.data.model.evledor.schooling

import com.dorviria.mobile.domain.data.model.BaseResult

data class SelsaNixCertiUrlResult(
    val paymentCertificateUrl: String? = ""
) : BaseResult()
