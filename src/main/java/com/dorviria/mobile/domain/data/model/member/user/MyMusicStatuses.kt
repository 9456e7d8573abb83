/*
 * One status label: its text, text colour and background colour, all nullable.
 */
package com.dorviria.mobile.domain.data.model.member.user

data class MyMusicStatuses(
    var text: String? = "",
    val textColor: String? = "",
    val textBgColor: String? = ""
)
