/*
 * Carries one optional string setting, empty unless a value is supplied.
 */
package com.dorviria.mobile.domain.data.model.system

data class AppConfigResult(
        val sdkSwitch: String? = ""
) {
}
