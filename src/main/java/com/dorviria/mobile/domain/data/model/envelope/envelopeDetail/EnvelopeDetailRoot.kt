/*
 * Wraps envelope detail with result fields; omitted arguments default to empty strings, false and
 * blank detail data.
 */
package com.dorviria.mobile.domain.data.model.envelope.envelopeDetail

data class EnvelopeDetailRoot(
    val resultCode: String = "",
    val resultException: String = "",
    val resultMessage: String = "",
    val rtnData: EnvelopeDetailData = EnvelopeDetailData(),
    val success: Boolean = false
)
