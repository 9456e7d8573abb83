/*
 * Immutable request listing brand codes and brand names, with host defaulting to mobile.
 */
package com.dorviria.mobile.domain.data.model.track.brand

data class BrandActivityParam(
    val host: String = "mobile",
    val brandCodes: List<String> = listOf(),
    val brandNames: List<String> = listOf()
)
