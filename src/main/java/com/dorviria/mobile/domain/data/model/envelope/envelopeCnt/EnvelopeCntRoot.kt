/*
 * Wraps a count payload with result code, exception, message and success flag; `rtnData` defaults
 * to a fresh count object, not null.
 */
package com.dorviria.mobile.domain.data.model.envelope.envelopeCnt

data class EnvelopeCntRoot(
    val resultCode: String? = null,
    val resultException: String? = null,
    val resultMessage: String? = null,
    val rtnData: EnvelopeCntData? = EnvelopeCntData(),
    val success: Boolean? = false
)
