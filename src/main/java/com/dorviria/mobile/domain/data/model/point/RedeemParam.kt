/*
 * Request parameter that carries a single redeem code, which defaults to empty when the caller
 * gives none.
 */
package com.dorviria.mobile.domain.data.model.point

data class RedeemParam(
		val redeemCode: String = ""
)
