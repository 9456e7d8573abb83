/*
 * Holds one log record, with device fields read from android.os.Build when the record is built,
 * the date from the current clock and msgID from generateMsgId. Carrier, network, location, app
 * and user fields start empty for callers to fill in, and the event payload is a Gson JsonObject.
 */
package com.galsaro.molog.data

import android.os.Build
import com.galsaro.molog.utils.generateMsgId
import com.google.gson.JsonObject

/**
 * Every property has a default, so ESLog() alone is valid, and defaults are evaluated per
 * construction, giving each instance its own date, msgID and event object.
 */
data class ESLog(
    val version: String = "2.17.0",
    var isDebug: Boolean = false,
    val osVersion: String = Build.VERSION.RELEASE,
    val platform: String = "android",
    var carrier: String = "",
    var connectionMethod: String = "",
    val deviceModel: String = Build.MODEL,
    val deviceBrand: String = Build.MANUFACTURER,
    var deviceID: String = "",
    var privateIP: String = "",
    var publicIP: String = "",
    var countryName: String = "",
    var countryCode: String = "",
    var cityName: String = "",
    var cityCode: String = "",
    var date: Long = System.currentTimeMillis(),
    var app: String = "",
    var appVersion: String = "",
    var customerID: String = "",
    var userName: String = "",
    var momowaSessionID: String = "",
    var momowaVisitorID: String = "",
    var pushStatus: Boolean = false,
    var msgID: String = generateMsgId(),
    var event: JsonObject = JsonObject()
)
