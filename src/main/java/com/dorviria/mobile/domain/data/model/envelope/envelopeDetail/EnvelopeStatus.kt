/*
 * Carries an envelope's image, note and price, all as strings defaulting to empty.
 */
package com.dorviria.mobile.domain.data.model.envelope.envelopeDetail

data class EnvelopeStatus(
    val envelopeImg: String ="",
    val envelopeNote: String ="",
    val envelopePrice: String =""
)
