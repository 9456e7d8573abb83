/*
 * Describes one restricted feature: type, title, action code and alert message.
 */
package com.dorviria.mobile.domain.data.model.member.user

data class ProhibitFeatures(
    val type: String? = "",
    val title: String? = "", //文本
    val actionType: Int? = 0,
    val alertMsg: String? = "" //Alert Message
)
