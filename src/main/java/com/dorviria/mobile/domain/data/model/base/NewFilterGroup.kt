/*
 * Wraps a mutable map from string keys to Boolean flags.
 */
package com.dorviria.mobile.domain.data.model.base

data class NewFilterGroup(
    var newFilterGroup: MutableMap<String, Boolean>
)
