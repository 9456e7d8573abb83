/*
 * Holds a customer number, name and phone; only the hidden-name field can be reassigned.
 */
package com.dorviria.mobile.domain.data.model.envelope.commonlyused

data class CommonlyUseData(
    val custNo: String = "",
    val recentlyName: String = "",
    var recentlyNameHide: String = "",
    val recentlyPhone: String = ""
)
