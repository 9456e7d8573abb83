package com.dorviria.mobile.domain.data.model.envelope.listinfo

/**
 * Amounts and counts are strings, empty by default; parse them before arithmetic and handle the
 * empty value.
 */
data class EnvelopeInfoData(
    val receiveRedList: List<RedListItem> = arrayListOf(),
    val sendRedList: List<RedListItem> = arrayListOf(),
    val totalPrice: String = "",
    val ownoverage: String = "",
    val upperLimit: String = "",
    val numberOfTimesLeft: String = ""
)
