/*
 * Describes one envelope's sender, recipient, type, status and times as strings, plus a status
 * list; every field has a default, so a bare constructor call gives a blank record.
 */
package com.dorviria.mobile.domain.data.model.envelope.envelopeDetail

data class EnvelopeDetailData(
    val applyTime: String = "",
    val envelopeStatus: EnvelopeStatus = EnvelopeStatus(),
    val envelopeType: String = "",
    val receiveDeadline: String = "",
    val receiveTime: String = "",
    val recipient: String = "",
    val sendTime: String = "",
    val sendType: String = "",
    val sender: String = "",
    val status: String = "",
    val cancelTime : String ="",
    val statusLists: List<StatusLists> = emptyList()
)
