/*
 * An event's category, action, label and value; each is nullable but must be passed, since none
 * has a default.
 */
package com.dorviria.mobile.domain.data.model.notifyApp

data class MomoWAEvent(
        val category: String?,
        val action: String?,
        val label: String?,
        val value: Int?
)
