/*
 * Holds a member-center response: status fields plus a nested result with button lists, a message
 * URL and a green-member block. Every property is nullable but has a non-null default, so an
 * omitted constructor argument becomes an empty string, empty list or empty nested object, while
 * an explicit null stays null. The green-member types keep their raw strings private and expose
 * them only through getters that turn null into an empty string.
 */
package com.dorviria.mobile.domain.data.model.member

import com.dorviria.mobile.domain.data.model.common.ActionResult

data class MemberCenterUiResult(
    val success: Boolean? = false,
    val resultCode: String? = "",
    val resultMessage: String? = "",
    val resultException: String? = "",
    val result: MemberResult? = MemberResult()
) {
    data class MemberResult(
        val mainInfo: List<MemberButton>? = emptyList(),
        val order: List<MemberButton>? = emptyList(),
        val eventArea: List<MemberButton>? = emptyList(),
        val customerService: List<MemberButton>? = emptyList(),
        val msgInfoUrl: String? = "",
        val greenMemberInfo: GreenMemberItem? = GreenMemberItem(),
        val service: List<MemberButton>? = emptyList(),
        val evleDor: List<MemberButton>? = emptyList(),
        val trackUs: List<MemberButton>? = emptyList()
    ) {
        data class MemberButton(
            val type: String? = "",
            val title: String? = "",
            val action: ActionResult?= ActionResult(),
            val subTitle: String? = ""
        )

        /**
         * The raw title and URL stay private, and the getters below map null to an empty string;
         * for example, title = null gives getTitle == "".
         */
        data class GreenMemberItem(
            private val title: String? = "",
            private val infoUrl: String? = "",
            val list: List<GreenMemberListItem>? = emptyList()
        ) {
            val getTitle: String
                get() = title.orEmpty()

            val getUrl: String
                get() = infoUrl.orEmpty()

            /**
             * Follows the same pattern as its parent: private nullable strings are read only
             * through null-safe getters.
             */
            data class GreenMemberListItem(
                private val type: String? = "",
                private val message: String? = "",
                private val clickText: String? = "",
                private val clickUrl: String? = ""
            ) {
                val getClickedText: String
                    get() = clickText.orEmpty()

                val getMsg: String
                    get() = message.orEmpty()

                val getType: String
                    get() = type.orEmpty()

                val getUrl: String
                    get() = clickUrl.orEmpty()
            }
        }
    }
}
