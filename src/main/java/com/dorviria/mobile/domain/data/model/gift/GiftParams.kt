/*
 * Carries the page number to query, which defaults to 1.
 */
package com.dorviria.mobile.domain.data.model.gift

data class GiftParams(
    val page: Int? = 1
)
