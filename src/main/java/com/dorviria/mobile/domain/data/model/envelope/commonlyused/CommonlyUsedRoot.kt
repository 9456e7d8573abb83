/*
 * Wraps result status fields and a success flag around a list of CommonlyUseData entries, empty by
 * default.
 */
package com.dorviria.mobile.domain.data.model.envelope.commonlyused

data class CommonlyUsedRoot(
    val resultCode: String = "",
    val resultException: String = "",
    val resultMessage: String = "",
    val rtnData: MutableList<CommonlyUseData> = mutableListOf(),
    val success: Boolean = false
)
