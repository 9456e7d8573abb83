/*
 * Holds an optional tab and button value, both null unless given.
 */
package com.dorviria.mobile.domain.data.model.member

data class PromoLayerData(
    val tab:String? = null,
    val button:String? = null
)
