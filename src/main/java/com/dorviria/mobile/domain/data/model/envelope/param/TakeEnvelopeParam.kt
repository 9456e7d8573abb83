/*
 * Pairs customer, sender and envelope numbers, nested in Data, with a host defaulting to "app";
 * the numbers default to empty.
 */
package com.dorviria.mobile.domain.data.model.envelope.param

data class TakeEnvelopeParam(
    val `data`: Data = Data(),
    val host: String = "app"
) {
    data class Data(
        val custNo: String = "",
        val sendMembNo: String = "",
        val envelopeNo: String = ""
    )
}
