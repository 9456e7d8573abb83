/*
 * Holds the result of taking an envelope, with its image, note and error text, each defaulting to
 * false or empty.
 */
package com.dorviria.mobile.domain.data.model.envelope.takeEnvelope

data class TakeEnvelopeData(
    val takeResponse: Boolean = false,
    val envelopeImg: String = "",
    val envelopeNote: String = "",
    val errorTitle: String = "",
    val errorContent: String = ""
)
