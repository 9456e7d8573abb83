/*
 * Models a response with nullable status fields, a URL plus a flag about opening it, and a list of
 * name/value entries. The companion supplies the expected entry names and the two values, "1" for
 * on and "0" for off.
 */
package com.dorviria.mobile.domain.data.model.system

/**
 * Every property is nullable with a default, so a field can still hold null after parsing;
 * canOpenUrl starts as "0", the same string as FUN_VALUE_OFF.
 */
data class CheckAppFunctionResult(
    val success: Boolean? = false,
    val resultCode: String? = "",
    val resultMessage: String? = "",
    val resultException: String? = "",
    val canOpenUrl: String? = "0",
    val openUrl: String? = "",
    val functionInfo: List<FunctionInfo>? = emptyList()
) {
    /**
     * One entry pairs a name, such as FUN_NAME_LINE, with a value that is compared against
     * FUN_VALUE_ON or FUN_VALUE_OFF.
     */
    data class FunctionInfo(
        val name: String? = "",
        val value: String? = ""
    )

    companion object {
        const val FUN_NAME_GOOGLE = "google"
        const val FUN_NAME_FACEBOOK = "facebook"
        const val FUN_NAME_LINE = "line"
        const val FUN_NAME_FIREBASE = "firebase"
        const val FUN_NAME_SPEECH_SEARCH = "speechSearch"
        const val FUN_AD_SHOW_MORE = "adShowmore"
        const val FUN_NAME_TAMEDIA = "taMedia"
        const val FUN_NAME_CRITEO = "criteo"
        const val FUN_NAME_RTBHOUSE = "rtbHouse"
        const val FUN_NAME_ANALYSYS_AGENT = "analysysAgent"
        const val FUN_NAME_VISION = "vision"
        const val FUN_NAME_MAKEUP = "perfectMakeup"
        const val FUN_NAME_MOMOAWS = "momoAws"
        const val FUN_NAME_TX_LIVE = "txLive"

        const val FUN_VALUE_ON = "1"
        const val FUN_VALUE_OFF = "0"
    }
}
