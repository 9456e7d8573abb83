/*
 * Models an announcement response: result status fields plus a list of titled messages.
 */
package com.dorviria.mobile.domain.data.model.member

import com.dorviria.mobile.domain.data.model.common.ActionResult

data class AnnouncementResult(
    val msgInfo: List<MsgInfo>? = emptyList(),
    val resultCode: String? = "",
    val resultException: String? = "",
    val resultMessage: String? = "",
    val success: Boolean? = false,
) {
    /**
     * Each message pairs a title with an ActionResult, and both default to empty values.
     */
    data class MsgInfo(
        val action: ActionResult? = ActionResult(),
        val title: String? = ""
    )


}
