/*
 * Request parameter carrying exactly one non-null live ID string.
 */
package com.dorviria.mobile.domain.data.model.live

data class LiveIdsParams(
    val liveID: String
)
