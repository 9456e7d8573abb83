/*
 * Wraps a member toast response: the inherited success, code, message and exception fields sit
 * beside an optional payload whose private fields are read only through getters that turn null
 * into false or an empty string.
 */
package com.dorviria.mobile.domain.data.model.member

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class GreenMemberToastResult(
    override var success: Boolean?,
    override var resultCode: String?,
    override var resultMessage: String?,
    override var resultException: String?,

    val rtnData: GreenMemberToastInfo? = GreenMemberToastInfo()
) : CommonResult() {

    data class GreenMemberToastInfo(
        private val title: String? = "",
        private val toastMsg: String? = "",
        private val ticked: Boolean? = false,
        private val isGreenMember: Boolean? = false
    ) {
        /**
         * Null becomes false here, so a payload built with isGreenMember = null reads the same as
         * one built with false; getTicked and the two string getters follow the same rule.
         */
        val getIsGreenMember: Boolean
            get() = isGreenMember ?: false

        val getTicked: Boolean
            get() = ticked ?: false

        val getTitle: String
            get() = title ?: ""

        val getToast: String
            get() = toastMsg ?: ""
    }
}
