/*
 * Balance response wrapper with nullable status fields; success has no default, so every
 * construction must supply it.
 */
package com.dorviria.mobile.domain.data.model.envelope.currentBalance

data class CurrentBalanceRoot(
    val resultCode: String? = "",
    val resultException: String? = "",
    val resultMessage: String? = "",
    val rtnData: CurrentBalanceData? = CurrentBalanceData(),
    val success: Boolean
)
