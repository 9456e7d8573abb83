/*
 * Holds share URL parameters, defaulting to host "mobile" and empty ShareUrlData.
 */
package com.dorviria.mobile.domain.data.model.share

data class ShareUrlParams (
    val host : String = "mobile",
    val data: ShareUrlData = ShareUrlData()
)
