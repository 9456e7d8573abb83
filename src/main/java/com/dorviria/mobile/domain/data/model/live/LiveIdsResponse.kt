/*
 * BaseResult subclass with non-null lists of live IDs, filter texts, filter nicknames and
 * quickRspdMsg entries, plus an ended flag and two URLs.
 */
package com.dorviria.mobile.domain.data.model.live

import com.dorviria.mobile.domain.data.model.BaseResult

data class LiveIdsResponse(
    val liveIDs: List<String>,
    val filterTextList: List<String>,
    val filterNicknameList: List<String>,
    val quickRspdMsg: List<String>,
    val isLiveEnded: Boolean,
    val liveListUrl: String,
    val termsUrl: String
) : BaseResult()
