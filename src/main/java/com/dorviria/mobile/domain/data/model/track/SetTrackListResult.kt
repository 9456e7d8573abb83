/*
 * Result of setting a track list: status fields plus a nested RtnData success flag, all nullable
 * with false or empty defaults.
 */
package com.dorviria.mobile.domain.data.model.track

data class SetTrackListResult(
    val success: Boolean? = false,
    val resultCode: String? = "",
    val resultMessage: String? = "",
    val resultException: String? = "",
    val rtnData: RtnData? = RtnData()
) {
    data class RtnData(
        val isSettingSuccess: Boolean? = false
    )
}
