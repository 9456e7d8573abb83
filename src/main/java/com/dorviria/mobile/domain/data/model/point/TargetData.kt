/*
 * Transfer recipient record whose four nullable fields all default to empty strings.
 */
package com.dorviria.mobile.domain.data.model.point

data class TargetData(
    val id: String? = "",
    val name: String? = "",
    val phoneNo: String? = "",
    val phoneNoHide: String? = ""
)
