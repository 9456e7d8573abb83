package com.dorviria.mobile.domain.data.model.envelope.listinfo

/**
 * Fields are nullable, so the defaults don't rule out null; check rtnData before use.
 */
data class EnvelopeInfo(
    val resultCode: String? = "",
    val resultException: String? = "",
    val resultMessage: String? = "",
    val rtnData: EnvelopeInfoData? = EnvelopeInfoData(),
    val success: Boolean = false
)
