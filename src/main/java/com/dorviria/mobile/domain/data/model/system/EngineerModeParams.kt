/*
 * Holds one API call's path, request and data text with a date, all empty by default.
 */
package com.dorviria.mobile.domain.data.model.system

data class EngineerModeParams(
    var apiPath: String = "",
    var apiRequest: String = "",
    var apiData: String = "",
    var date: String = ""
) {
    /**
     * Three-argument form leaves date empty.
     */
    constructor(apiPath: String, apiRequest: String, apiData: String) : this(
        apiPath,
        apiRequest,
        apiData,
        ""
    )
}
