/*
 * Holds a msgList page with curPage and maxPage; every field is nullable but defaults to an empty
 * list, empty text or zero.
 */
package com.dorviria.mobile.domain.data.model.member.push

data class ResultData(
    val msgList: List<MsgList>? = listOf(),
    val enablePushNotifyText: String? = "",
    val curPage: Int? = 0,
    val maxPage: Int? = 0
)
