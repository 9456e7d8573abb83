/*
 * Holds a red envelope count, which defaults to -1 when omitted.
 */
package com.dorviria.mobile.domain.data.model.envelope.envelopeCnt

data class EnvelopeCntData(
    val redEnvelopeCnt: Int = -1
)
