/*
 * Holds one counted entry: type, counts, text fields and status labels, each defaulting to empty
 * or zero.
 */
package com.dorviria.mobile.domain.data.model.member.user

data class CountInfo(
    var name: String? = "",
    var type: String? = "",
    var count: Int = 0,
    var totalTrackCount: Int = 0,
    var price: String = "",
    var content: String = "",
    var myMusicStatuses: List<MyMusicStatuses> = emptyList(),
    var hint: String = "",
    var url: String= ""
)
