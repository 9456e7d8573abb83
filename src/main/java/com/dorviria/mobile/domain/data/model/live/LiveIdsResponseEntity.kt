/*
 * Holds the live ID API result, whose fields are all nullable, and turns it into a LiveIdsResponse
 * whose lists, flag and URLs are never null.
 */
package com.dorviria.mobile.domain.data.model.live

import com.dorviria.mobile.domain.data.model.BaseResult

// 直播 Ids API 回傳資料model
data class LiveIdsResponseEntity(
    val liveIDs: List<String>? = null,
    val filterTextList: List<String>? = null,
    val filterNicknameList: List<String>? = null,
    val quickRspdMsg: List<String>? = null,
    val isLiveEnded: Boolean? = false,
    val liveListUrl: String? = "",
    val termsUrl: String? = ""

) : BaseResult() {

    /**
     * Each null is replaced field by field: lists become empty, isLiveEnded becomes false, and the
     * URLs become empty strings. For example, a null filterTextList yields an empty list. This
     * holds even when a null is passed in explicitly, overriding the constructor defaults.
     */
    fun toLiveIdsResponse(): LiveIdsResponse {
        return LiveIdsResponse(
            liveIDs = liveIDs ?: emptyList<String>(),
            filterTextList = filterTextList ?: emptyList<String>(),
            filterNicknameList = filterNicknameList ?: emptyList<String>(),
            quickRspdMsg = quickRspdMsg ?:emptyList<String>(),
            isLiveEnded = isLiveEnded ?: false,
            liveListUrl = liveListUrl ?: "",
            termsUrl = termsUrl ?: ""
        )
    }
}
