/*
 * Wraps a single host string, which defaults to "app" when none is given.
 */
package com.dorviria.mobile.domain.data.model.zallanor

data class NoticeParam(
    val host: String = "app"
)
