/*
 * Response extending BaseResult with a nullable certificate URL that defaults to an empty string.
 */
package com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail

import com.dorviria.mobile.domain.data.model.BaseResult

data class PaymentCertificateUrlResult(
    val paymentCertificateUrl: String? = ""
) : BaseResult()
