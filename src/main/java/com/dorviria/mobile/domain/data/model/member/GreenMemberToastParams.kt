/*
 * Carries a type and ticked flag, with host defaulting to "APP".
 */
package com.dorviria.mobile.domain.data.model.member

data class GreenMemberToastParams(
    private val host: String = "APP",
    var type: String? = "",
    var ticked: Boolean? = false,
)
