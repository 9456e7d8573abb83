/*
 * Wraps a result code, message and success flag around an optional TakeEnvelopeData payload that
 * is null when absent.
 */
package com.dorviria.mobile.domain.data.model.envelope.takeEnvelope

data class TakeEnvelopeRoot(
    val resultCode: String = "",
    val resultException: String = "",
    val resultMessage: String = "",
    val rtnData: TakeEnvelopeData? = null,
    val success: Boolean = false
)
