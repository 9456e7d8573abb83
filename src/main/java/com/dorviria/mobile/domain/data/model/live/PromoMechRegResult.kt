/*
 * Holds a return message, empty by default, and a prize, null by default.
 */
package com.dorviria.mobile.domain.data.model.live

data class PromoMechRegResult(
        val returnMsg: String? = "",
        val prize: String? = null
)
