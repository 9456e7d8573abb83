/*
 * Pairs an event name with its properties held as a Gson JSON object.
 */
package com.dorviria.mobile.domain.data.model.notifyApp

import com.google.gson.JsonObject

data class AnalysysAgentEvent(
        val track: String?,
        val properties: JsonObject?
)
