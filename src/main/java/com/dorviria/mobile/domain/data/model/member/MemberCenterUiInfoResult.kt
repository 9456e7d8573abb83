/*
 * Nested data classes model a member-center response: an envelope of result code, message,
 * exception text and success flag around a payload of titled entries grouped into lists.
 */
package com.dorviria.mobile.domain.data.model.member

import com.dorviria.mobile.domain.data.model.common.ActionResult

data class MemberCenterUiInfoResult(
    val result: MemberInfoData? = MemberInfoData(),
    val resultCode: String? = "",
    val resultException: String? = "",
    val resultMessage: String? = "",
    val success: Boolean? = false
) {
    /**
     * Defaults are empty lists and a blank entry, so a payload built with no arguments holds no
     * nulls, though every field still accepts null.
     */
    data class MemberInfoData(
        val appInfo: List<MemberInfo?>? = listOf(),
        val btnList: List<MemberInfo?>? = listOf(),
        val iconList4: List<MemberInfo?>? = listOf(),
        val iconList8: List<MemberInfo?>? = listOf(),
        val infoList: List<MemberInfo?>? = listOf(),
        val itemList: List<MemberInfo?>? = listOf(),
        val msgInfo: List<MemberInfo?>? = listOf(),
        val msgInfoUrl: String? = "",
        val pushSetting: MemberInfo? = MemberInfo()
    ) {
        /**
         * Color and type values stay raw strings; nothing here parses them.
         */
        data class MemberInfo(
            val action: ActionResult? = ActionResult(),
            val countTextColor: String? = "",
            val hint: String? = "",
            val subTitle: String? = "",
            val title: String? = "",
            val type: String? = ""
        )
    }
}
