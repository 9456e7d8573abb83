/*
 * Result holding an auth code or error text, both defaulting empty.
 */
package com.dorviria.mobile.domain.data.model.user

data class AuthCodeResult(
    val code: String? = "",
    val error: String? = ""
)
