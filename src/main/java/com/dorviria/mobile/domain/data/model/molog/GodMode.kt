/*
 * Wraps a nullable map from string keys to Boolean flags.
 */
package com.dorviria.mobile.domain.data.model.molog

data class GodMode(
    val user: Map<String, Boolean>?
)
