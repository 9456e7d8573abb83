/*
 * Models a green-member response that takes its status fields from CommonResult. The nested
 * rtnData keeps its nullable values private and exposes non-null getters that map null to false or
 * an empty string.
 */
package com.dorviria.mobile.domain.data.model.member

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class GreenMemberResult(
    override var success: Boolean?,
    override var resultCode: String?,
    override var resultMessage: String?,
    override var resultException: String?,
    val rtnData: GreenMemberRtnData = GreenMemberRtnData(),
) : CommonResult() {

    data class GreenMemberRtnData(
        private val isGreenMember: Boolean? = false,
        private val title: String? = "",
        val list: List<GreenMemberListInfo>? = emptyList()
    ) {
        /**
         * A null flag reads as false, so isGreenMember = null gives false.
         */
        val getIsGreenMember: Boolean
            get() {
                return isGreenMember ?: false
            }

        val getTitle: String
            get() {
                return title ?: ""
            }

        /**
         * One entry of list, whose type and ticked values are read only through the getters below.
         */
        data class GreenMemberListInfo(
            private val type: String? = "",
            private val ticked: Boolean? = false,
        ) {

            val getTicked: Boolean
                get() {
                    return ticked ?: false
                }

            val getType: String
                get() {
                    return type ?: ""
                }
        }
    }

}
