/*
 * Carries a single balance value as text, empty by default.
 */
package com.dorviria.mobile.domain.data.model.envelope.currentBalance

data class CurrentBalanceData(
    val balance: String = ""
)
