/*
 * Wraps status fields and a list of brand names; every field is nullable and defaults to null.
 */
package com.dorviria.mobile.domain.data.model.search

data class BrandNameResult(
    val success: Boolean? = null,
    val resultCode: String? = null,
    val resultMessage: String? = null,
    val resultException: String? = null,
    val brandName: List<String>? = null,
)
