/*
 * Pairs a title with a url; both are nullable and default to null.
 */
package com.dorviria.mobile.domain.data.model.eticket

data class Action(
    val title: String?= null,
    val url: String?= null
)
