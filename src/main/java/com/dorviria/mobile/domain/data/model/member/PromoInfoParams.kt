/*
 * Carries a promo id and a tab, both required and non-null.
 */
package com.dorviria.mobile.domain.data.model.member

data class PromoInfoParams(
    val promoId: String,
    val tab: String
)
