/*
 * Bundles platform, device type and app version strings, each defaulting to empty.
 */
package com.dorviria.mobile.domain.data.model.system

data class CheckAppFunctionParams(
        var platform: String = "",
        var deviceType: String = "",
        var appVersion: String = ""
)
